package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.hardware.Camera;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowCamera;

@RunWith(RobolectricTestRunner.class)
public class CameraPreviewManagerTest {

    @Test
    public void handsPreviewFramesOfThePreviewSizeToItsCallback() throws Exception {
        Camera camera = Camera.open();
        BlockingQueue<CameraEvent> frames = new LinkedBlockingQueue<>();
        new CameraPreviewManager(camera).setCallback(frame -> {
            frames.add(frame);
            return Unit.INSTANCE;
        });
        ShadowCamera shadow = Shadows.shadowOf(camera);
        byte[] buffer = shadow.getAddedCallbackBuffers().get(0);
        assertEquals(640 * 480 * 3 / 2, buffer.length);

        shadow.invokePreviewCallback(buffer);

        CameraEvent frame = frames.poll(5, TimeUnit.SECONDS);
        assertEquals(new PreviewResolution(640, 480), frame.size);
        assertSame(buffer, frame.getData());
    }
}
