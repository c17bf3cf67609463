package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.IGmsServiceBroker;

/**
 * A client's side of a service connection: the broker it reached, kept under a lock, and the
 * callbacks that hear how each connection attempt went. Outcomes are delivered on the handler.
 */
public class ConnectionClient implements ConnectionFailedListener {
    public final Object serviceLock = new Object();
    public IGmsServiceBroker serviceBroker;
    public final Handler handler;
    public final ProgressCallbacks progressCallbacks;
    public final ConnectionFailedListener failedListener;

    public ConnectionClient(Looper looper, ProgressCallbacks progressCallbacks, ConnectionFailedListener failedListener) {
        this.handler = new Handler(looper);
        this.progressCallbacks = progressCallbacks;
        this.failedListener = failedListener;
    }

    public static Object getServiceLock(ConnectionClient client) {
        return client.serviceLock;
    }

    public static void setServiceBroker(ConnectionClient client, IGmsServiceBroker broker) {
        client.serviceBroker = broker;
    }

    /** Reports a failed connection attempt with the given status code. */
    public static void reportConnectionError(ConnectionClient client, int statusCode) {
        client.notifyConnected(statusCode, null, 0);
    }

    /** Delivers the outcome of a connection attempt (status 0 is success) on the handler. */
    public void notifyConnected(int statusCode, Bundle resolution, int connectionId) {
        handler.post(new ConnectionFailureTask(this, statusCode, resolution)::deliver);
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        failedListener.onConnectionFailed(connectionResult);
    }

    /** Hears the outcome of every connection attempt, success included. */
    public interface ProgressCallbacks {
        void onResult(ConnectionResult connectionResult);
    }
}
