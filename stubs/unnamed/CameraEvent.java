// Stands in for the Fotoapparat camera library, which no registry serves.
package unnamed;

/**
 * One preview frame: its size, its NV21 bytes and the rotation in degrees at which it is shown.
 */
public final class CameraEvent {
    public final PreviewResolution size;
    public final byte[] data;
    public final int rotation;

    public CameraEvent(PreviewResolution size, byte[] data, int rotation) {
        this.size = size;
        this.data = data;
        this.rotation = rotation;
    }

    public byte[] getData() {
        return data;
    }
}
