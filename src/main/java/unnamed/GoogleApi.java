/*
 * Holds the fixed setup for one API client: application context, API spec, looper, and a key
 * derived from the spec. Work goes to an ApiManager obtained for that application context. The
 * constructor rejects null arguments, leaves options and account null, and takes an instance id
 * from the manager. Callers submit tasks through enqueue or enqueueDefault, and buildClient turns
 * the stored values into a client for a given looper.
 */
package unnamed;

import android.accounts.Account;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.Preconditions;

public class GoogleApi<O extends ApiSpec.Options> {
    public final Context context;
    public final ApiSpec<O> api;
    public final O options;
    public final Looper looper;
    public final ClientKey<O> apiKey;
    public final ApiManager manager;
    public final int instanceId;
    public final Account account;

    public GoogleApi(Context context, ApiSpec<O> api, Looper looper) {
        Preconditions.checkNotNull(context, "Null context is not permitted.");
        Preconditions.checkNotNull(api, "Api must not be null.");
        Preconditions.checkNotNull(looper, "Looper must not be null.");
        // Storing the application context rather than the caller's avoids keeping an Activity
        // alive for this instance's lifetime.
        this.context = context.getApplicationContext();
        this.api = api;
        this.options = null;
        this.looper = looper;
        this.apiKey = ClientKey.of(api);
        new ClientHolder<>(this);
        this.manager = ApiManager.getInstance(this.context);
        this.instanceId = this.manager.nextInstanceId();
        this.account = null;
    }

    public final int getInstanceId() {
        return this.instanceId;
    }

    public final Looper getLooper() {
        return this.looper;
    }

    public ApiSpec.Client buildClient(Looper looper, ApiConnectionListener<O> listener) {
        ClientSettings.Builder builder = new ClientSettings.Builder();
        builder.zab(this.account);
        ClientSettings settings = builder.build();
        // The same listener object fills both listener arguments. Options and account are the null
        // values set in the constructor.
        return this.api.getClientBuilder().buildClient(this.context, looper, settings, this.options, listener, listener);
    }

    public final <A extends ApiSpec.AnyClient, T extends ApiTask<? extends Result, A>> T enqueue(int mode, T task) {
        // prepare() runs before dispatch, so the task is set up before the manager can run it.
        task.prepare();
        this.manager.dispatch(this, mode, task);
        return task;
    }

    public SignInConnector createSignInConnector(Context context, Handler handler) {
        return new SignInConnector(context, handler);
    }

    public final <A extends ApiSpec.AnyClient, T extends ApiTask<? extends Result, A>> T enqueueDefault(T task) {
        enqueue(1, task);
        return task;
    }

    public final ApiSpec<O> getApi() {
        return this.api;
    }

    public final ClientKey<O> getApiKey() {
        return this.apiKey;
    }
}
