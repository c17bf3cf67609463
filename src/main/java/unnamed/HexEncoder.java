/*
 * Converts bytes to lowercase hexadecimal characters written to an OutputStream, and decodes hex
 * text or hex bytes back into raw bytes. The constructor fills a 128-entry reverse table from the
 * encoding table, and both decode overloads depend on it. Each decode first trims trailing
 * whitespace, then skips whitespace before each of the two digits that make up one output byte.
 * Any character without a table entry reads as -1 and ends decoding with an IOException.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

import org.bouncycastle.util.encoders.Encoder;

/**
 * a streaming Hex encoder.
 */
public class HexEncoder
    implements Encoder
{
    /**
     * Index is a 4-bit value and the entry is its digit, so the 16 entries cover 0 to 15.
     */
    public final byte[] encodingTable =
    {
        (byte)'0', (byte)'1', (byte)'2', (byte)'3', (byte)'4', (byte)'5', (byte)'6', (byte)'7',
        (byte)'8', (byte)'9', (byte)'a', (byte)'b', (byte)'c', (byte)'d', (byte)'e', (byte)'f'
    };

    /**
     * Indexed by character code, so only codes below 128 can be looked up.
     */
    public final byte[] decodingTable = new byte[128];

    public HexEncoder()
    {
        initialiseDecodingTable();
    }

    /*
     * set up the decoding table.
     */
    public void initialiseDecodingTable()
    {
        int i;
        for (i = 0; i < decodingTable.length; i++)
        {
            // As a byte, 0xff is -1. This sentinel lets decode spot invalid characters with a
            // single sign test.
            decodingTable[i] = (byte)0xff;
        }

        for (i = 0; i < encodingTable.length; i++)
        {
            // Reverse mapping, for example '7' becomes 7 and 'a' becomes 10.
            decodingTable[encodingTable[i]] = (byte)i;
        }

        // Upper-case digits map to the same values as lower case, so "A7" and "a7" decode alike.
        decodingTable['A'] = decodingTable['a'];
        decodingTable['B'] = decodingTable['b'];
        decodingTable['C'] = decodingTable['c'];
        decodingTable['D'] = decodingTable['d'];
        decodingTable['E'] = decodingTable['e'];
        decodingTable['F'] = decodingTable['f'];
    }

    @Override
    public int encode(
        byte[]      data,
        int         off,
        int         length,
        OutputStream       outStream)
        throws IOException
    {

        for (int i = off; i < (off + length); i++)
        {
            // Masking turns a negative byte into 0 to 255. For 0xA7, v is 167, so v >>> 4 is 10
            // and writes 'a', and v & 0xf is 7 and writes '7'.
            int v = data[i] & 0xff;

            outStream.write(encodingTable[(v >>> 4)]);
            outStream.write(encodingTable[v & 0xf]);
        }

        // Two characters are written for each input byte.
        return length * 2;
    }

    @Override
    public int getEncodedLength(int inputLength)
    {
        return inputLength * 2;
    }

    @Override
    public int getMaxDecodedLength(int inputLength)
    {
        return inputLength / 2;
    }

    /**
     * ignore, \n, \r, \t, and ' '.
     */
    public static boolean ignore(
        char    c)
    {
        return (c == '\n' || c =='\r' || c == '\t' || c == ' ');
    }

    /**
     * decode the Hex encoded byte data writing it to the given output stream,
     * whitespace characters will be ignored.
     *
     * @return the number of bytes produced.
     */
    @Override
    public int decode(
        String        data,
        OutputStream       out)
        throws IOException
    {
        byte    b1, b2;
        int     length = 0;

        int     end = data.length();

        // Trailing whitespace is removed first, so the skipping loops below never run past the
        // last real digit.
        while (end > 0)
        {
            if (!ignore(data.charAt(end - 1)))
            {
                break;
            }

            end--;
        }

        int i = 0;
        while (i < end)
        {
            while (i < end && ignore(data.charAt(i)))
            {
                i++;
            }

            b1 = decodingTable[data.charAt(i++)];

            while (i < end && ignore(data.charAt(i)))
            {
                i++;
            }

            b2 = decodingTable[data.charAt(i++)];

            // An invalid character gives -1, and OR-ing it with any value stays negative, so one
            // test checks both digits.
            if ((b1 | b2) < 0)
            {
                throw new IOException("invalid characters encountered in Hex string");
            }

            // For "a7", (10 << 4) | 7 is 167, written as the byte 0xA7.
            out.write((b1 << 4) | b2);

            length++;
        }
        return length;
    }

    /**
     * decode the Hex encoded bytes data[off..off+length) writing them to the given output stream,
     * whitespace characters will be ignored.
     *
     * @return the number of bytes produced.
     */
    @Override
    public int decode(
            byte[]        data,
            int off,
            int length,
            OutputStream       out)
            throws IOException
    {
        byte    b1, b2;
        int     len = 0;

        // end is exclusive, so the range read is data[off..off+length).
        int     end = length+off;

        while (end > off)
        {
            if (!ignore((char)data[end - 1]))
            {
                break;
            }

            end--;
        }

        int i = off;
        while (i < end)
        {
            while (i < end && ignore((char)data[i]))
            {
                i++;
            }

            // This overload works the same way as the String version, but reads each raw byte as a
            // character code.
            b1 = decodingTable[data[i++]];

            while (i < end && ignore((char)data[i]))
            {
                i++;
            }

            b2 = decodingTable[data[i++]];

            if ((b1 | b2) < 0)
            {
                throw new IOException("invalid characters encountered in Hex data");
            }

            out.write((b1 << 4) | b2);

            len++;
        }
        return len;
    }
}
