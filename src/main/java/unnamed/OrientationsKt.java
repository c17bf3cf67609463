/*
 * Combines a screen or device rotation with the camera's rotation, each as degrees from
 * CameraOrientation, to get display, device-relative and picture orientations; the isMirrored flag
 * switches the sign used for one of the two angles.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class OrientationsKt {
    public static final CameraOrientation getDisplayOrientation(CameraOrientation screenOrientation, CameraOrientation cameraOrientation, boolean isMirrored) {
        Intrinsics.checkNotNull(screenOrientation, "screenOrientation");
        Intrinsics.checkNotNull(cameraOrientation, "cameraOrientation");
        int screenDegrees = screenOrientation.getDegrees();
        int cameraDegrees = cameraOrientation.getDegrees();
        if (isMirrored) {
            // Mirrored: camera 270 and screen 90 give 360 % 360 = 0, then 360 - 0 = 360, which the
            // modulo below reduces to 0. Unmirrored: camera 90 and screen 270 give 90 - 270 + 360
            // = 180; adding 360 keeps the difference non-negative.
            cameraDegrees = 360 - (cameraDegrees + screenDegrees) % 360;
        } else {
            cameraDegrees = (cameraDegrees - screenDegrees) + 360;
        }
        return CameraOrientations.fromDegrees(cameraDegrees % 360);
    }

    public static final CameraOrientation getDeviceRelativeOrientation(CameraOrientation deviceOrientation, CameraOrientation cameraOrientation, boolean isMirrored) {
        Intrinsics.checkNotNull(deviceOrientation, "deviceOrientation");
        Intrinsics.checkNotNull(cameraOrientation, "cameraOrientation");
        int deviceDegrees = deviceOrientation.getDegrees();
        int cameraDegrees = cameraOrientation.getDegrees();
        if (isMirrored) {
            // Mirrored: camera 90 and device 270 give (90 - 270 + 360) % 360 = 180. Unmirrored:
            // camera 90 and device 90 give 180. The result is then taken as 360 minus the value,
            // so 180 stays 180 and 90 becomes 270.
            cameraDegrees = ((cameraDegrees - deviceDegrees) + 360) % 360;
        } else {
            cameraDegrees = (cameraDegrees + deviceDegrees) % 360;
        }
        return CameraOrientations.fromDegrees(360 - cameraDegrees);
    }

    public static final CameraOrientation getPictureRotation(CameraOrientation screenOrientation, CameraOrientation cameraOrientation, boolean isMirrored) {
        Intrinsics.checkNotNull(screenOrientation, "screenOrientation");
        Intrinsics.checkNotNull(cameraOrientation, "cameraOrientation");
        // Adding 720 keeps the sum non-negative before the modulo. Mirrored, screen 90 and camera
        // 270 give -90 + 720 - 270 = 360, so 0; unmirrored, screen 90 and camera 0 give 810, so
        // 90.
        return CameraOrientations.fromDegrees((((isMirrored ? -1 : 1) * screenOrientation.getDegrees()) + 720 - cameraOrientation.getDegrees()) % 360);
    }
}
