// Stands in for the Fotoapparat camera library, which no registry serves.
package unnamed;

/**
 * Writes the camera's log messages somewhere.
 */
public interface Logger {
    void log(String message);

    void flush();

    /** The flush of loggers that have nothing buffered. */
    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static void flush(Logger logger) {
        }
    }
}
