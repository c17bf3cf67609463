package unnamed;

import static org.junit.Assert.assertEquals;

import com.google.zxing.DecodeHintType;
import com.google.zxing.common.BitArray;
import com.google.zxing.oned.CodaBarReader;

import java.util.Collections;

import org.junit.Test;

public class CodabarWriterTest {

    @Test
    public void modulesReadBackAsTheText() throws Exception {
        boolean[] modules = new CodabarWriter().encode("A12/A");
        // 20 guard modules, 9 per digit, 10 for '/', one gap between characters
        assertEquals(20 + 9 + 9 + 10 + 4, modules.length);

        // Two pixels per module, with a quiet zone on both sides
        BitArray row = new BitArray(modules.length * 2 + 40);
        for (int i = 0; i < modules.length * 2; i++) {
            if (modules[i / 2]) {
                row.set(20 + i);
            }
        }
        assertEquals("A12/A", new CodaBarReader().decodeRow(0, row,
                Collections.singletonMap(DecodeHintType.RETURN_CODABAR_START_END, Boolean.TRUE)).getText());
    }
}
