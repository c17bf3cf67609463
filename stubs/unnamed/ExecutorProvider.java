// Stands in for the Fotoapparat camera library, which no registry serves.
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The executor that processes preview frames: one background thread, frames in order.
 */
public final class ExecutorProvider {
    private static final Executor FRAME_EXECUTOR = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "frame-processing");
        thread.setDaemon(true);
        return thread;
    });

    private ExecutorProvider() {
    }

    public static Executor frameExecutor() {
        return FRAME_EXECUTOR;
    }
}
