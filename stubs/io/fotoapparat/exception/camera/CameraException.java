// Stands in for the Fotoapparat camera library, which no registry serves.
package io.fotoapparat.exception.camera;

/**
 * A failure of the camera device: no camera has the wanted lens, or it could not be opened or set up.
 */
public class CameraException extends RuntimeException {

    public CameraException(String message) {
        super(message);
    }

    public CameraException(String message, Throwable cause) {
        super(message, cause);
    }
}
