package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface. Both calls are remote and may throw RemoteException.
 */
public interface CertDataApi extends IInterface {
    CertData  getAdIdInfo() throws RemoteException;

    int getLimitAdTracking() throws RemoteException;
}
