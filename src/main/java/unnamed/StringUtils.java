package unnamed;

public class StringUtils {
    /**
     * A null value or prefix returns value unchanged. For example, removePrefix("abc", "ab") gives
     * "c".
     */
    public static String removePrefix(final String value, final String prefix) {
        if (value == null || prefix == null) {
            return value; //safe noop
        }

        //only strip the prefix when the value actually starts with it
        if (!value.startsWith(prefix)) {
            return value; //noop
        }

        return value.substring(prefix.length());
    }
}
