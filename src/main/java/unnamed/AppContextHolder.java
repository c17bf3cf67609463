/*
 * Keeps one process-wide application context, set by the first init call that gets a non-null
 * context; any later call only logs a warning and keeps the first value.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

public final class AppContextHolder {
    public static Context appContext;

    public static synchronized void init(Context context) {
        if (appContext == null) {
            // A null context leaves the field unset, so a later call can still set it.
            if (context != null) {
                appContext = context.getApplicationContext();
            }
        } else {
            Log.w("GoogleCertificates", "GoogleCertificates has been initialized already");
        }
    }
}
