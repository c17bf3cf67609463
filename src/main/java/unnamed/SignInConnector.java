package unnamed;

import android.content.Context;
import android.os.Handler;

/**
 * Signs a client in, reporting on the given handler.
 */
public final class SignInConnector {
    public final Context context;
    public final Handler handler;

    public SignInConnector(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }
}
