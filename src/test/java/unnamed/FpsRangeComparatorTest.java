package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class FpsRangeComparatorTest {

    @Test
    public void theHighestRangeIsPickedByMaximumThenMinimum() {
        List<PreviewFpsRange> ranges = Arrays.asList(PointsKt.toPreviewFpsRange(new int[] {30000, 30000}),
                PointsKt.toPreviewFpsRange(new int[] {15000, 30000}), PointsKt.toPreviewFpsRange(new int[] {10000, 20000}));

        PreviewFpsRange best = Collections.max(ranges, FpsRangeComparator.INSTANCE);

        assertEquals(30000, best.getMinFps());
        assertEquals(30000, best.getMaxFps());
    }
}
