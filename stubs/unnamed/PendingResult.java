// Stands in for the Fotoapparat camera library, which no registry serves.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import kotlin.jvm.functions.Function1;

/**
 * A value the camera delivers later. andThen chains a conversion; subscribe hands the value, or null
 * when taking or converting it failed, to a consumer on the main thread. A value that is already
 * there is worked out at once, otherwise on a background thread.
 */
public final class PendingResult<T> {
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "camera-result");
        thread.setDaemon(true);
        return thread;
    });

    /** Factory instance for PendingResult objects. */
    public static final Factory Companion = new Factory();

    private final Future<?> source;
    private final Callable<T> value;
    private final Logger logger;

    private PendingResult(Future<?> source, Callable<T> value, Logger logger) {
        this.source = source;
        this.value = value;
        this.logger = logger;
    }

    public <R> PendingResult<R> andThen(final Function1<? super T, ? extends R> transformer) {
        return new PendingResult<R>(source, () -> transformer.invoke(value.call()), logger);
    }

    public void subscribe(final ValueConsumer<? super T> consumer) {
        final Handler mainThread = new Handler(Looper.getMainLooper());
        Runnable work = () -> {
            T result;
            try {
                result = value.call();
            } catch (Exception e) {
                logger.log("Camera result failed: " + e);
                result = null;
            }
            final T delivered = result;
            mainThread.post(() -> consumer.accept(delivered));
        };
        if (source.isDone()) {
            work.run();
        } else {
            WORKER.execute(work);
        }
    }

    /** Makes PendingResult objects. */
    public static final class Factory {
        private Factory() {
        }

        public <T> PendingResult<T> fromFuture(Future<T> future, Logger logger) {
            return new PendingResult<T>(future, future::get, logger);
        }
    }
}
