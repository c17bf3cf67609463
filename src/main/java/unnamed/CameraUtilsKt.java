/*
 * Builds a CameraInfoHolder for one camera id from Camera.getCameraInfo, mapping facing to a
 * LensPosition and orientation through RotationMapper. The last flag is true only for front-facing
 * lenses.
 */
package unnamed;

import android.hardware.Camera;
import kotlin.jvm.internal.Intrinsics;

public final class CameraUtilsKt {
    public static final CameraInfoHolder getCameraDescriptor(int cameraId) {
        Camera.CameraInfo cameraInfo2 = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, cameraInfo2);
        LensPosition facing = FacingMapper.toLensPosition(cameraInfo2.facing);
        return new CameraInfoHolder(cameraId, facing, RotationMapper.toDegrees(cameraInfo2.orientation), Intrinsics.areEqual(facing, LensPosition.Front.INSTANCE));
    }
}
