package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.internal.ClientSettings;

/**
 * An API a client can be built for: it holds the builder that makes the API's clients.
 */
public final class ApiSpec<O extends ApiSpec.Options> {
    private final ClientBuilder<O> clientBuilder;

    public ApiSpec(ClientBuilder<O> clientBuilder) {
        this.clientBuilder = clientBuilder;
    }

    public ClientBuilder<O> getClientBuilder() {
        return clientBuilder;
    }

    /** Options an API is used with. */
    public interface Options {
    }

    /** Any client of an API. */
    public interface AnyClient {
    }

    /** A client that connects to the API's service. */
    public interface Client extends AnyClient {
    }

    /** The service behind an API: its start action, descriptor and binder interface. */
    public interface Impl {
        String getServiceAction();

        IInterface createServiceInterface(IBinder binder);

        String getServiceDescriptor();
    }

    /** Makes a client for the given looper, settings, options and listeners. */
    public interface ClientBuilder<O> {
        Client buildClient(Context context, Looper looper, ClientSettings settings, O options,
                ApiConnectionListener<O> callbacks, ApiConnectionListener<O> failedListener);
    }
}
