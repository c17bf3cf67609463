/*
 * Wraps a decoded barcode Result together with the CapturedFrame it came from. Format, raw bytes,
 * metadata and text are read straight from the Result, toString returns the decoded text, and
 * getBitmap asks the frame to render with the argument 2.
 */
package unnamed;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;

import java.util.Map;

public class ResultWrapper {
	public Result result;
	public CapturedFrame renderer;
	
	public ResultWrapper(Result result, CapturedFrame renderer) {
		this.result = result;
		this.renderer = renderer;
	}
	
	public BarcodeFormat getFormat() {
		return result.getBarcodeFormat();
	}
	
	public Bitmap getBitmap() {
		return this.renderer.render(2);
	}
	
	public byte[] getRawBytes() {
		return this.result.getRawBytes();
	}
	
	public Map<ResultMetadataType,Object> getResultMetadata() {
		return this.result.getResultMetadata();
	}
	
	public String getText() {
		return this.result.getText();
	}
	
	@Override
	public String toString() {
		return this.result.getText();
	}
}
