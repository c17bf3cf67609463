package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * Receives a single result or an error.
 */
public interface ResultObserver<T>
{
    /**
     * Receives the result.
     */
    void onNext(T data);

    /**
     * Receives the failure.
     */
    void onError(Throwable t);

    /**
     * Returns the subscription of this observer.
     */
    CoroutineContext getSubscription();
}
