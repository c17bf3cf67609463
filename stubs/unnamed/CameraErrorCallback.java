// Stands in for the Fotoapparat camera library, which no registry serves.
package unnamed;

import io.fotoapparat.exception.camera.CameraException;

/**
 * Told on the main thread when the camera cannot be found, opened or set up.
 */
public interface CameraErrorCallback {
    void onError(CameraException e);
}
