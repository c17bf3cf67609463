package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class OrientationsKtTest {

    @Test
    public void orientationsTurnTheCameraAgainstTheScreenAndMirrorForTheFrontLens() {
        CameraOrientation landscape = CameraOrientations.fromDegrees(90);
        CameraOrientation camera = CameraOrientations.fromDegrees(270);

        assertEquals(180, OrientationsKt.getDisplayOrientation(landscape, camera, false).getDegrees());
        assertEquals(0, OrientationsKt.getDisplayOrientation(landscape, camera, true).getDegrees());
        assertEquals(0, OrientationsKt.getDeviceRelativeOrientation(landscape, camera, false).getDegrees());
        assertEquals(180, OrientationsKt.getDeviceRelativeOrientation(landscape, camera, true).getDegrees());
        assertEquals(180, OrientationsKt.getPictureRotation(landscape, camera, false).getDegrees());
        assertEquals(0, OrientationsKt.getPictureRotation(landscape, camera, true).getDegrees());
    }
}
