package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class CertDataProxy extends RemoteProxyBase implements CertDataApi {
    public CertDataProxy(IBinder localIBinder) {
        super(localIBinder, "com.google.android.gms.common.internal.ICertData");
    }

    @Override
    public final int getVersion() throws RemoteException {
        Parcel localParcel1 = obtainAndWriteInterfaceToken();
        Parcel localParcel2 = transactAndReadException(2, localParcel1);
        int i = localParcel2.readInt();
        localParcel2.recycle();
        return i;
    }

    @Override
    public final IObjectWrapper getCertData() throws RemoteException {
        Parcel localParcel1 = obtainAndWriteInterfaceToken();
        Parcel localParcel2 = transactAndReadException(1, localParcel1);
        IObjectWrapper localCertData = IObjectWrapper.Stub.asInterface(localParcel2.readStrongBinder());
        localParcel2.recycle();
        return localCertData;
    }
}
