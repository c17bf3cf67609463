/*
 * String helpers for dump output: each value is put on its own line, indented by two tabs, using
 * the platform line separator.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class TextFormatKt {
    /**
     * The system-dependent line separator.
     */
    public static final String LINE_SEPARATOR = System.getProperty("line.separator");

    /**
     * The system-dependent line separator.
     */
    public static final String getLineSeparator() {
        return LINE_SEPARATOR;
    }

    public static final String formatValue(Object v) {
        // Null prints as the word null; for example, 5 gives two tabs, then 5, then a separator.
        return "\t\t" + (v == null ? "null" : v) + LINE_SEPARATOR;
    }

    public static final String formatSet(Set<? extends Object> $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        StringBuilder sb = new StringBuilder();
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault($receiver, 10));
        for (Object item : $receiver) {
            arrayList.add(LINE_SEPARATOR + "\t\t" + item);
        }
        // Appending the list uses its toString. A set of a and b gives an opening bracket, a
        // separator and two tabs before a, a comma and space, a separator and two tabs before b, a
        // closing bracket, and then the final separator.
        sb.append(arrayList);
        sb.append(LINE_SEPARATOR);
        return sb.toString();
    }
}
