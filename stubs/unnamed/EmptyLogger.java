// Stands in for the Fotoapparat camera library, which no registry serves.
package unnamed;

/**
 * A logger without output: messages are dropped.
 */
public final class EmptyLogger implements Logger {
    @Override
    public void log(String message) {
    }

    @Override
    public void flush() {
    }
}
