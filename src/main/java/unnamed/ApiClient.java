package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.raltetix.android.interfaced.CRUDApiInterface;
import com.raltetix.android.interfaced.ListApiInterface;
import com.raltetix.android.interfaced.TransactionApiInterface;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the backend's Retrofit service for the base URL a caller names. Call sites chain the
 * service to methods of all three interfaces, so one service type carries them all. When the
 * system property {@value #BACKEND_URL_PROPERTY} is set, every base URL is replaced by it.
 */
public class ApiClient {

    public static final String BACKEND_URL_PROPERTY = "wallet.backend.url";

    /** The three backend interfaces as one Retrofit service. */
    public interface WalletApi extends TransactionApiInterface, ListApiInterface, CRUDApiInterface {
    }

    private static final Map<String, WalletApi> services = new HashMap<>();

    /** The URL that calls for {@code url} go to: the backend setting when it is set. */
    public static String resolveUrl(String url) {
        String setting = System.getProperty(BACKEND_URL_PROPERTY);
        return setting == null || setting.isEmpty() ? url : setting;
    }

    public static synchronized WalletApi getClient(String baseUrl) {
        String url = resolveUrl(baseUrl);
        WalletApi service = services.get(url);
        if (service == null) {
            Handler mainThread = new Handler(Looper.getMainLooper());
            service = new Retrofit.Builder()
                    .baseUrl(url)
                    .callbackExecutor(mainThread::post)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(WalletApi.class);
            services.put(url, service);
        }
        return service;
    }

    public static WalletApi createService(String baseUrl) {
        return getClient(baseUrl);
    }

    public static WalletApi getService(String baseUrl) {
        return getClient(baseUrl);
    }

    public static WalletApi createApi(String baseUrl) {
        return getClient(baseUrl);
    }

    public static WalletApi getApi(String baseUrl) {
        return getClient(baseUrl);
    }

    public static WalletApi getApiService(String baseUrl) {
        return getClient(baseUrl);
    }

    public static WalletApi getListApi(String baseUrl) {
        return getClient(baseUrl);
    }
}
