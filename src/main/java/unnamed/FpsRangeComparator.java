/*
 * Provides a single shared comparator that sorts PreviewFpsRange values in ascending order.
 */
package unnamed;

import java.util.Comparator;
import kotlin.jvm.internal.Intrinsics;

/**
 * Compares FPS ranges by their maximum, then by their minimum.
 */
public final class FpsRangeComparator implements Comparator<PreviewFpsRange> {
  public static final FpsRangeComparator INSTANCE = new FpsRangeComparator();
  public FpsRangeComparator() {}

  @Override
  public int compare(PreviewFpsRange fpsRange1, PreviewFpsRange fpsRange2) {
    Intrinsics.checkParameterIsNotNull(fpsRange1, "fpsRange1");
    Intrinsics.checkParameterIsNotNull(fpsRange2, "fpsRange2");
    // Example: (15, 30) against (30, 30) ties on max 30, so the min decides and 15 < 30 gives -1,
    // putting the first range earlier.
    int diff = Intrinsics.compare(fpsRange1.getMaxFps(), fpsRange2.getMaxFps());
    if(diff == 0) {
      diff = Intrinsics.compare(fpsRange1.getMinFps(), fpsRange2.getMinFps());
    }
    return diff;
  }
}
