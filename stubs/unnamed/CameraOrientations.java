// Stands in for the Fotoapparat camera library, which no registry serves.
package unnamed;

/**
 * Turns degrees into orientations.
 */
public final class CameraOrientations {

    private CameraOrientations() {
    }

    /** The orientation of 0, 90, 180, 270 or 360 (= 0) degrees; other values throw. */
    public static CameraOrientation fromDegrees(int degrees) {
        if (degrees < 0 || degrees > 360 || degrees % 90 != 0) {
            throw new IllegalArgumentException("Cannot convert " + degrees + " to an orientation");
        }
        return new CameraOrientation(degrees % 360);
    }
}
