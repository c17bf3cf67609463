// Stands in for the Fotoapparat camera library, which no registry serves.
package unnamed;

/**
 * Receives the camera's preview frames.
 */
public interface CameraEventListener {
    void onEvent(CameraEvent cameraEvent);
}
