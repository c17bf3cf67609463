package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultMetadataType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * This implementation can detect and decode PDF417 codes in an image.
 *
 */
public final class Pdf417Reader implements tf0 {

  /**
   * Returns one result per symbol reported by the detector, and an empty array when none is found.
   * Points 4 to 7 go to the decoder together with the width bounds computed from all eight points.
   */
  public static uf0[] decodeAll(nf0 image, Map<DecodeHintType,?> hints, boolean multiple)
      throws NotFoundException, FormatException, ChecksumException {
    List<uf0> results = new ArrayList<uf0>();
    il0 detectorResult = hl0.b(image, hints, multiple);
    for (vf0[] points : detectorResult.b()) {
      ah0 decoderResult = dl0.i(detectorResult.a(), points[4], points[5], points[6], points[7], minWidth(points), maxWidth(points));
      uf0 response = new uf0(decoderResult.g(), decoderResult.d(), points, BarcodeFormat.PDF_417);
      response.h(ResultMetadataType.ERROR_CORRECTION_LEVEL, decoderResult.b());
      sk0 pdf417ResultMetadata = (sk0) decoderResult.c();
      if (pdf417ResultMetadata != null) {
        response.h(ResultMetadataType.PDF417_EXTRA_METADATA, pdf417ResultMetadata);
      }
      results.add(response);
    }
    return results.toArray(new uf0[results.size()]);
  }

  /**
   * Largest distance between the paired points. The pairs starting at 6 and 7 are scaled by 17/18,
   * so 180 becomes 170. A missing point gives 0 and so never wins.
   */
  public static int maxWidth(vf0[] p) {
    return Math.max(Math.max(distance(p[0], p[4]), distance(p[6], p[2]) * 17 / 18),
        Math.max(distance(p[1], p[5]), distance(p[7], p[3]) * 17 / 18));
  }

  public static int distance(vf0 a, vf0 b) {
    return a == null || b == null ? 0 : (int) Math.abs(a.c() - b.c());
  }

  /**
   * Smallest distance between the paired points, with the same 17/18 scaling. A missing point
   * gives Integer.MAX_VALUE and so never wins. If all points are missing, the result is
   * Integer.MAX_VALUE.
   */
  public static int minWidth(vf0[] p) {
    return Math.min(Math.min(pairDistance(p[0], p[4]), pairDistance(p[6], p[2]) * 17 / 18),
        Math.min(pairDistance(p[1], p[5]), pairDistance(p[7], p[3]) * 17 / 18));
  }

  public static int pairDistance(vf0 a, vf0 b) {
    return a == null || b == null ? Integer.MAX_VALUE : (int) Math.abs(a.c() - b.c());
  }

  @Override
  public uf0 b(nf0 image, Map<DecodeHintType,?> hints) throws NotFoundException, FormatException, ChecksumException {
    // Passing false asks for a single symbol, and only the first result is returned.
    uf0[] result = decodeAll(image, hints, false);
    if (result == null || result.length == 0 || result[0] == null) {
      throw NotFoundException.getNotFoundInstance();
    }
    return result[0];
  }

  @Override
  public uf0 c(nf0 image) throws NotFoundException, FormatException, ChecksumException {
    return b(image, null);
  }

  @Override
  public void a() {
    // do nothing
  }

}
