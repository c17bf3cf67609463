/*
 * Appends a map's entries to a StringBuilder as a JSON-like object, quoting each key and each
 * non-null value and writing null unquoted.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;

public final class JsonMapWriter {
  public static void appendJsonMap(StringBuilder sb, HashMap<String, String> hashMap) {
    boolean first = true;
    sb.append("{");
    Iterator<String> it = hashMap.keySet().iterator();
    while (it.hasNext()) {
      String key = it.next();
      // A comma goes before every entry except the first, so two entries come out as
      // {"a":"1","b":null} with no trailing comma.
      if (!first) {
        sb.append(",");
      } else {
        first = false;
      }
      Object value = hashMap.get(key);
      sb.append("\"").append(key).append("\":");
      if (value == null) {
        sb.append("null");
      } else {
        sb.append("\"").append(value).append("\"");
      }
    }
    sb.append("}");
  }
}
