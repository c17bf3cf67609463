/*
 * Tracks Glide requests so they can be paused, resumed, restarted or cleared together. requests
 * holds each request weakly, so one that nothing else references can drop out. pendingRequests
 * holds strong references to those waiting for a resume. The paused flag decides whether
 * runRequest and restartRequests start work now or queue it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;
import com.bumptech.glide.request.Request;

public class RequestTracker {
    public boolean paused;
    public final Set<Request> requests = Collections.newSetFromMap(new WeakHashMap<Request, Boolean>());
    public final List<Request> pendingRequests = new ArrayList();

    public void clearRequests() {
        for (Request request : Utils.copyToList(this.requests)) {
            request.clear();
        }
        this.pendingRequests.clear();
    }

    public void pauseRequests() {
        this.paused = true;
        // Only running requests are paused and queued here, yet resumeRequests later begins any
        // unfinished request, queued or not.
        for (Request request : Utils.copyToList(this.requests)) {
            if (request.isRunning()) {
                request.pause();
                this.pendingRequests.add(request);
            }
        }
    }

    public void removeRequest(Request request) {
        this.requests.remove(request);
        this.pendingRequests.remove(request);
    }

    public void restartRequests() {
        for (Request request : Utils.copyToList(this.requests)) {
            if (!request.isComplete() && !request.isCleared()) {
                // Each unfinished request is paused before it is begun again, so a restart always
                // starts from a stopped state.
                request.pause();
                if (!this.paused) {
                    request.begin();
                } else {
                    this.pendingRequests.add(request);
                }
            }
        }
    }

    public void resumeRequests() {
        this.paused = false;
        for (Request request : Utils.copyToList(this.requests)) {
            if (!request.isComplete() && !request.isCleared() && !request.isRunning()) {
                request.begin();
            }
        }
        this.pendingRequests.clear();
    }

    public void runRequest(Request request) {
        this.requests.add(request);
        if (this.paused) {
            this.pendingRequests.add(request);
        } else {
            request.begin();
        }
    }
}
