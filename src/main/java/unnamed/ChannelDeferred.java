/*
 * Pairs a ValueChannel with a Boolean completable value that finishes as soon as anything is sent.
 * send completes the value with true before forwarding the element, subscribe reads from the
 * channel, and close shuts both down. Every AsyncValue and coroutine-context method is forwarded
 * unchanged to the completable value. Awaiting this object therefore resumes once the first
 * element has been sent.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ChannelDeferred<T> implements SubscribableChannel<T>, AsyncValue<Boolean> {
	public final ValueChannel<T> channel;
	public final CompletableValue<Boolean> deferred;

	public ChannelDeferred(ValueChannel<T> channel, CompletableValue<Boolean> deferred) {
		Intrinsics.checkParameterIsNotNull(channel, "channel");
		Intrinsics.checkParameterIsNotNull(deferred, "deferred");
		this.channel = channel;
		this.deferred = deferred;
	}

	// Bits of the mask select which arguments fall back to their defaults.
	public ChannelDeferred(ValueChannel channel, CompletableValue deferred, int defaultsMask, DefaultConstructorMarker marker) {
		// Example: mask 1 builds a new ValueChannel and keeps the given value, mask 2 keeps the
		// channel and builds a default value, and mask 3 builds both.
		this((defaultsMask & 1) != 0 ? new ValueChannel() : channel,
				(defaultsMask & 2) != 0 ? CompletableValues.createDefault(null, 1, null) : deferred);
	}

	public boolean close(Throwable cause) {
		// && short-circuits: when channel.cancel returns false, the completable value is left open
		// and false is returned.
		return this.channel.cancel(cause) && this.deferred.close(cause);
	}

	public Object send(T element, ResultObserver<? super Unit> result) {
		// The value is completed before the element is forwarded, so awaiters can resume even
		// while channel.send has not yet returned.
		this.deferred.complete(true);
		return this.channel.send(element, result);
	}

	public ChannelReader<T> subscribe() {
		return this.channel.subscribe();
	}

	public Object await(ResultObserver<? super Boolean> result) {
		Object awaited = this.deferred.await(result);
		Intrinsics.checkExpressionValueIsNotNull(awaited, "await(...)");
		return awaited;
	}

	public boolean isCompleted() {
		return this.deferred.isCompleted();
	}

	public Boolean getCompleted() {
		Object completed = this.deferred.getCompleted();
		Intrinsics.checkExpressionValueIsNotNull(completed, "getCompleted(...)");
		// The cast relies on the delegate holding a Boolean; send is the only place in this class
		// that completes it, always with true.
		return (Boolean)completed;
	}

	public CompletionHandle addHandler(boolean onCancelling, boolean invokeImmediately, Function1<? super Throwable, Unit> handler) {
		Intrinsics.checkParameterIsNotNull(handler, "handler");
		return this.deferred.addHandler(onCancelling, invokeImmediately, handler);
	}

	public CancellationException getCancellationException() {
		return this.deferred.getCancellationException();
	}

	public boolean start() {
		return this.deferred.start();
	}

	public ChildLink attachChild(ChildWork child) {
		Intrinsics.checkParameterIsNotNull(child, "child");
		return this.deferred.attachChild(child);
	}

	public CoroutineContext plus(CoroutineContext context) {
		Intrinsics.checkParameterIsNotNull(context, "context");
		return this.deferred.plus(context);
	}

	public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
		Intrinsics.checkParameterIsNotNull(key, "key");
		return this.deferred.get(key);
	}

	public <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
		Intrinsics.checkParameterIsNotNull(operation, "operation");
		return this.deferred.fold(initial, operation);
	}

	public CoroutineContext.Key<?> getKey() {
		return this.deferred.getKey();
	}

	public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
		Intrinsics.checkParameterIsNotNull(key, "key");
		return this.deferred.minusKey(key);
	}

	public boolean isActive() {
		return this.deferred.isActive();
	}
}
