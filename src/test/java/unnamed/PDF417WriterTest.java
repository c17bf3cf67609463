package unnamed;

import static org.junit.Assert.assertEquals;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;

import org.junit.Test;

public class PDF417WriterTest {

    @Test
    public void writtenSymbolIsReadBackByPdf417Reader() throws Exception {
        BitMatrix image = new PDF417Writer().encode("Transfer 25000 to 0812345678", BarcodeFormat.PDF_417, 400, 200);
        int[] pixels = new int[image.getWidth() * image.getHeight()];
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = image.get(i % image.getWidth(), i / image.getWidth()) ? 0xFF000000 : 0xFFFFFFFF;
        }
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels)));

        assertEquals("Transfer 25000 to 0812345678", new Pdf417Reader().decode(bitmap).getText());
    }
}
