// Stands in for the Fotoapparat camera library, which no registry serves.
package unnamed;

/**
 * The position of a camera lens: First is the back lens, Second an external camera and Third the
 * front lens.
 */
public abstract class ResultType {

    private ResultType() {
    }

    /** The back lens. */
    public static final class First extends ResultType {
        public static final First INSTANCE = new First();

        private First() {
        }
    }

    /** An external camera. */
    public static final class Second extends ResultType {
        public static final Second INSTANCE = new Second();

        private Second() {
        }
    }

    /** The front lens. */
    public static final class Third extends ResultType {
        public static final Third INSTANCE = new Third();

        private Third() {
        }
    }
}
