package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Checks throwables passed to it.
 */
public class ThrowableValidator {
    /**
     * Checks that both throwables are non-null.
     *
     * @param throwable the cause
     * @param listener the exception
     */
    public void validateThrowables(Throwable throwable, Throwable listener) {
        // The throwable argument is checked under the name "cause" and listener under "exception";
        // the first null found throws.
        Intrinsics.checkNotNull(throwable, "cause");
        Intrinsics.checkNotNull(listener, "exception");
    }
}
