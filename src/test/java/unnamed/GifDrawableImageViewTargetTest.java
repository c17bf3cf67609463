package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GifDrawableImageViewTargetTest {

    /** A still, nearly square image that records its loop count and whether it runs. */
    private static final class StillImage extends GifDrawable {
        int loopCount;
        boolean running;

        public int getIntrinsicWidth() { return 100; }
        public int getIntrinsicHeight() { return 103; }
        public void draw(Canvas canvas) { }
        public void setAlpha(int alpha) { }
        public void setColorFilter(ColorFilter colorFilter) { }
        public int getOpacity() { return PixelFormat.OPAQUE; }
        public boolean isAnimated() { return false; }
        public void setLoopCount(int loopCount) { this.loopCount = loopCount; }
        public void start() { running = true; }
        public void stop() { running = false; }
        public boolean isRunning() { return running; }
    }

    @Test
    public void showsANearlySquareStillImageSquaredToTheViewAndStartsIt() {
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        view.layout(0, 0, 200, 200);
        StillImage image = new StillImage();
        GifDrawableImageViewTarget target = new GifDrawableImageViewTarget(view, 3);

        target.onResourceReady(image, null);

        assertTrue(view.getDrawable() instanceof SquaringDrawable);
        assertEquals(200, view.getDrawable().getIntrinsicWidth());
        assertEquals(3, image.loopCount);
        assertTrue(image.running);
        target.onStop();
        assertFalse(image.running);
    }
}
