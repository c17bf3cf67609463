package unnamed;

import static org.junit.Assert.assertEquals;

import com.raltetix.android.util.LockPatternView;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class PatternSerializerTest {

    @Test
    public void aPatternRoundTripsThroughItsString() {
        List<LockPatternView.Cell> pattern = Arrays.asList(LockPatternView.Cell.of(0, 0), LockPatternView.Cell.of(1, 1),
                LockPatternView.Cell.of(2, 1), LockPatternView.Cell.of(2, 2));

        String string = PatternSerializer.patternToString(pattern);

        assertEquals("\u0000\u0004\u0007\u0008", string);
        assertEquals(pattern, PatternSerializer.stringToPattern(string));
    }
}
