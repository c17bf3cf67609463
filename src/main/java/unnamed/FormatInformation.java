package unnamed;

/**
 * QR format information, of which the parser needs the data mask. Each of the two 15-bit copies in
 * a symbol is matched against the 32 valid BCH(15,5) codewords, allowing up to 3 wrong bits.
 */
public final class FormatInformation {

  private static final int FORMAT_INFO_MASK_QR = 0x5412;

  private final int dataMask;

  private FormatInformation(int formatInfo) {
    this.dataMask = formatInfo & 0x07;
  }

  /**
   * @return the format closest to either copy, or null when none lies within 3 bits of a codeword
   */
  public static FormatInformation decodeFormatInformation(int maskedFormatInfo1, int maskedFormatInfo2) {
    FormatInformation formatInfo = doDecodeFormatInformation(maskedFormatInfo1, maskedFormatInfo2);
    if (formatInfo != null) {
      return formatInfo;
    }
    // Some codes leave the format bits unmasked, so try again with the mask applied
    return doDecodeFormatInformation(maskedFormatInfo1 ^ FORMAT_INFO_MASK_QR, maskedFormatInfo2 ^ FORMAT_INFO_MASK_QR);
  }

  private static FormatInformation doDecodeFormatInformation(int maskedFormatInfo1, int maskedFormatInfo2) {
    int bestDifference = Integer.MAX_VALUE;
    int bestFormatInfo = 0;
    for (int formatInfo = 0; formatInfo < 32; formatInfo++) {
      int target = ((formatInfo << 10) | bchCode(formatInfo, 0x537)) ^ FORMAT_INFO_MASK_QR;
      int difference = Math.min(Integer.bitCount(maskedFormatInfo1 ^ target), Integer.bitCount(maskedFormatInfo2 ^ target));
      if (difference < bestDifference) {
        bestDifference = difference;
        bestFormatInfo = formatInfo;
      }
    }
    return bestDifference <= 3 ? new FormatInformation(bestFormatInfo) : null;
  }

  /**
   * Remainder of value, shifted past the polynomial's degree, divided by poly over GF(2).
   */
  static int bchCode(int value, int poly) {
    int degree = 31 - Integer.numberOfLeadingZeros(poly);
    value <<= degree;
    while (31 - Integer.numberOfLeadingZeros(value) >= degree) {
      value ^= poly << (31 - Integer.numberOfLeadingZeros(value) - degree);
    }
    return value;
  }

  public int getDataMask() {
    return dataMask;
  }
}
