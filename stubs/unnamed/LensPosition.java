// Stands in for the Fotoapparat camera library, which no registry serves.
package unnamed;

/**
 * The position of a camera lens: the back lens, an external camera or the front lens.
 */
public abstract class LensPosition {

    private LensPosition() {
    }

    /** The back lens. */
    public static final class Back extends LensPosition {
        public static final Back INSTANCE = new Back();

        private Back() {
        }
    }

    /** An external camera. */
    public static final class External extends LensPosition {
        public static final External INSTANCE = new External();

        private External() {
        }
    }

    /** The front lens. */
    public static final class Front extends LensPosition {
        public static final Front INSTANCE = new Front();

        private Front() {
        }
    }
}
