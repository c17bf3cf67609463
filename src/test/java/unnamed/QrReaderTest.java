package unnamed;

import static org.junit.Assert.assertEquals;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Collections;

import org.junit.Test;

public class QrReaderTest {

    @Test
    public void decodesQrImageByDetectionAndAsPureBarcode() throws Exception {
        BitMatrix image = new QRCodeWriter().encode("hello 123", BarcodeFormat.QR_CODE, 200, 200);
        int[] pixels = new int[image.getWidth() * image.getHeight()];
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = image.get(i % image.getWidth(), i / image.getWidth()) ? 0xFF000000 : 0xFFFFFFFF;
        }
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels)));
        QrReader reader = new QrReader();

        assertEquals("hello 123", reader.decode(bitmap).getText());
        assertEquals("hello 123", reader.decode(bitmap, Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText());
    }
}
