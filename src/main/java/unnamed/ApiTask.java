package unnamed;

import com.google.android.gms.common.api.Result;

/**
 * A call on a client of type A that gives a result of type R. It is prepared before it is dispatched.
 */
public abstract class ApiTask<R extends Result, A extends ApiSpec.AnyClient> {
    public boolean prepared;

    public void prepare() {
        prepared = true;
    }
}
