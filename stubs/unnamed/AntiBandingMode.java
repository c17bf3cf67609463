// Stands in for the Fotoapparat camera library, which no registry serves.
package unnamed;

/**
 * A camera's anti-banding mode: First is automatic, Second 50 Hz, Third 60 Hz and Fourth off.
 */
public abstract class AntiBandingMode {

    private AntiBandingMode() {
    }

    /** Automatic. */
    public static final class FirstMode extends AntiBandingMode {
        public static final FirstMode INSTANCE = new FirstMode();

        private FirstMode() {
        }
    }

    /** 50 Hz. */
    public static final class SecondMode extends AntiBandingMode {
        public static final SecondMode INSTANCE = new SecondMode();

        private SecondMode() {
        }
    }

    /** 60 Hz. */
    public static final class ThirdMode extends AntiBandingMode {
        public static final ThirdMode INSTANCE = new ThirdMode();

        private ThirdMode() {
        }
    }

    /** Off. */
    public static final class FourthMode extends AntiBandingMode {
        public static final FourthMode INSTANCE = new FourthMode();

        private FourthMode() {
        }
    }
}
