package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class ServiceClient<T extends IInterface> extends BaseServiceClient<T> {
    @Override
    public final String getServiceAction() {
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
