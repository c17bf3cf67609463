/*
 * Builds a RequestExecutor decoder from a base map of ZXing decode hints.
 */
package unnamed;

import com.google.zxing.DecodeHintType;

import java.util.Map;

public interface DecoderFactory {
  RequestExecutor createDecoder(Map<DecodeHintType,?> baseHints);
}
