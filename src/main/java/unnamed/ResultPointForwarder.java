/*
 * Passes each possible result point from ZXing on to an executor, once one has been set, and drops
 * it otherwise.
 */
package unnamed;

import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

public class ResultPointForwarder implements ResultPointCallback {

    public RequestExecutor executor;

    @Override
    public void foundPossibleResultPoint(ResultPoint result) {
        // Copying the field means the null check and the call see the same executor, even if
        // setExecutor runs in between.
        RequestExecutor e = executor;
        if (e != null) {
            e.foundPossibleResultPoint(result);
        }
    }

    public void setExecutor(final RequestExecutor executor) {
        this.executor = executor;
    }
}
