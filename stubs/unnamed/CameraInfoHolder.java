// Stands in for the Fotoapparat camera library, which no registry serves.
package unnamed;

/**
 * What a camera reports about itself: its id, lens position, mounting orientation and whether its
 * preview is mirrored.
 */
public final class CameraInfoHolder {
    public final int cameraId;
    public final LensPosition lensPosition;
    public final CameraOrientation orientation;
    public final boolean mirrored;

    public CameraInfoHolder(int cameraId, LensPosition lensPosition, CameraOrientation orientation, boolean mirrored) {
        this.cameraId = cameraId;
        this.lensPosition = lensPosition;
        this.orientation = orientation;
        this.mirrored = mirrored;
    }
}
