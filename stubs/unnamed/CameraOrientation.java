// Stands in for the Fotoapparat camera library, which no registry serves.
package unnamed;

/**
 * An orientation of the screen or of a camera, in degrees clockwise: 0 (portrait), 90, 180 or 270.
 */
public final class CameraOrientation {
    private final int degrees;

    CameraOrientation(int degrees) {
        this.degrees = degrees;
    }

    public int getDegrees() {
        return degrees;
    }

    /** The degrees as well: the rotation given to preview frames. */
    public int getValue() {
        return degrees;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CameraOrientation && ((CameraOrientation) other).degrees == degrees;
    }

    @Override
    public int hashCode() {
        return degrees;
    }

    @Override
    public String toString() {
        return "CameraOrientation(degrees=" + degrees + ")";
    }

    /** Preset orientations. */
    public static final class Preset {
        public static final class Holder {
            /** Portrait, 0 degrees. */
            public static final CameraOrientation DEFAULT = new CameraOrientation(0);
        }
    }
}
