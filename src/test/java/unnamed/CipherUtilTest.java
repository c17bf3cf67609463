package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;

public class CipherUtilTest {

    @Test
    public void encryptedStringDecryptsBack() throws Exception {
        String encrypted = CipherUtil.encryptString("PIN 123456");
        // The last two characters are the tag the IV is built from
        String tag = encrypted.substring(encrypted.length() - 2);
        Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
        aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(CipherUtil.unscrambleKey(), "AES"),
                new IvParameterSpec(CipherUtil.buildKey(tag)));

        byte[] plain = aes.doFinal(Base64.getDecoder().decode(encrypted.substring(0, encrypted.length() - 2)));
        assertEquals("PIN 123456", new String(plain, "UTF-8"));
    }
}
