// Stands in for a GA v4 internal (the library is served by no registry).
package unnamed;

import android.util.Log;

/**
 * Logs misuse of the tracking API as warnings.
 */
public final class Diagnostics {
    public static void report(String message, Object value) {
        Log.w("GAv4", message + ": " + value);
    }
}
