/*
 * Finds and decodes PDF417 barcodes in a binary image through ZXing. The detector returns one
 * point set per barcode found. Each set is decoded with column width bounds taken from its points,
 * then wrapped in a Result carrying the error-correction level and, when present, extra PDF417
 * metadata. decode asks for a single barcode and returns the first result, or throws
 * NotFoundException when there is none.
 */
package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.DecoderResult;
import com.google.zxing.pdf417.PDF417ResultMetadata;
import com.google.zxing.pdf417.decoder.PDF417ScanningDecoder;
import com.google.zxing.pdf417.detector.Detector;
import com.google.zxing.pdf417.detector.PDF417DetectorResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * This implementation can detect and decode PDF417 codes in an image.
 *
 */
public final class Pdf417Reader implements Reader {

  /**
   * Any detection or decoding exception propagates, so one failing barcode aborts the whole call
   * and no partial results are returned.
   */
  public static Result[] decodeAll(BinaryBitmap image, Map<DecodeHintType,?> hints, boolean multiple)
      throws NotFoundException, FormatException, ChecksumException {
    List<Result> results = new ArrayList<Result>();
    PDF417DetectorResult detectorResult = Detector.detect(image, hints, multiple);
    for (ResultPoint[] points : detectorResult.getPoints()) {
      // Points 4 to 7 go to the decoder along with the minimum and maximum widths derived from all
      // eight points.
      DecoderResult decoderResult = PDF417ScanningDecoder.decode(detectorResult.getBits(), points[4], points[5], points[6], points[7], minWidth(points), maxWidth(points));
      Result response = new Result(decoderResult.getText(), decoderResult.getRawBytes(), points, BarcodeFormat.PDF_417);
      response.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, decoderResult.getECLevel());
      PDF417ResultMetadata pdf417ResultMetadata = (PDF417ResultMetadata) decoderResult.getOther();
      if (pdf417ResultMetadata != null) {
        response.putMetadata(ResultMetadataType.PDF417_EXTRA_METADATA, pdf417ResultMetadata);
      }
      results.add(response);
    }
    return results.toArray(new Result[results.size()]);
  }

  public static int maxWidth(ResultPoint[] p) {
    // Two of the pairs are scaled by 17/18, multiplying first, so a distance of 36 becomes
    // 36*17/18 = 34; missing points count as 0, so they never raise the maximum.
    return Math.max(Math.max(distance(p[0], p[4]), distance(p[6], p[2]) * 17 / 18),
        Math.max(distance(p[1], p[5]), distance(p[7], p[3]) * 17 / 18));
  }

  public static int distance(ResultPoint a, ResultPoint b) {
    // Uses only the x difference, truncated toward zero: x values 10.7 and 3.2 give 7.
    return a == null || b == null ? 0 : (int) Math.abs(a.getX() - b.getX());
  }

  public static int minWidth(ResultPoint[] p) {
    return Math.min(Math.min(pairDistance(p[0], p[4]), pairDistance(p[6], p[2]) * 17 / 18),
        Math.min(pairDistance(p[1], p[5]), pairDistance(p[7], p[3]) * 17 / 18));
  }

  public static int pairDistance(ResultPoint a, ResultPoint b) {
    // A missing point gives Integer.MAX_VALUE here, where distance gives 0, so an unscaled pair
    // with a missing point cannot fall below any real distance.
    return a == null || b == null ? Integer.MAX_VALUE : (int) Math.abs(a.getX() - b.getX());
  }

  @Override
  public Result decode(BinaryBitmap image, Map<DecodeHintType,?> hints) throws NotFoundException, FormatException, ChecksumException {
    Result[] result = decodeAll(image, hints, false);
    if (result == null || result.length == 0 || result[0] == null) {
      throw NotFoundException.getNotFoundInstance();
    }
    return result[0];
  }

  @Override
  public Result decode(BinaryBitmap image) throws NotFoundException, FormatException, ChecksumException {
    return decode(image, null);
  }

  @Override
  public void reset() {
    // do nothing
  }

}
