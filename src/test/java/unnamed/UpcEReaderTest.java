package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.zxing.common.BitArray;
import com.google.zxing.oned.UPCEWriter;

import org.junit.Test;

public class UpcEReaderTest {

    @Test
    public void readsTheDigitsOfAUpcESymbol() throws Exception {
        boolean[] modules = new UPCEWriter().encode("01234565");
        BitArray row = new BitArray(modules.length + 20);
        for (int i = 0; i < modules.length; i++) {
            if (modules[i]) {
                row.set(10 + i);
            }
        }
        UpcEReader reader = new UpcEReader();
        int[] startGuard = UpcEanReader.findGuardPattern(row, 0, false, new int[] {1, 1, 1});

        StringBuilder digits = new StringBuilder();
        int end = reader.decodeMiddle(row, startGuard, digits);

        assertEquals("01234565", digits.toString());
        assertEquals(10 + modules.length, reader.findStartGuardPattern(row, end)[1]);
        assertTrue(reader.checkChecksum("01234565"));
        assertFalse(reader.checkChecksum("01234564"));
    }
}
