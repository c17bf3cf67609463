/*
 * ZXing Writer that turns text into a PDF417 barcode BitMatrix. encode reads optional hints into a
 * PDF417 encoder, along with an error-correction level (default 2) and a margin (default 30).
 * encodeToMatrix then builds the symbol, rotates it if its orientation disagrees with the
 * requested box, and scales it by the largest whole factor that fits. toBitMatrix copies the
 * result into a matrix padded by the margin. Any format other than PDF_417 throws
 * IllegalArgumentException.
 */
package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.pdf417.encoder.Compaction;
import com.google.zxing.pdf417.encoder.Dimensions;
import com.google.zxing.pdf417.encoder.PDF417;

import java.nio.charset.Charset;
import java.util.Map;

public final class PDF417Writer implements Writer {
    public static BitMatrix encodeToMatrix(PDF417 pdf417Encoder, String contents, int errorCorrectionLevel, int width, int height, int margin) throws WriterException {
        pdf417Encoder.generateBarcodeLogic(contents, errorCorrectionLevel);
        // A first pass with rows four times the module width, used to measure the symbol and to
        // choose orientation and scale.
        byte[][] matrix = pdf417Encoder.getBarcodeMatrix().getScaledMatrix(1, 4);
        // Rotate when the requested orientation differs from the orientation of the symbol
        boolean isVertical = (height > width) ^ (matrix[0].length < matrix.length);
        if (isVertical) {
            matrix = rotateMatrix(matrix);
        }
        int matrixWidth = matrix[0].length;
        int matrixHeight = matrix.length;
        // Integer division gives the largest whole factor that fits both sides. Example: a 100x20
        // matrix in a 400x100 box gives min(4,5)=4, so the symbol is regenerated at 4 by 16 and
        // drawn 400x80. If the box is smaller than the matrix the factor is 0 or 1, and the
        // unscaled first pass is used even though it is larger than requested.
        int scale = Math.min(width / matrixWidth, height / matrixHeight);
        // A regenerated matrix is rotated again whenever the first pass was, keeping the chosen
        // orientation.
        return toBitMatrix(scale > 1 ? isVertical ? rotateMatrix(pdf417Encoder.getBarcodeMatrix().getScaledMatrix(scale, scale * 4)) : pdf417Encoder.getBarcodeMatrix().getScaledMatrix(scale, scale * 4) : matrix, margin);
    }

    /**
     * Copies 1-cells into a matrix enlarged by margin on every side, writing input row 0 at the
     * bottom so rows come out reversed relative to the array. Example: margin 30 and a 3-row input
     * give height 63, and row 0 lands at y=32. The input needs at least one row.
     */
    public static BitMatrix toBitMatrix(byte[][] input, int margin) {
        int doubleMargin = margin * 2;
        BitMatrix bitMatrix = new BitMatrix(input[0].length + doubleMargin, input.length + doubleMargin);
        bitMatrix.clear();
        int outputRow = (bitMatrix.getHeight() - margin) - 1;
        for (int row = 0; row < input.length; row++) {
            for (int col = 0; col < input[0].length; col++) {
                if (input[row][col] == (byte) 1) {
                    bitMatrix.set(col + margin, outputRow);
                }
            }
            outputRow--;
        }
        return bitMatrix;
    }

    /**
     * Quarter turn: input[i][j] goes to row j, column length-1-i, so a 2x3 input becomes 3x2 with
     * its first row as the last column.
     */
    public static byte[][] rotateMatrix(byte[][] input) {
        byte[][] rotated = new byte[input[0].length][input.length];
        for (int i = 0; i < input.length; i++) {
            int inverseRow = (input.length - i) - 1;
            for (int j = 0; j < input[0].length; j++) {
                rotated[j][inverseRow] = input[i][j];
            }
        }
        return rotated;
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat barcodeFormat, int width, int height) throws WriterException {
        return encode(contents, barcodeFormat, width, height, null);
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat barcodeFormat, int width, int height, Map<EncodeHintType, ?> map) throws WriterException {
        if (barcodeFormat == BarcodeFormat.PDF_417) {
            PDF417 pdf417Encoder = new PDF417();
            int errorCorrectionLevel = 2;
            int margin = 30;
            if (map != null) {
                if (map.containsKey(EncodeHintType.PDF417_COMPACT)) {
                    // Each hint is cast to its expected type; a value of any other type throws
                    // ClassCastException.
                    pdf417Encoder.setCompact(((Boolean) map.get(EncodeHintType.PDF417_COMPACT)).booleanValue());
                }
                if (map.containsKey(EncodeHintType.PDF417_COMPACTION)) {
                    pdf417Encoder.setCompaction((Compaction) map.get(EncodeHintType.PDF417_COMPACTION));
                }
                if (map.containsKey(EncodeHintType.PDF417_DIMENSIONS)) {
                    Dimensions bounds = (Dimensions) map.get(EncodeHintType.PDF417_DIMENSIONS);
                    pdf417Encoder.setDimensions(bounds.getMaxCols(), bounds.getMinCols(), bounds.getMaxRows(), bounds.getMinRows());
                }
                if (map.containsKey(EncodeHintType.MARGIN)) {
                    margin = ((Number) map.get(EncodeHintType.MARGIN)).intValue();
                }
                if (map.containsKey(EncodeHintType.ERROR_CORRECTION)) {
                    errorCorrectionLevel = ((Number) map.get(EncodeHintType.ERROR_CORRECTION)).intValue();
                }
                if (map.containsKey(EncodeHintType.CHARACTER_SET)) {
                    pdf417Encoder.setEncoding(Charset.forName((String) map.get(EncodeHintType.CHARACTER_SET)));
                }
            } else {
                errorCorrectionLevel = 2;
            }
            return encodeToMatrix(pdf417Encoder, contents, errorCorrectionLevel, width, height, margin);
        }
        throw new IllegalArgumentException("Can only encode PDF_417, but got " + barcodeFormat);
    }
}
