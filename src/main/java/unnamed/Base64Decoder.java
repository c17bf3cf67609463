package unnamed;

import android.util.Base64;

/**
 * Bytes of Base64 text; line breaks and spaces in the text are skipped.
 */
public class Base64Decoder {

    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }
}
