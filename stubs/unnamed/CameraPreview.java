// Stands in for the Fotoapparat camera library, which no registry serves.
package unnamed;

/**
 * The surface a camera view shows its preview on.
 */
public interface CameraPreview {
}
