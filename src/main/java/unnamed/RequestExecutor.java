package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs one request at a time through a connection and tracks registered result listeners.
 */
public class RequestExecutor implements ResponseListener {
    public Connection transport;
    public List<ResultPoint> results = new ArrayList();

    public RequestExecutor(Connection transport) {
        this.transport = transport;
    }

    @Override
    public void addListener(ResultPoint listener) {
        this.results.add(listener);
    }

    public Response2 send(RequestData data) {
        BinaryBitmap request = this.buildRequest(data);
        return this.execute(request);
    }

    public Response2 execute(BinaryBitmap request) {
        Response2 lastResponse = null;
        // Every execute drops all listeners added before it.
        this.results.clear();

        try {
            // Connections that support it take the async path.
            if (this.transport instanceof AsyncConnection) {
                lastResponse = ((AsyncConnection)this.transport).processAsync(request);
            } else {
                lastResponse = this.transport.process(request);
            }
        } catch (Exception e) {// ignored
        } finally {
            // The connection is reset after success and after failure alike.
            this.transport.reset();
        }

        return lastResponse;
    }

    public BinaryBitmap buildRequest(RequestData data) {
        return new BinaryBitmap(new RequestBody(data));
    }

    public List<ResultPoint> getListeners() {
        // Returns a copy, so callers cannot change the internal list.
        return new ArrayList(this.results);
    }
}
