/*
 * Bridges an Android service binding to a ConnectionClient. On connect it turns the binder into an
 * IGmsServiceBroker, stores it on the client while holding the client's service lock, and then
 * reports success with its clientId. A null binder is reported as API_UNAVAILABLE instead. On
 * disconnect it clears the broker under the same lock and posts a message to the client's handler.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.IGmsServiceBroker;

public final class GmsServiceConnection implements ServiceConnection {
    public final int clientId;
    public ConnectionClient client;

        public GmsServiceConnection(ConnectionClient client, int clientId) {
            this.client = client;
            this.clientId = clientId;
        }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder binder) {
        if(binder == null) {
            ConnectionClient.reportConnectionError(client, ConnectionResult.API_UNAVAILABLE);
        } else {
            synchronized(ConnectionClient.getServiceLock(client)) {
                IGmsServiceBroker broker;
                if(binder == null) {
                    broker = null;
                } else {
                    // Returns the binder's own implementation when the service lives in this
                    // process; otherwise calls go through a ServiceBrokerProxy wrapping the
                    // binder.
                    IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IGmsServiceBroker");
                    if(localInterface != null && localInterface instanceof IGmsServiceBroker) {
                        broker = (IGmsServiceBroker)localInterface;
                    } else {
                        broker = new ServiceBrokerProxy(binder);
                    }
                }

                ConnectionClient.setServiceBroker(this.client, broker);
            }

            // Runs after the lock is released, by which point the broker is already stored on the
            // client.
            this.client.notifyConnected(ConnectionResult.SUCCESS, null, this.clientId);
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        synchronized(ConnectionClient.getServiceLock(client)) {
            ConnectionClient.setServiceBroker(this.client, null);
        }
        // Tell the client's handler that the service went away.
        Handler handler = this.client.handler;
        // The message carries what 6, arg1 set to this connection's clientId, and arg2 set to 1.
        handler.sendMessage(handler.obtainMessage(6, this.clientId, 1));
    }

}
