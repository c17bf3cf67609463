/*
 * Decodes UPC-E barcodes from a row of bits. decodeMiddle reads six digits, noting for each
 * whether it used an L or G pattern, and packs those choices into a 6-bit mask.
 * appendNumberSystemAndCheck matches that mask against the parity table to recover the leading
 * number system digit and the trailing check digit. The checksum is validated on the 12-digit
 * UPC-A form built by expandUpcE.
 */
package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitArray;

/**
 * Implements decoding of the UPC-E format.
 */
public final class UpcEReader extends UpcEanReader {

  /**
   * Guard pattern searched for at the end of a UPC-E symbol.
   */
  public static final int[] endGuardPattern = {1, 1, 1, 1, 1, 1};

  /**
   * Odd/even parity patterns of the six digits, indexed by number system and check digit.
   */
  public static final int[][] numSysAndCheckDigitPatterns = {
      {56, 52, 50, 49, 44, 38, 35, 42, 41, 37},
      {7, 11, 13, 14, 19, 25, 28, 21, 22, 26}
  };

  /**
   * The counters array is reused on every decodeMiddle call, so one instance must not decode two
   * rows at the same time.
   */
  public final int[] decodeMiddleCounters;

  public UpcEReader() {
    decodeMiddleCounters = new int[4];
  }

  @Override
  public int decodeMiddle(BitArray row, int[] startRange, StringBuilder result) throws NotFoundException {
    // Counters are cleared so no widths from a previous call are left behind.
    int[] counters = decodeMiddleCounters;
    counters[0] = 0;
    counters[1] = 0;
    counters[2] = 0;
    counters[3] = 0;
    int end = row.getSize();
    int rowOffset = startRange[1];

    int lgPatternFound = 0;

    // Stops after six digits, or sooner if the offset reaches the end of the row.
    for (int x = 0; x < 6 && rowOffset < end; x++) {
      int bestMatch = UpcEanReader.decodeDigit(row, counters, rowOffset, UpcEanReader.lAndGPatterns);
      // Matches of 10 or more are G-pattern variants of the digit, so the modulo gives the digit
      // itself, for example 13 gives 3.
      result.append((char) ('0' + bestMatch % 10));
      // Adds the widths of the digit just read to move to the next digit.
      for (int counter : counters) {
        rowOffset += counter;
      }
      if (bestMatch >= 10) {
        // The first digit sets bit 5, so G parity on the first three digits gives binary 111000,
        // or 56, which is number system 0 with check digit 0.
        lgPatternFound |= 1 << (5 - x);
      }
    }

    appendNumberSystemAndCheck(result, lgPatternFound);

    // The returned offset lies just past the last digit, where the end guard search begins.
    return rowOffset;
  }

  @Override
  public int[] findStartGuardPattern(BitArray row, int rowOffset) throws NotFoundException {
    // Searches from rowOffset for the six equal-width guard elements, starting on white.
    return UpcEanReader.findGuardPattern(row, rowOffset, true, endGuardPattern);
  }

  @Override
  public BarcodeFormat getBarcodeFormat() {
    return BarcodeFormat.UPC_E;
  }

  /**
   * Expands a UPC-E value back into its full, equivalent UPC-A code value.
   *
   * @param upce UPC-E code as string of digits
   * @return equivalent UPC-A code as string of digits
   */
  public static String expandUpcE(String upce) {
    char[] parts = new char[6];
    // The input must have at least 8 characters, a number system digit, six data digits and a
    // check digit, and this copies the six data digits.
    upce.getChars(1, 7, parts, 0);

    StringBuilder result = new StringBuilder(12);
    result.append(upce.charAt(0));
    char lastChar = parts[5];
    // The last data digit picks the expansion. For "04252614" the data is 425261, so the last
    // digit 1 gives 0, 42, 1, 0000, 526 and then the check 4, which is "042100005264".
    switch (lastChar) {
      case '0':
      case '1':
      case '2':
        result.append(parts, 0, 2);
        result.append(lastChar);
        result.append("0000");
        result.append(parts, 2, 3);
        break;
      case '3':
        result.append(parts, 0, 3);
        result.append("00000");
        result.append(parts, 3, 2);
        break;
      case '4':
        result.append(parts, 0, 4);
        result.append("00000");
        result.append(parts[4]);
        break;
      default:
        result.append(parts, 0, 5);
        result.append("0000");
        result.append(lastChar);
        break;
    }

    // The check digit is kept last, so the result always has 12 digits.
    result.append(upce.charAt(7));
    return result.toString();
  }

  @Override
  public boolean checkChecksum(String code) throws FormatException {
    // The checksum is computed on the expanded 12-digit form, not the 8-digit input.
    return super.checkChecksum(expandUpcE(code));
  }

  public static void appendNumberSystemAndCheck(StringBuilder result, int lgPatternFound)
      throws NotFoundException {
    // Tries number system 0 and then 1. Row 1's values are the 6-bit complements of row 0's, for
    // example 56 and 7, and a mask that matches neither row throws NotFoundException.
    for (int numSys = 0; numSys <= 1; numSys++) {
      for (int check = 0; check < 10; check++) {
        if (lgPatternFound == numSysAndCheckDigitPatterns[numSys][check]) {
          // The number system digit goes in front of the six data digits and the check digit is
          // added after them.
          result.insert(0, (char) ('0' + numSys));
          result.append((char) ('0' + check));
          return;
        }
      }
    }
    throw NotFoundException.getNotFoundInstance();
  }
}
