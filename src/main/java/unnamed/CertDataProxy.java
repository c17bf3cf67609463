/*
 * Client-side Binder proxy for a remote certificate-data interface: each call writes the interface
 * token, sends a transaction through the base class and reads one value from the reply, which it
 * then recycles.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class CertDataProxy extends RemoteProxyBase implements CertDataApi {
    public CertDataProxy(IBinder remote) {
        super(remote, "com.google.android.gms.common.internal.ICertData");
    }

    @Override
    public final int getVersion() throws RemoteException {
        Parcel data = obtainAndWriteInterfaceToken();
        // Transaction code 2 returns an int and code 1 returns a binder wrapped as IObjectWrapper,
        // so these codes must match the remote implementation.
        Parcel reply = transactAndReadException(2, data);
        int version = reply.readInt();
        reply.recycle();
        return version;
    }

    @Override
    public final IObjectWrapper getCertData() throws RemoteException {
        Parcel data = obtainAndWriteInterfaceToken();
        Parcel reply = transactAndReadException(1, data);
        IObjectWrapper certData = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return certData;
    }
}
