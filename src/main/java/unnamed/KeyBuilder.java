package unnamed;

/**
 * Builds keys from a prefix and a positive index.
 * <p/>
 * prefixes:
 * <pre>cm: customMetricKey()
 * pr: productKey()
 * promo: promoKey()
 * cd: customDimensionKey()
 * pi: productImpressionKey()
 * il: impressionListKey()</pre>
 */
public final class KeyBuilder
{
    public static String customDimensionKey(int index)
    {
        return buildKey("cd", index);
    }

    public static String customMetricKey(int index)
    {
        return buildKey("cm", index);
    }

    public static String productKey(int index)
    {
        return buildKey("pr", index);
    }

    public static String promoKey(int index)
    {
        return buildKey("promo", index);
    }

    public static String productImpressionKey(int index)
    {
        return buildKey("pi", index);
    }

    public static String impressionListKey(int index)
    {
        return buildKey("il", index);
    }

    public static String buildKey(String prefix, int index)
    {
        // Zero or negative indexes are reported and give an empty key rather than throwing, so
        // callers must handle "".
        if (index <= 0)
        {
            Diagnostics.report("index out of range for prefix", prefix);
            return "";
        }

        // 11 characters fit any int's text. Example: ("cd", 3) gives "cd3". A null prefix becomes
        // "null" in both length and text.
        return new StringBuilder(11 + String.valueOf(prefix).length()).append(prefix).
                append(index).toString();
    }
}
