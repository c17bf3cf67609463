package unnamed;

/**
 * One row of a PDF417 symbol, one byte per module (1 for a bar).
 */
public final class ScanRow {
    private final byte[] row;

    public ScanRow(int width) {
        this.row = new byte[width];
    }

    /**
     * Repeats every module scale times.
     */
    public byte[] getScaledRow(int scale) {
        byte[] output = new byte[row.length * scale];
        for (int i = 0; i < output.length; i++) {
            output[i] = row[i / scale];
        }
        return output;
    }
}
