package unnamed;

import java.io.UnsupportedEncodingException;
import java.security.SecureRandom;

import org.bouncycastle.crypto.CryptoException;
import org.bouncycastle.crypto.engines.AESEngine;
import org.bouncycastle.crypto.modes.CBCBlockCipher;
import org.bouncycastle.crypto.paddings.PKCS7Padding;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;
import org.bouncycastle.util.encoders.Base64;

/**
 * Utility class for encrypting strings.
 * 
 * 
 */
public class CipherUtil
{
    public static SecureRandom random;

    /**
     * 62 characters. A tag character is the unsigned random byte modulo 62, e.g. 200 % 62 = 14,
     * giving 'O'.
     */
    public static String ALPHABET =
        "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefg" +
        "hijklmnopqrstuvwxyz0123456789";

    // Obfuscated permanent key parts.
    public static char[] charTable = {
        0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0,
        0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0
        };

    //--------------------------------------------------------
    // Encrypts the bytes with the given key. The IV is built from a random
    // 2 character tag, which is appended to the encoded result.
    //--------------------------------------------------------
    public static String encrypt(byte[] key, byte[] strBytes)
            throws CryptoException
    {
        // The tag is both the IV seed and the last two characters of the result, so decryption
        // must split it off to rebuild the IV.
        String tag = randomTag();

        PaddedBufferedBlockCipher cipher = new PaddedBufferedBlockCipher(
            new CBCBlockCipher(new AESEngine()), new PKCS7Padding());

        cipher.init(true, new ParametersWithIV(
            new KeyParameter(key), buildKey(tag)));

        // getOutputSize includes the PKCS7 padding, e.g. 20 input bytes need 32.
        byte[] encData = new byte[cipher.getOutputSize(strBytes.length)];
        int encLen = cipher.processBytes(strBytes, 0, strBytes.length, encData, 0);
        cipher.doFinal(encData, encLen);

        byte[] encodedData = Base64.encode(encData);

        // Base64 length is always a multiple of 4, so the tag is always exactly the final two
        // characters.
        return (new String(encodedData)) + tag;
    }

    // Encrypts a string with the built-in key.
    public static String encryptString(String src) throws Exception
    {
        return encrypt(unscrambleKey(), toUtf8Bytes(src));
    }

    public static byte[] buildKey(String tag)
    {
        // The tag needs at least two bytes or indexing throws. Alphabet characters are single-byte
        // in UTF-8.
        byte[] temp = toUtf8Bytes(tag);

        // 16 bytes, the AES block size that a CBC IV must match. For tag "Ab": 41 62 01 02 41 62
        // 03 04 41 62 05 06 41 62 07 08.
        byte[] b = new byte[16];
        b[0] = temp[0];
        b[4] = temp[0];
        b[8] = temp[0];
        b[12] = temp[0];
        b[1] = temp[1];
        b[5] = temp[1];
        b[9] = temp[1];
        b[13] = temp[1];
        b[2] = 1;
        b[3] = 2;
        b[6] = 3;
        b[7] = 4;
        b[10] = 5;
        b[11] = 6;
        b[14] = 7;
        b[15] = 8;

        return b;
    }

    // Generate the random tag.
    public static String randomTag()
    {
        byte[] random = randomBytes(2);

        return Character.toString(ALPHABET.charAt((random[0] &
            0xff) % ALPHABET.length())) +
            Character.toString(ALPHABET.charAt((random[1] &
            0xff) % ALPHABET.length()));
    }

    // Create a series of bytes using a secure pseudo-random generator.
    public static byte[] randomBytes(int length)
    {
        // Created on first use and reused afterwards.
        if (random == null)
            random = new SecureRandom();

        byte[] b = new byte[length];
        random.nextBytes(b);

        return b;
    }

    // Derives the key by shifting each char right by 1 to 4 bits.
    public static byte[] unscrambleKey()
    {
        byte[] bytes = new byte[charTable.length];

        for(int i = 0; i < bytes.length; i++, i = (byte)i)
            bytes[i] = (byte)(charTable[i] >> (i % 4) + 1);

        return bytes;
    }

    // Use UTF-8, falling back to the platform default charset.
    public static byte[] toUtf8Bytes(String orig)
    {
        try
        {
            return orig.getBytes("UTF-8");
        }
        catch (UnsupportedEncodingException e)
        {
            return orig.getBytes();
        }
    }
}
