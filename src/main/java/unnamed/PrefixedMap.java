/*
 * Holds string entries and returns a copy whose keys all start with a given prefix, so prefix
 * "ev." and key "id" give "ev.id".
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class PrefixedMap {
  public Map<String, String> entries = new HashMap<>();

  public final Map<String, String> withPrefix(String prefix) {
    Map<String, String> result = new HashMap<>();
    for (Map.Entry<String, String> entry : entries.entrySet()) {
        // String.valueOf turns a null prefix or key into "null"; an empty key yields just the
        // prefix.
        String prefixText = String.valueOf(prefix);
        String key = String.valueOf(entry.getKey());
        result.put(key.length() != 0 ? prefixText.concat(key) : new String(prefixText), entry.getValue());

    }
    return result;
  }

  @Override
  public String toString() {
    return BaseParams.describeMap(entries);
  }
}
