package unnamed;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Accepts an edit only when the text it leaves is a whole number within min..max. Deletions are
 * always let through, so a field can be cleared.
 */
public class RangeInputFilter implements InputFilter {

    public int min, max;

    public RangeInputFilter(String min, String max) {
        this.min = Integer.parseInt(min);
        this.max = Integer.parseInt(max);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (start == end) {
            return null;
        }
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        try {
            int value = Integer.parseInt(result);
            if (value >= min && value <= max) {
                return null;
            }
        } catch (NumberFormatException e) {
            // not a whole number: refused below
        }
        return "";
    }
}
