// Stands in for a GA v4 internal (the library is served by no registry).
package unnamed;

import java.util.Map;
import java.util.TreeMap;

/**
 * Parameters of a hit. They copy their set values into another instance of their type and render
 * as "key=value" pairs in key order, leaving out empty values (null, "", zero, false).
 */
public abstract class BaseParams {
    public abstract void copyTo(BaseParams baseParams);

    public static String describeMapSorted(Map<String, ?> map) {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, ?> entry : new TreeMap<>(map).entrySet()) {
            Object value = entry.getValue();
            if (value == null || "".equals(value) || Boolean.FALSE.equals(value)
                    || value instanceof Number && ((Number) value).doubleValue() == 0) {
                continue;
            }
            if (builder.length() > 0) {
                builder.append(", ");
            }
            builder.append(entry.getKey()).append('=').append(value);
        }
        return builder.toString();
    }

    public static String describeMap(Map<String, ?> map) {
        return describeMapSorted(map);
    }
}
