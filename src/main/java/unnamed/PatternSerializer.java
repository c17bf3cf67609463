/*
 * Converts lock-pattern cell lists to strings and back by storing each cell as one byte, row * 3 +
 * column.
 */
package unnamed;

import com.raltetix.android.util.LockPatternView;

import java.io.UnsupportedEncodingException;
import java.util.List;

public class PatternSerializer {

   public static String patternToString(List<LockPatternView.Cell> pattern) {
        // A null pattern gives the empty string, which decodes back to an empty list.
        if (pattern == null) {
            return "";
        }
        final int patternSize = pattern.size();
        byte[] res = new byte[patternSize];
        for (int i = 0; i < patternSize; i++) {
            LockPatternView.Cell cell = pattern.get(i);
            // Example: row 1, column 2 becomes byte 5; stringToPattern turns 5 back into row 5 / 3
            // = 1 and column 5 % 3 = 2.
            res[i] = (byte) (cell.getRow() * 3 + cell.getColumn());
        }
        try {
            return new String(res, "utf-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    public static List<LockPatternView.Cell> stringToPattern(String string) {
        List<LockPatternView.Cell> res = ListFactory.newList();
        try {
            for (final byte b : string.getBytes("utf-8")) {
                res.add(LockPatternView.Cell.of(b / 3, b % 3));
            }
        } catch (UnsupportedEncodingException e) {}
        return res;
    }

}
