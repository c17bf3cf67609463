// Stands in for the Fotoapparat camera library, which no registry serves.
package unnamed;

/**
 * Drops every message.
 */
public final class NoOpLogger implements Logger {
    @Override
    public void log(String message) {
    }

    @Override
    public void flush() {
    }
}
