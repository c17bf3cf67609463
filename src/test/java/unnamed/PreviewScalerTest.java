package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class PreviewScalerTest {

    @Test
    public void aPreviewThatFillsTheViewfinderUncroppedRanksBeforeAHeavilyCroppedOne() {
        CameraSize square = new CameraSize(1000, 1000);
        CameraSize wide = new CameraSize(1600, 800);
        assertEquals(Arrays.asList(square, wide), new PreviewScaler().sortByPreference(
                new ArrayList<>(Arrays.asList(wide, square)), new CameraSize(1000, 1000)));
    }
}
