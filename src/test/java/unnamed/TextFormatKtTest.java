package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.LinkedHashSet;

import org.junit.Test;

public class TextFormatKtTest {
    private static final String NL = System.lineSeparator();

    @Test
    public void valuesAndSetsAreIndentedOnLinesOfTheirOwn() {
        assertEquals("\t\tnull" + NL, TextFormatKt.formatValue(null));
        assertEquals("\t\t7" + NL, TextFormatKt.formatValue(7));
        assertEquals("[" + NL + "\t\ta, " + NL + "\t\tb]" + NL, TextFormatKt.formatSet(new LinkedHashSet<>(Arrays.asList("a", "b"))));
    }
}
