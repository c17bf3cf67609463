/*
 * Reads list-valued Camera.Parameters entries, which the camera reports as comma-separated
 * strings, and turns them into lists of strings. getSupportedValues tries candidate keys in order
 * through splitParameter.
 */
package unnamed;

import android.hardware.Camera;

import java.util.Iterator;
import java.util.List;

import kotlin.text.Regex;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class CameraParamsKt {
    // Returns the values of the first key present in the parameters
    public static final List<String> getSupportedValues(Camera.Parameters $receiver, List<String> keys) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(keys, "keys");
        Iterator<String> iterator = keys.iterator();
        while (iterator.hasNext()) {
            List<String> splitParameter = splitParameter($receiver, iterator.next());
            // A key with no value gives null and the loop tries the next key. A present but empty
            // value splits to a one-element list, which is non-null and ends the search.
            if (splitParameter != null) {
                return splitParameter;
            }
        }
        return CollectionsKt.emptyList();
    }

    public static final List<String> splitParameter(Camera.Parameters $receiver, String key) {
        List<String> list = null;
        String param = $receiver.get(key);
        if (param != null) {
            // Limit 0 means no limit on the number of pieces. Spaces around commas are kept, so
            // "a, b" gives "a" and " b".
            list = new Regex(",").split(param, 0);
        }
        return list;
    }
}
