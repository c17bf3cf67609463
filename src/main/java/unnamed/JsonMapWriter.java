package unnamed;

import java.util.HashMap;
import java.util.Iterator;

public final class JsonMapWriter {
  /**
   * Writes the map as a JSON object with every non-null value quoted as a string. Keys and values
   * are not escaped, so quotes or backslashes in them produce invalid JSON.
   */
  public static void appendJsonMap(StringBuilder sb, HashMap<String, String> hashMap) {
    boolean first = true;
    sb.append("{");
    Iterator it = hashMap.keySet().iterator();
    while (it.hasNext()) {
      String str = (String) it.next();
      if (!first) {
        sb.append(",");
      } else {
        first = false;
      }
      Object obj = hashMap.get(str);
      sb.append("\"").append(str).append("\":");
      // Null values are written as JSON null, not as the string "null".
      if (obj == null) {
        sb.append("null");
      } else {
        sb.append("\"").append(obj).append("\"");
      }
    }
    sb.append("}");
  }
}
