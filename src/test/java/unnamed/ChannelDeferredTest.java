package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import org.junit.Test;

public class ChannelDeferredTest {
    private final List<Object> heard = new ArrayList<>();

    private <T> ResultObserver<T> waiter() {
        return new ResultObserver<T>() {
            public void onNext(T data) {
                heard.add(data);
            }

            public void onError(Throwable t) {
                heard.add(t);
            }

            public CoroutineContext getSubscription() {
                return EmptyCoroutineContext.INSTANCE;
            }
        };
    }

    @Test
    public void sendingCompletesTheWaitersAndReachesTheReaders() {
        ChannelDeferred<String> channel = new ChannelDeferred<>(null, null, 3, null);
        ChannelReader<String> reader = channel.subscribe();
        assertEquals(IntrinsicsKt.getCOROUTINE_SUSPENDED(), channel.await(waiter()));
        assertFalse(channel.isCompleted());

        assertEquals(Unit.INSTANCE, channel.send("frame", waiter()));

        assertEquals(Boolean.TRUE, heard.get(0));
        assertTrue(channel.getCompleted());
        assertEquals(Boolean.TRUE, channel.await(waiter()));
        assertEquals("frame", reader.poll());
    }

    @Test
    public void closingFailsTheWaiters() {
        ChannelDeferred<String> channel = new ChannelDeferred<>(new ValueChannel<>(), new CompletableValue<>());
        channel.await(waiter());
        IllegalStateException cause = new IllegalStateException("camera gone");

        assertTrue(channel.close(cause));

        assertEquals(cause, heard.get(0));
        assertFalse(channel.isActive());
    }
}
