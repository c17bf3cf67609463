package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitArray;

import java.util.Arrays;

/**
 * Base of the UPC/EAN readers: matches digits and guard patterns by their bar and space widths,
 * and checks the standard UPC/EAN check digit.
 */
public abstract class UpcEanReader {

  private static final float MAX_AVG_VARIANCE = 0.48f;
  private static final float MAX_INDIVIDUAL_VARIANCE = 0.7f;

  /**
   * Widths of space, bar, space, bar for the digits 0 to 9 in odd parity ("L").
   */
  private static final int[][] L_PATTERNS = {
      {3, 2, 1, 1}, {2, 2, 2, 1}, {2, 1, 2, 2}, {1, 4, 1, 1}, {1, 1, 3, 2},
      {1, 2, 3, 1}, {1, 1, 1, 4}, {1, 3, 1, 2}, {1, 2, 1, 3}, {3, 1, 1, 2}
  };

  /**
   * The L patterns followed by the even parity ("G") ones, which are the L widths reversed, so
   * index 10 + d is digit d in G.
   */
  public static final int[][] lAndGPatterns = new int[20][];

  static {
    for (int i = 0; i < 10; i++) {
      lAndGPatterns[i] = L_PATTERNS[i];
      int[] reversed = new int[4];
      for (int j = 0; j < 4; j++) {
        reversed[j] = L_PATTERNS[i][3 - j];
      }
      lAndGPatterns[i + 10] = reversed;
    }
  }

  public abstract int decodeMiddle(BitArray row, int[] startRange, StringBuilder result) throws NotFoundException;

  public abstract int[] findStartGuardPattern(BitArray row, int rowOffset) throws NotFoundException;

  public abstract BarcodeFormat getBarcodeFormat();

  /**
   * @return whether the last digit is the check digit of the others
   * @throws FormatException if a character is not a digit
   */
  public boolean checkChecksum(String code) throws FormatException {
    int length = code.length();
    if (length == 0) {
      return false;
    }
    // From the right, the digits next to the check digit weigh 3 and the others 1
    int sum = 0;
    for (int i = length - 2; i >= 0; i--) {
      int digit = code.charAt(i) - '0';
      if (digit < 0 || digit > 9) {
        throw FormatException.getFormatInstance();
      }
      sum += (length - i) % 2 == 0 ? 3 * digit : digit;
    }
    return (1000 - sum) % 10 == Character.digit(code.charAt(length - 1), 10);
  }

  /**
   * Reads the widths of the four elements at rowOffset into counters.
   *
   * @return the index of the best matching pattern, within the allowed variance
   */
  public static int decodeDigit(BitArray row, int[] counters, int rowOffset, int[][] patterns) throws NotFoundException {
    recordPattern(row, rowOffset, counters);
    float bestVariance = MAX_AVG_VARIANCE;
    int bestMatch = -1;
    for (int i = 0; i < patterns.length; i++) {
      float variance = patternMatchVariance(counters, patterns[i]);
      if (variance < bestVariance) {
        bestVariance = variance;
        bestMatch = i;
      }
    }
    if (bestMatch < 0) {
      throw NotFoundException.getNotFoundInstance();
    }
    return bestMatch;
  }

  /**
   * Finds the first run of elements from rowOffset whose widths match pattern.
   *
   * @param whiteFirst whether the pattern starts with a space
   * @return the start and the end (exclusive) of the pattern
   */
  public static int[] findGuardPattern(BitArray row, int rowOffset, boolean whiteFirst, int[] pattern) throws NotFoundException {
    int[] counters = new int[pattern.length];
    int width = row.getSize();
    rowOffset = whiteFirst ? row.getNextUnset(rowOffset) : row.getNextSet(rowOffset);
    int counterPosition = 0;
    int patternStart = rowOffset;
    boolean isWhite = whiteFirst;
    for (int x = rowOffset; x < width; x++) {
      if (row.get(x) != isWhite) {
        counters[counterPosition]++;
      } else {
        if (counterPosition == pattern.length - 1) {
          if (patternMatchVariance(counters, pattern) < MAX_AVG_VARIANCE) {
            return new int[] {patternStart, x};
          }
          // Slide the window on by one bar and one space
          patternStart += counters[0] + counters[1];
          System.arraycopy(counters, 2, counters, 0, counterPosition - 1);
          counters[counterPosition - 1] = 0;
          counters[counterPosition] = 0;
          counterPosition--;
        } else {
          counterPosition++;
        }
        counters[counterPosition] = 1;
        isWhite = !isWhite;
      }
    }
    throw NotFoundException.getNotFoundInstance();
  }

  private static void recordPattern(BitArray row, int start, int[] counters) throws NotFoundException {
    int end = row.getSize();
    if (start >= end) {
      throw NotFoundException.getNotFoundInstance();
    }
    Arrays.fill(counters, 0);
    boolean isWhite = !row.get(start);
    int counterPosition = 0;
    int i = start;
    for (; i < end; i++) {
      if (row.get(i) != isWhite) {
        counters[counterPosition]++;
      } else if (++counterPosition == counters.length) {
        break;
      } else {
        counters[counterPosition] = 1;
        isWhite = !isWhite;
      }
    }
    // The last element may run to the end of the row
    if (!(counterPosition == counters.length || (counterPosition == counters.length - 1 && i == end))) {
      throw NotFoundException.getNotFoundInstance();
    }
  }

  /**
   * Average difference per module between the measured and the pattern's widths, or infinity
   * when any one element is off by more than the individual limit.
   */
  private static float patternMatchVariance(int[] counters, int[] pattern) {
    int total = 0;
    int patternLength = 0;
    for (int i = 0; i < counters.length; i++) {
      total += counters[i];
      patternLength += pattern[i];
    }
    if (total < patternLength) {
      // Less than one pixel per module is too small to match reliably
      return Float.POSITIVE_INFINITY;
    }
    float unitBarWidth = (float) total / patternLength;
    float maxIndividualVariance = MAX_INDIVIDUAL_VARIANCE * unitBarWidth;
    float totalVariance = 0.0f;
    for (int i = 0; i < counters.length; i++) {
      float variance = Math.abs(counters[i] - pattern[i] * unitBarWidth);
      if (variance > maxIndividualVariance) {
        return Float.POSITIVE_INFINITY;
      }
      totalVariance += variance;
    }
    return totalVariance / total;
  }
}
