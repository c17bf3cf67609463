// Stands in for the Fotoapparat camera library, which no registry serves.
package unnamed;

import android.graphics.ImageFormat;
import android.hardware.Camera;

/**
 * Checks and sizes preview frames.
 */
public final class FrameUtil {

    private FrameUtil() {
    }

    /** Throws unless the preview frames are NV21, the only format read. */
    public static void validate(Camera.Parameters parameters) {
        if (parameters.getPreviewFormat() != ImageFormat.NV21) {
            throw new UnsupportedOperationException("Only NV21 preview format is supported");
        }
    }

    /** The bytes of one NV21 frame of the given size. */
    public static int bufferSize(Camera.Size size) {
        return size.width * size.height * ImageFormat.getBitsPerPixel(ImageFormat.NV21) / 8;
    }
}
