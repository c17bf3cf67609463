// Stands in for the Fotoapparat camera library, which no registry serves.
package unnamed;

/**
 * A photo as the camera took it: JPEG bytes.
 */
public final class PhotoResult {
    public final byte[] encodedImage;

    public PhotoResult(byte[] encodedImage) {
        this.encodedImage = encodedImage;
    }
}
