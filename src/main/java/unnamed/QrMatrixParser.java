package unnamed;

import com.google.zxing.FormatException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.Version;

/**
 * <p>This class attempts to decode a "raw" QR code into data blocks of its constituent codewords.</p>
 *
 */
public final class QrMatrixParser {

  public final BitMatrix matrix;
  public boolean mirrored;
  public Version version;
  public FormatInformation formatInfo;

  /**
   * @param matrix bits parsed from QR Code
   * @throws FormatException if dimension is < 21 or not 1 mod 4
   */
  public QrMatrixParser(BitMatrix matrix) throws FormatException {
    int dimension = matrix.getHeight();
    // A valid size is 21 + 4k; masking with 3 checks for 1 mod 4. For example, 25 is accepted,
    // while 23 and 17 are rejected.
    if (dimension < 21 || (dimension & 0x03) != 1) {
      throw FormatException.getFormatInstance();
    }
    this.matrix = matrix;
  }

  /**
   * <p>Reads format information from one of its two locations within the QR Code.</p>
   *
   * @return the QR Code's format info
   * @throws FormatException if both format information locations cannot be parsed as
   * the valid encoding of format information
   */
  public FormatInformation readFormatInfo() throws FormatException {

    // Cached after the first successful read. reset clears it.
    if (this.formatInfo != null) {
      return this.formatInfo;
    }

    // Read top-left format info bits
    int formatInfoBits1 = 0;
    // Together with the reads below this yields 15 bits: 6 + 3 + 6. The second copy reads 7 + 8 =
    // 15 bits.
    for (int i = 0; i < 6; i++) {
      formatInfoBits1 = addBit(i, 8, formatInfoBits1);
    }
    // .. and skip a bit in the timing pattern ...
    formatInfoBits1 = addBit(7, 8, formatInfoBits1);
    formatInfoBits1 = addBit(8, 8, formatInfoBits1);
    formatInfoBits1 = addBit(8, 7, formatInfoBits1);
    // .. and skip a bit in the timing pattern ...
    for (int j = 5; j >= 0; j--) {
      formatInfoBits1 = addBit(8, j, formatInfoBits1);
    }

    // Read the top-right/bottom-left pattern
    int dimension = matrix.getHeight();
    int formatInfoBits2 = 0;
    int jMin = dimension - 7;
    for (int j = dimension - 1; j >= jMin; j--) {
      formatInfoBits2 = addBit(8, j, formatInfoBits2);
    }
    for (int i = dimension - 8; i < dimension; i++) {
      formatInfoBits2 = addBit(i, 8, formatInfoBits2);
    }

    // Both copies go to decodeFormatInformation. A null result means neither could be used, and it raises
    // FormatException.
    this.formatInfo = FormatInformation.decodeFormatInformation(formatInfoBits1, formatInfoBits2);
    if (this.formatInfo != null) {
      return this.formatInfo;
    }
    throw FormatException.getFormatInstance();
  }

  /**
   * <p>Reads version information from one of its two locations within the QR Code.</p>
   *
   * @return the QR Code's version
   * @throws FormatException if both version information locations cannot be parsed as
   * the valid encoding of version information
   */
  public Version readVersion() throws FormatException {

    if (this.version != null) {
      return this.version;
    }

    int dimension = matrix.getHeight();

    // Size grows by 4 per version from 21. For example, 21 gives 1 and 45 gives 7. Up to 6 the
    // version comes from the size alone, and nothing is cached.
    int provisionalVersion = (dimension - 17) / 4;
    if (provisionalVersion <= 6) {
      return Version.getVersionForNumber(provisionalVersion);
    }

    // Read top-right version info: 3 wide by 6 tall
    int versionBits = 0;
    // The block spans columns dimension-11 to dimension-9, read three per row for six rows.
    int ijMin = dimension - 11;
    for (int j = 5; j >= 0; j--) {
      for (int i = dimension - 9; i >= ijMin; i--) {
        versionBits = addBit(i, j, versionBits);
      }
    }

    Version theParsedVersion = VersionInformation.decodeVersionInformation(versionBits);
    // A parsed version is accepted only if its own size matches the matrix.
    if (theParsedVersion != null && theParsedVersion.getDimensionForVersion() == dimension) {
      this.version = theParsedVersion;
      return this.version;
    }

    // Hmm, failed. Try bottom left: 6 wide by 3 tall
    versionBits = 0;
    for (int i = 5; i >= 0; i--) {
      for (int j = dimension - 9; j >= ijMin; j--) {
        versionBits = addBit(i, j, versionBits);
      }
    }

    theParsedVersion = VersionInformation.decodeVersionInformation(versionBits);
    if (theParsedVersion != null && theParsedVersion.getDimensionForVersion() == dimension) {
      this.version = theParsedVersion;
      return this.version;
    }
    throw FormatException.getFormatInstance();
  }

  public final int addBit(int i, int j, int bits) {
    // When mirrored, row and column are swapped, so the same reads follow the transposed matrix.
    boolean bit = this.mirrored ? matrix.get(j, i) : matrix.get(i, j);
    // Each new bit is appended at the low end, so the first bit read ends up most significant.
    return bit ? (bits << 1) | 0x1 : bits << 1;
  }

  /**
   * <p>Reads the bits in the matrix representing the finder pattern in the
   * correct order in order to reconstruct the codewords bytes contained within the
   * QR Code.</p>
   *
   * @return bytes encoded within the QR Code
   * @throws FormatException if the exact number of bytes expected is not read
   */
  public byte[] readCodewords() throws FormatException {

    FormatInformation formatInfo = readFormatInfo();
    Version version = readVersion();

    // Get the data mask for the format used in this QR Code. This will exclude
    // some bits from reading as we wind through the bit matrix.
    MaskPattern dataMask = MaskPattern.forPattern(formatInfo.getDataMask());
    int dimension = matrix.getHeight();
    // This changes the matrix in place. removeMask runs the same step again to restore it.
    dataMask.applyTo(matrix, dimension);

    BitMatrix functionPattern = VersionInformation.buildFunctionPattern(version);

    boolean readingUp = true;
    byte[] result = new byte[version.getTotalCodewords()];
    int resultOffset = 0;
    int currentByte = 0;
    int bitsRead = 0;
    // Read columns in pairs, from right to left
    for (int j = dimension - 1; j > 0; j -= 2) {
      // Column 6 holds the timing pattern. Stepping past it shifts the remaining pairs to (5,4),
      // (3,2), (1,0).
      if (j == 6) {
        // Skip whole column with vertical alignment pattern
        j--;
      }
      // Read alternatingly from bottom to top then top to bottom
      for (int count = 0; count < dimension; count++) {
        int i = readingUp ? dimension - 1 - count : count;
        for (int col = 0; col < 2; col++) {
          // Ignore bits covered by the function pattern
          if (!functionPattern.get(j - col, i)) {
            // Read a bit
            bitsRead++;
            currentByte <<= 1;
            if (matrix.get(j - col, i)) {
              currentByte |= 1;
            }
            // If we've made a whole byte, save it off
            if (bitsRead == 8) {
              // Bits left over after the last full byte are dropped.
              result[resultOffset++] = (byte) currentByte;
              bitsRead = 0;
              currentByte = 0;
            }
          }
        }
      }
      readingUp = !readingUp; // switch directions
    }
    // The number of bytes read must equal version.getTotalCodewords() exactly, or the code is rejected.
    if (resultOffset != version.getTotalCodewords()) {
      throw FormatException.getFormatInstance();
    }
    return result;
  }

  /**
   * Revert the mask removal done while reading the code words. The bit matrix should revert to its original state.
   */
  public void removeMask() {
    // Without cached format info the mask was never applied, so there is nothing to revert.
    if (this.formatInfo == null) {
      return; // No format information.
    }
    MaskPattern dataMask = MaskPattern.forPattern(formatInfo.getDataMask());
    int dimension = matrix.getHeight();
    dataMask.applyTo(matrix, dimension);
  }

  /**
   * Prepare the parser for a mirrored operation.
   * This flag has effect only on the {@link #readFormatInfo()} and the
   * {@link #readVersion()}.
   *
   * @param mirrored Whether to read the code words mirrored.
   */
  public void reset(boolean mirrored) {
    // Clearing both caches forces the next reads to use the new orientation.
    this.version = null;
    this.formatInfo = null;
    this.mirrored = mirrored;
  }

  /**
   * Mirror the bit matrix in order to attempt a second reading.
   */
  public void mirror() {
    // y starts at x+1, so each off-diagonal pair is visited once and the diagonal is never
    // touched. Only pairs with differing values are changed.
    for (int x = 0; x < matrix.getWidth(); x++) {
      for (int y = x + 1; y < matrix.getHeight(); y++) {
        if (matrix.get(x, y) != matrix.get(y, x)) {
          matrix.flip(y, x);
          matrix.flip(x, y);
        }
      }
    }
  }

}
