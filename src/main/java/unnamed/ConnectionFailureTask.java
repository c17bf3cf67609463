/*
 * Connection task that relays its outcome to the client. On failure it forwards the
 * ConnectionResult to the client's progress callbacks and then to onConnectionFailed. On success
 * it reports RESULT_SUCCESS and returns true.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public final class ConnectionFailureTask extends BaseConnectionTask {
    public ConnectionClient client;

    public ConnectionFailureTask(ConnectionClient client, int statusCode, Bundle resolution) {
        super(client, statusCode, null);
        this.client = client;
    }

    @Override
    public final void handleFailure(ConnectionResult connectionResult) {
        this.client.progressCallbacks.onResult(connectionResult);
        this.client.onConnectionFailed(connectionResult);
    }

    @Override
    public final boolean handleSuccess() {
        this.client.progressCallbacks.onResult(ConnectionResult.RESULT_SUCCESS);
        return true;
    }
}
