package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Binder;
import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CertDataProxyTest {
    @Test
    public void callsTransactThroughTheBinder() throws Exception {
        String certificate = "certificate";
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface("com.google.android.gms.common.internal.ICertData");
                reply.writeNoException();
                if (code == 1) {
                    reply.writeStrongBinder(ObjectWrapper.wrap(certificate).asBinder());
                } else {
                    reply.writeInt(42);
                }
                return true;
            }
        };
        CertDataProxy proxy = new CertDataProxy(remote);
        IObjectWrapper certData = proxy.getCertData();
        assertSame(certificate, ObjectWrapper.unwrap(certData));
        assertEquals(42, proxy.getVersion());
    }
}
