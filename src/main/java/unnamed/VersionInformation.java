package unnamed;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.Version;

/**
 * The two steps of reading a QR version that zxing keeps inside its decoder package: decoding the
 * 18-bit version block and marking the modules taken by function patterns.
 */
public final class VersionInformation {

  private VersionInformation() {
  }

  /**
   * Versions 7 to 40 carry their number as a BCH(18,6) codeword.
   *
   * @return the version closest to the bits, or null when none lies within 3 bits
   */
  public static Version decodeVersionInformation(int versionBits) {
    int bestDifference = Integer.MAX_VALUE;
    int bestVersion = 0;
    for (int number = 7; number <= 40; number++) {
      int difference = Integer.bitCount(versionBits ^ ((number << 12) | FormatInformation.bchCode(number, 0x1f25)));
      if (difference < bestDifference) {
        bestDifference = difference;
        bestVersion = number;
      }
    }
    return bestDifference <= 3 ? Version.getVersionForNumber(bestVersion) : null;
  }

  /**
   * Sets every module that holds no data: finder patterns with separators and format bits, the
   * alignment and timing patterns and, from version 7, the two version blocks.
   */
  public static BitMatrix buildFunctionPattern(Version version) {
    int dimension = version.getDimensionForVersion();
    BitMatrix bitMatrix = new BitMatrix(dimension);
    bitMatrix.setRegion(0, 0, 9, 9);
    bitMatrix.setRegion(dimension - 8, 0, 8, 9);
    bitMatrix.setRegion(0, dimension - 8, 9, 8);
    int[] centers = version.getAlignmentPatternCenters();
    int max = centers.length;
    for (int x = 0; x < max; x++) {
      for (int y = 0; y < max; y++) {
        // No alignment pattern where it would overlap a finder pattern
        if ((x != 0 || (y != 0 && y != max - 1)) && (x != max - 1 || y != 0)) {
          bitMatrix.setRegion(centers[y] - 2, centers[x] - 2, 5, 5);
        }
      }
    }
    bitMatrix.setRegion(6, 9, 1, dimension - 17);
    bitMatrix.setRegion(9, 6, dimension - 17, 1);
    if (version.getVersionNumber() > 6) {
      bitMatrix.setRegion(dimension - 11, 0, 3, 6);
      bitMatrix.setRegion(0, dimension - 11, 6, 3);
    }
    return bitMatrix;
  }
}
