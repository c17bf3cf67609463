/*
 * Binder callback interface: one method reports a status code with an IBinder and a Bundle, the
 * other reports a status code with a Bundle only.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ConnectionCallbacks extends IInterface {
    void notifyConnected(int statusCode, IBinder dataBlockId, Bundle resultToken) throws RemoteException;

    void notifyStatus(int statusCode, Bundle resultToken) throws RemoteException;
}
