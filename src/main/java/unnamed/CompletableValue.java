package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * A value completed once, with a result by complete or with a failure by close. Waiters that came
 * before hear it then; later ones get it at once. A failure also cancels the attached children.
 */
public class CompletableValue<T> implements AsyncValue<T>, ChildWork {
    /** The key of completable values in a coroutine context. */
    public static final CoroutineContext.Key<CompletableValue<?>> KEY = new CoroutineContext.Key<CompletableValue<?>>() {
    };

    private final List<ResultObserver<? super T>> waiters = new ArrayList<>();
    private final List<Function1<? super Throwable, Unit>> handlers = new ArrayList<>();
    private final List<ChildWork> children = new ArrayList<>();
    private boolean completed;
    private T value;
    private Throwable failure;

    public boolean complete(T value) {
        return finish(value, null);
    }

    public boolean close(Throwable cause) {
        return finish(null, cause != null ? cause : new CancellationException("Closed"));
    }

    private boolean finish(T result, Throwable cause) {
        List<ResultObserver<? super T>> toWake;
        List<Function1<? super Throwable, Unit>> toCall;
        List<ChildWork> toCancel;
        synchronized (this) {
            if (completed) {
                return false;
            }
            completed = true;
            value = result;
            failure = cause;
            toWake = new ArrayList<>(waiters);
            toCall = new ArrayList<>(handlers);
            toCancel = new ArrayList<>(children);
            waiters.clear();
            handlers.clear();
            children.clear();
        }
        for (ResultObserver<? super T> waiter : toWake) {
            if (cause == null) {
                waiter.onNext(result);
            } else {
                waiter.onError(cause);
            }
        }
        for (Function1<? super Throwable, Unit> handler : toCall) {
            handler.invoke(cause);
        }
        for (ChildWork child : toCancel) {
            if (cause != null) {
                child.parentCancelled(cause);
            }
        }
        return true;
    }

    /** The value when completed; otherwise keeps the waiter and returns the suspended marker. */
    @Override
    public synchronized Object await(ResultObserver<? super T> result) {
        if (!completed) {
            waiters.add(result);
            return IntrinsicsKt.getCOROUTINE_SUSPENDED();
        }
        return getCompleted();
    }

    @Override
    public synchronized boolean isCompleted() {
        return completed;
    }

    @Override
    public synchronized boolean isActive() {
        return !completed;
    }

    /** The value; throws while not completed, and the cancellation when it failed. */
    @Override
    public synchronized T getCompleted() {
        if (!completed) {
            throw new IllegalStateException("This value has not completed yet");
        }
        if (failure != null) {
            throw getCancellationException();
        }
        return value;
    }

    /** The failure as a cancellation; throws while not completed. */
    public synchronized CancellationException getCancellationException() {
        if (!completed) {
            throw new IllegalStateException("This value has not completed yet");
        }
        if (failure instanceof CancellationException) {
            return (CancellationException) failure;
        }
        CancellationException exception = new CancellationException(failure == null ? "Completed normally" : failure.toString());
        exception.initCause(failure);
        return exception;
    }

    /**
     * Calls handler with the failure (null on success) when this completes; when completed already,
     * calls it now if invokeImmediately. Cancelling and completing are one step here.
     */
    public CompletionHandle addHandler(boolean onCancelling, boolean invokeImmediately, Function1<? super Throwable, Unit> handler) {
        synchronized (this) {
            if (!completed) {
                handlers.add(handler);
                return () -> {
                    synchronized (this) {
                        handlers.remove(handler);
                    }
                };
            }
        }
        if (invokeImmediately) {
            handler.invoke(failure);
        }
        return () -> {
        };
    }

    /** Active from the start, so there is nothing to start. */
    public boolean start() {
        return false;
    }

    /** Cancels child when this fails, at once if it has failed already. */
    public ChildLink attachChild(ChildWork child) {
        synchronized (this) {
            if (!completed) {
                children.add(child);
                return () -> {
                    synchronized (this) {
                        children.remove(child);
                    }
                };
            }
        }
        if (failure != null) {
            child.parentCancelled(failure);
        }
        return () -> {
        };
    }

    @Override
    public void parentCancelled(Throwable cause) {
        close(cause);
    }

    @Override
    public CoroutineContext.Key<?> getKey() {
        return KEY;
    }

    @Override
    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return CoroutineContext.Element.DefaultImpls.fold(this, initial, operation);
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return CoroutineContext.Element.DefaultImpls.plus(this, context);
    }
}
