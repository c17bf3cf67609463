// Stands in for the Fotoapparat camera library, which no registry serves.
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Hands messages to another logger on one background thread, so that slow output (a file) does not
 * hold up the caller.
 */
public final class LoggerWrapper implements Logger {
    private static final ExecutorService WRITER = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "camera-log");
        thread.setDaemon(true);
        return thread;
    });
    private final Logger logger;

    public LoggerWrapper(Logger logger) {
        this.logger = logger;
    }

    @Override
    public void log(final String message) {
        WRITER.execute(() -> logger.log(message));
    }

    @Override
    public void flush() {
        WRITER.execute(logger::flush);
    }
}
