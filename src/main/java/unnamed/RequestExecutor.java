package unnamed;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs one request at a time through a connection and tracks registered result listeners.
 */
public class RequestExecutor implements ResultPointCallback {
    public Reader transport;
    public List<ResultPoint> results = new ArrayList();

    public RequestExecutor(Reader transport) {
        this.transport = transport;
    }

    @Override
    public void foundPossibleResultPoint(ResultPoint listener) {
        this.results.add(listener);
    }

    public Result send(LuminanceSource data) {
        BinaryBitmap request = this.buildRequest(data);
        return this.execute(request);
    }

    public Result execute(BinaryBitmap request) {
        Result lastResponse = null;
        // Every execute drops all listeners added before it.
        this.results.clear();

        try {
            // Connections that support it take the async path.
            if (this.transport instanceof MultiFormatReader) {
                lastResponse = ((MultiFormatReader)this.transport).decodeWithState(request);
            } else {
                lastResponse = this.transport.decode(request);
            }
        } catch (Exception e) {// ignored
        } finally {
            // The connection is reset after success and after failure alike.
            this.transport.reset();
        }

        return lastResponse;
    }

    public BinaryBitmap buildRequest(LuminanceSource data) {
        return new BinaryBitmap(new HybridBinarizer(data));
    }

    public List<ResultPoint> getListeners() {
        // Returns a copy, so callers cannot change the internal list.
        return new ArrayList(this.results);
    }
}
