package unnamed;

import kotlin.Unit;

/**
 * A channel that hands each element sent to every reader that subscribed.
 */
public interface SubscribableChannel<T> {
    boolean close(Throwable cause);

    Object send(T element, ResultObserver<? super Unit> result);

    ChannelReader<T> subscribe();
}
