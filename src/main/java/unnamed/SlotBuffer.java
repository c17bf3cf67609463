/*
 * Keeps a fixed number of ScanRow slots and a cursor into them, then turns the rows into a scaled
 * bit grid. The cursor starts at -1, so advance must be called once before current is used;
 * calling current before that throws ArrayIndexOutOfBoundsException.
 */
package unnamed;

public final class SlotBuffer {
    public final ScanRow[] slots;
    public final int slotWidth;
    public final int slotCount;

    public int cursor;

    public SlotBuffer(int slotCount, int nominalWidth) {
        this.slots = new ScanRow[slotCount];
        for (int i = 0, n = this.slots.length; i < n; i++) {
            // Each row gets extra room beyond the nominal width: for nominalWidth 2 the capacity
            // is (2+4)*17+1 = 103, while slotWidth is 34.
            this.slots[i] = new ScanRow((nominalWidth + 4) * 17 + 1);
        }
        this.slotWidth = nominalWidth * 17;
        this.slotCount = slotCount;
        this.cursor = -1;
    }

    public ScanRow current() {
        return this.slots[this.cursor];
    }

    public byte[][] toByteGrid(int resolutionX, int resolutionY) {
        byte[][] bits = new byte[slotCount * resolutionY][slotWidth * resolutionX];
        for (int i = 0, n = slotCount * resolutionY; i < n; i++) {
            // Rows are flipped vertically, and each slot is repeated resolutionY times: with 2
            // slots and resolutionY 3, slot 0 fills bits[5..3] and slot 1 fills bits[2..0].
            bits[n - i - 1] = slots[i / resolutionY].getScaledRow(resolutionX);
        }
        return bits;
    }

    public void advance() {
        cursor++;
    }
}
