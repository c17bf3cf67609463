package unnamed;

import android.app.PendingIntent;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

/**
 * The outcome of a connection attempt: status 0 goes to handleSuccess, any other code to
 * handleFailure, with the resolution the bundle carries under "pendingIntent".
 */
public abstract class BaseConnectionTask {
    public final int statusCode;
    public final Bundle resolution;

    public BaseConnectionTask(ConnectionClient client, int statusCode, Bundle resolution) {
        this.statusCode = statusCode;
        this.resolution = resolution;
    }

    public abstract void handleFailure(ConnectionResult connectionResult);

    public abstract boolean handleSuccess();

    /** Delivers the outcome; a success left unhandled counts as an internal error (code 8). */
    public final void deliver() {
        if (statusCode == ConnectionResult.SUCCESS) {
            if (!handleSuccess()) {
                handleFailure(new ConnectionResult(ConnectionResult.INTERNAL_ERROR, null));
            }
            return;
        }
        PendingIntent pendingIntent = resolution == null ? null : (PendingIntent) resolution.getParcelable("pendingIntent");
        handleFailure(new ConnectionResult(statusCode, pendingIntent));
    }
}
