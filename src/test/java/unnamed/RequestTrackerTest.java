package unnamed;

import static org.junit.Assert.assertEquals;

import com.bumptech.glide.request.Request;

import org.junit.Test;

public class RequestTrackerTest {

    /** A request that records its state. */
    private static final class FakeRequest implements Request {
        String state = "new";

        public void begin() { state = "running"; }
        public void clear() { state = "cleared"; }
        public void pause() { state = "paused"; }
        public boolean isRunning() { return state.equals("running"); }
        public boolean isComplete() { return false; }
        public boolean isCleared() { return state.equals("cleared"); }
        public boolean isAnyResourceSet() { return false; }
        public boolean isEquivalentTo(Request other) { return other == this; }
    }

    @Test
    public void runsPausesResumesAndClearsItsRequests() {
        RequestTracker tracker = new RequestTracker();
        FakeRequest request = new FakeRequest();

        tracker.runRequest(request);
        assertEquals("running", request.state);
        tracker.pauseRequests();
        assertEquals("paused", request.state);
        assertEquals(1, tracker.pendingRequests.size());
        FakeRequest queued = new FakeRequest();
        tracker.runRequest(queued);
        assertEquals("new", queued.state);
        tracker.resumeRequests();
        assertEquals("running", request.state);
        assertEquals("running", queued.state);
        tracker.clearRequests();
        assertEquals("cleared", request.state);
        assertEquals("cleared", queued.state);
    }
}
