// Stands in for the Fotoapparat camera library, which no registry serves.
package unnamed;

import android.hardware.Camera;

/**
 * Reads the lens position a camera reports in its info.
 */
public final class FacingMapper {

    private FacingMapper() {
    }

    /** Back facing gives Back, front facing Front, anything else External. */
    public static LensPosition toLensPosition(int facing) {
        if (facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
            return LensPosition.Back.INSTANCE;
        }
        return facing == Camera.CameraInfo.CAMERA_FACING_FRONT ? LensPosition.Front.INSTANCE : LensPosition.External.INSTANCE;
    }
}
