package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class UtilsTest {

    @Test
    public void hexStringHasTwoDigitsForEachByteOfAnyLength() {
        assertEquals("00ff1a", Utils.toHexString(new byte[]{0, -1, 26}));
        assertEquals(80, Utils.toHexString(new byte[40]).length());
    }
}
