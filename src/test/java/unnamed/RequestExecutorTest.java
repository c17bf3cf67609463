package unnamed;

import static org.junit.Assert.assertEquals;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;

public class RequestExecutorTest {

    @Test
    public void decodesALuminanceSourceWithEitherKindOfReader() throws Exception {
        BitMatrix image = new QRCodeWriter().encode("scan me", BarcodeFormat.QR_CODE, 200, 200);
        int[] pixels = new int[image.getWidth() * image.getHeight()];
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = image.get(i % image.getWidth(), i / image.getWidth()) ? 0xFF000000 : 0xFFFFFFFF;
        }
        LuminanceSource source = new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels);

        assertEquals("scan me", new RequestExecutor(new MultiFormatReader()).send(source).getText());
        assertEquals("scan me", new RequestExecutor(new QrReader()).send(source).getText());
    }
}
