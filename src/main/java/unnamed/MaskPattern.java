/*
 * Eight cell-masking rules over row i and column j, matching the QR code data-mask formulas. They
 * are kept as stateless singletons in PATTERNS, indexed by their three-bit reference. forPattern
 * picks one by reference, and applyTo inverts every masked cell of a square BitMatrix.
 */
package unnamed;

import com.google.zxing.common.BitMatrix;

public abstract class MaskPattern {
    /**
     * The index equals the pattern's reference, so PATTERNS[5] is MaskPattern101.
     */
    public static final MaskPattern[] PATTERNS = {new MaskPattern000(), new MaskPattern001(), new MaskPattern010(), new MaskPattern011(), new MaskPattern100(), new MaskPattern101(), new MaskPattern110(), new MaskPattern111()};

    public static final class MaskPattern000 extends MaskPattern {
        public MaskPattern000() {
        }

        @Override
        public boolean isMasked(int i, int j) {
            return ((i + j) & 1) == 0;
        }
    }

    public static final class MaskPattern001 extends MaskPattern {
        public MaskPattern001() {
        }

        @Override
        public boolean isMasked(int i, int j) {
            return (i & 1) == 0;
        }
    }

    public static final class MaskPattern010 extends MaskPattern {
        public MaskPattern010() {
        }

        @Override
        public boolean isMasked(int i, int j) {
            return j % 3 == 0;
        }
    }

    public static final class MaskPattern011 extends MaskPattern {
        public MaskPattern011() {
        }

        @Override
        public boolean isMasked(int i, int j) {
            return (i + j) % 3 == 0;
        }
    }

    public static final class MaskPattern100 extends MaskPattern {
        public MaskPattern100() {
        }

        @Override
        public boolean isMasked(int i, int j) {
            // Cells form blocks of 2 rows by 3 columns. For example, (1,2) gives 0+0, which is
            // even, so it is masked; (2,0) gives 1+0, which is odd, so it is not.
            return (((i / 2) + (j / 3)) & 1) == 0;
        }
    }

    public static final class MaskPattern101 extends MaskPattern {
        public MaskPattern101() {
        }

        @Override
        public boolean isMasked(int i, int j) {
            int product = i * j;
            // Both remainders are non-negative, so a cell is masked only when i*j is divisible by
            // both 2 and 3. For example, (2,3) gives 6 and is masked, while (2,2) gives 4, with
            // remainder 1 by 3, and is not.
            if ((product & 1) + (product % 3) == 0) {
                return true;
            }
            return false;
        }
    }

    public static final class MaskPattern110 extends MaskPattern {
        public MaskPattern110() {
        }

        @Override
        public boolean isMasked(int i, int j) {
            int product = i * j;
            // Unlike the previous pattern, only the parity of the sum counts: (1,1) gives 1+1=2,
            // which is even, so it is masked.
            return (((product & 1) + (product % 3)) & 1) == 0;
        }
    }

    public static final class MaskPattern111 extends MaskPattern {
        public MaskPattern111() {
        }

        @Override
        public boolean isMasked(int i, int j) {
            return ((((i + j) & 1) + ((i * j) % 3)) & 1) == 0;
        }
    }

    public abstract boolean isMasked(int i, int j);

    public MaskPattern() {
    }

    public static MaskPattern forPattern(int reference) {
        if (reference >= 0 && reference <= 7) {
            return PATTERNS[reference];
        }
        // Any reference outside 0 to 7 throws IllegalArgumentException with no message.
        throw new IllegalArgumentException();
    }

    public final void applyTo(BitMatrix bitMatrix, int dimension) {
        for (int i = 0; i < dimension; i++) {
            for (int j = 0; j < dimension; j++) {
                if (isMasked(i, j)) {
                    // BitMatrix.flip takes the column first, so i is the row and j the column.
                    // Flipping twice restores a cell, so applying the same mask again undoes it.
                    bitMatrix.flip(j, i);
                }
            }
        }
    }
}
