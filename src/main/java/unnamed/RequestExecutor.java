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
 * Runs one request at a time through a reader and tracks the possible result points it reports.
 */
public class RequestExecutor implements ResultPointCallback {
    public Reader reader;
    public List<ResultPoint> possibleResultPoints = new ArrayList();

    public RequestExecutor(Reader reader) {
        this.reader = reader;
    }

    @Override
    public void foundPossibleResultPoint(ResultPoint point) {
        this.possibleResultPoints.add(point);
    }

    public Result send(LuminanceSource data) {
        BinaryBitmap request = this.buildRequest(data);
        return this.execute(request);
    }

    public Result execute(BinaryBitmap request) {
        Result lastResponse = null;
        // Every execute drops all result points added before it.
        this.possibleResultPoints.clear();

        try {
            // A MultiFormatReader decodes with the readers it has set up already.
            if (this.reader instanceof MultiFormatReader) {
                lastResponse = ((MultiFormatReader)this.reader).decodeWithState(request);
            } else {
                lastResponse = this.reader.decode(request);
            }
        } catch (Exception e) {// ignored
        } finally {
            // The reader is reset after success and after failure alike.
            this.reader.reset();
        }

        return lastResponse;
    }

    public BinaryBitmap buildRequest(LuminanceSource data) {
        return new BinaryBitmap(new HybridBinarizer(data));
    }

    public List<ResultPoint> getPossibleResultPoints() {
        // Returns a copy, so callers cannot change the internal list.
        return new ArrayList(this.possibleResultPoints);
    }
}
