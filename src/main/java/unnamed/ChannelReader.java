package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * One subscription to a ValueChannel: the elements sent since it subscribed, oldest first.
 */
public class ChannelReader<T> {
    private final ConcurrentLinkedQueue<T> elements = new ConcurrentLinkedQueue<>();

    void offer(T element) {
        elements.add(element);
    }

    /** The next element, or null when none is waiting. */
    public T poll() {
        return elements.poll();
    }
}
