/*
 * Builds a PreviewFpsRange from the first two elements of an int array; an array with fewer than
 * two elements throws.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class PointsKt {
    public static final PreviewFpsRange toPreviewFpsRange(int[] $receiver) {
        Intrinsics.checkNotNull($receiver, "$receiver");
        return new PreviewFpsRange($receiver[0], $receiver[1]);
    }
}
