package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * A broadcast channel: every element sent goes to each reader subscribed at that time. Sending
 * never waits; after cancel the channel takes no more elements.
 */
public class ValueChannel<T> {
    private final List<ChannelReader<T>> readers = new ArrayList<>();
    private boolean cancelled;

    public synchronized ChannelReader<T> subscribe() {
        ChannelReader<T> reader = new ChannelReader<>();
        readers.add(reader);
        return reader;
    }

    /** Hands the element to every reader and returns Unit; throws once the channel is cancelled. */
    public synchronized Object send(T element, ResultObserver<? super Unit> result) {
        if (cancelled) {
            throw new IllegalStateException("Channel was cancelled");
        }
        for (ChannelReader<T> reader : readers) {
            reader.offer(element);
        }
        return Unit.INSTANCE;
    }

    /** Cancels the channel and drops its readers; false when it was cancelled already. */
    public synchronized boolean cancel(Throwable cause) {
        if (cancelled) {
            return false;
        }
        cancelled = true;
        readers.clear();
        return true;
    }
}
