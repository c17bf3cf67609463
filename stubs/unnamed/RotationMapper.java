// Stands in for the Fotoapparat camera library, which no registry serves.
package unnamed;

/**
 * Reads the orientation a camera reports in its info.
 */
public final class RotationMapper {

    private RotationMapper() {
    }

    /** The orientation of a camera mounted at the given degrees. */
    public static CameraOrientation toDegrees(int orientation) {
        return CameraOrientations.fromDegrees(orientation);
    }
}
