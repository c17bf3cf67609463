/*
 * Fills BaseGmsClient's three service hooks, namely the start action, the descriptor and the
 * binder-to-interface conversion, with ApiSpec.Impl calls; the constructor passes null or 0 for
 * every base-class argument.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.common.internal.BaseGmsClient;

public final class ServiceClient<T extends IInterface> extends BaseGmsClient<T> {
    @Override
    public final String getStartServiceAction() {
        return ((ApiSpec.Impl) null).getServiceAction();
    }

    @Override
    public final T createServiceInterface(IBinder iBinder) {
        return (T) ((ApiSpec.Impl) null).createServiceInterface(iBinder);
    }

    @Override
    public final String getServiceDescriptor() {
        return ((ApiSpec.Impl) null).getServiceDescriptor();
    }

    protected ServiceClient() {
        super(null, null, 0, null, null, null);
    }
}
