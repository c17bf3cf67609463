/*
 * Holds the mutable position and current character mode of an encoding pass. A new state begins at
 * offset 0 in NUMERIC mode. advance moves the offset by a relative amount, setOffset jumps to an
 * absolute one, and the mode setters switch among the three modes.
 */
package unnamed;

public final class EncodingState {
    public enum EncodingMode {
        NUMERIC,
        ALPHA,
        ISO_IEC_646
    }

    public EncodingState() {
        this.offset = 0;
        this.mode = EncodingMode.NUMERIC;
    }

    public int offset;
    public EncodingMode mode;

    public int getOffset() {
        return this.offset;
    }

    public void advance(int value) {
        this.offset += value;
    }

    public boolean isAlphaMode() {
        return this.mode == EncodingMode.ALPHA;
    }

    public boolean isIso646Mode() {
        return this.mode == EncodingMode.ISO_IEC_646;
    }

    public void setAlphaMode() {
        this.mode = EncodingMode.ALPHA;
    }

    public void setIso646Mode() {
        this.mode = EncodingMode.ISO_IEC_646;
    }

    public void setNumericMode() {
        this.mode = EncodingMode.NUMERIC;
    }

    public void setOffset(int value) {
        this.offset = value;
    }
}
