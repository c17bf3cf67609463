/*
 * Empty abstract base for requests typed by a Play services Result.
 */
package unnamed;

import com.google.android.gms.common.api.Result;

public abstract class BaseRequest<R extends Result> {
}
