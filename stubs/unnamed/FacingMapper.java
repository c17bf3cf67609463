// Stands in for the Fotoapparat camera library, which no registry serves.
package unnamed;

import android.hardware.Camera;

/**
 * Reads the lens position a camera reports in its info.
 */
public final class FacingMapper {

    private FacingMapper() {
    }

    /** Back facing gives First, front facing Third, anything else (external) Second. */
    public static ResultType toResultType(int facing) {
        if (facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
            return ResultType.First.INSTANCE;
        }
        return facing == Camera.CameraInfo.CAMERA_FACING_FRONT ? ResultType.Third.INSTANCE : ResultType.Second.INSTANCE;
    }
}
