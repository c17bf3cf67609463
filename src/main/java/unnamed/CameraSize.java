package unnamed;

/**
 * A width and height in pixels, such as a camera preview size or a viewfinder size.
 */
public class CameraSize {
    public final int width;
    public final int height;

    public CameraSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Scales this size, keeping its aspect ratio, to the smallest size that covers into on both
     * sides; the overflow is what a centre crop cuts off. 800x600 into 1000x900 gives 1200x900.
     */
    public CameraSize scaleCrop(CameraSize into) {
        if (this.width * into.height <= into.width * this.height) {
            // Match the width; the height reaches at least into.height
            return new CameraSize(into.width, this.height * into.width / this.width);
        }
        return new CameraSize(this.width * into.height / this.height, into.height);
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
