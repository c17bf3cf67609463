package unnamed;

import android.graphics.Bitmap;

/**
 * A captured camera frame that can be drawn as a bitmap.
 */
public interface CapturedFrame {
    /**
     * @param scaleFactor the frame is shrunk by this factor on each side
     */
    Bitmap render(int scaleFactor);
}
