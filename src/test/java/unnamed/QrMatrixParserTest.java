package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.Map;

import org.junit.Test;

public class QrMatrixParserTest {

    @Test
    public void readsVersionAndCodewords() throws Exception {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.QR_VERSION, 7);
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.L);
        hints.put(EncodeHintType.MARGIN, 0);
        BitMatrix symbol = new QRCodeWriter().encode("hi", BarcodeFormat.QR_CODE, 0, 0, hints);

        QrMatrixParser parser = new QrMatrixParser(symbol);
        assertEquals(7, parser.readVersion().getVersionNumber());
        byte[] codewords = parser.readCodewords();
        assertEquals(196, codewords.length);
        // 7-L has two blocks, interleaved: the data is byte mode "hi" (40 26 86 90) then the
        // padding EC 11 EC ..., whose bytes 78 and 79 open the second block
        assertArrayEquals(new byte[] {0x40, (byte) 0xEC, 0x26, 0x11, (byte) 0x86}, Arrays.copyOf(codewords, 5));
    }
}
