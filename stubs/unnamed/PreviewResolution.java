// Stands in for the Fotoapparat camera library, which no registry serves.
package unnamed;

/**
 * A size in pixels of a preview frame or a picture.
 */
public final class PreviewResolution {
    public final int width;
    public final int height;

    public PreviewResolution(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PreviewResolution
                && ((PreviewResolution) other).width == width && ((PreviewResolution) other).height == height;
    }

    @Override
    public int hashCode() {
        return 31 * width + height;
    }

    @Override
    public String toString() {
        return "PreviewResolution(width=" + width + ", height=" + height + ")";
    }
}
