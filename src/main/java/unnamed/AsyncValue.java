package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * A value that comes later; waiters await it. It is an element of a coroutine context.
 */
public interface AsyncValue<T> extends CoroutineContext.Element {
    Object await(ResultObserver<? super T> result);

    boolean isCompleted();

    T getCompleted();

    boolean isActive();
}
