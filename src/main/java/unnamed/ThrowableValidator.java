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
     * @param exception the exception
     */
    public void validateThrowables(Throwable throwable, Throwable exception) {
        // The throwable argument is checked under the name "cause" and exception under "exception";
        // the first null found throws.
        Intrinsics.checkNotNull(throwable, "cause");
        Intrinsics.checkNotNull(exception, "exception");
    }
}
