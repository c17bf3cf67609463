package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;

import org.junit.Test;

public class HexEncoderTest {

    @Test
    public void hexRoundTripsFromStringAndFromBytes() throws Exception {
        byte[] data = {0, (byte) 0xa3, (byte) 0xff, 0x10};
        HexEncoder encoder = new HexEncoder();
        ByteArrayOutputStream hex = new ByteArrayOutputStream();
        encoder.encode(data, 0, data.length, hex);
        assertEquals("00a3ff10", hex.toString("US-ASCII"));

        ByteArrayOutputStream fromString = new ByteArrayOutputStream();
        encoder.decode("00 A3\nff10 ", fromString);
        assertArrayEquals(data, fromString.toByteArray());

        ByteArrayOutputStream fromBytes = new ByteArrayOutputStream();
        encoder.decode(hex.toByteArray(), 0, hex.size(), fromBytes);
        assertArrayEquals(data, fromBytes.toByteArray());
    }
}
