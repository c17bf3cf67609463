/*
 * Binder interface with two remote calls, one returning an IObjectWrapper and one an int version.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface CertDataApi extends IInterface {
    IObjectWrapper getCertData() throws RemoteException;

    int getVersion() throws RemoteException;
}
