/*
 * Writes PEM text: a BEGIN line, optional name: value headers followed by a blank line, the Base64
 * body in lines of at most 64 characters, and an END line. Output goes through the BufferedWriter
 * buffer, so callers must flush or close the writer to push it to the wrapped writer.
 */
package unnamed;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.List;

import org.bouncycastle.util.Strings;
import org.bouncycastle.util.encoders.Base64;
import org.bouncycastle.util.io.pem.PemHeader;
import org.bouncycastle.util.io.pem.PemObject;
import org.bouncycastle.util.io.pem.PemObjectGenerator;

/**
 * This class is much like BufferedWriter but adds structure for the actual PEM format as well.
 */
public class PemWriter
    extends BufferedWriter
{
    /**
     * Scratch buffer reused for every body line; its length sets the line width.
     */
    public char[] buf = new char[64];

    public PemWriter(Writer out)
    {
        super(out);

        // the line separator is read here but its value is not used
        String nl = Strings.lineSeparator();
        if (nl != null)
        {
            nl.length();
        }
    }

    public final void writeWrapped(byte[] data) throws IOException
    {
        // Example: 100 input bytes encode to 136 characters, written as lines of 64, 64 and 8;
        // empty input writes no lines at all.
        data = Base64.encode(data);
        // write the encoded content in lines of at most buf.length characters
        for (int i = 0; i < data.length; i += buf.length)
        {
            int index = 0;

            while (index != buf.length)
            {
                if ((i + index) >= data.length)
                {
                    break;
                }
                buf[index] = (char)data[i + index];
                index++;
            }

            super.write(buf, 0, index);
            newLine();
        }
    }

    public void writeObject(PemObjectGenerator pemo) throws IOException
    {
        PemObject pem = pemo.generate();
        writeBegin(pem.getType());

        // The blank line that separates headers from the body is written only when there is at
        // least one header.
        if (!pem.getHeaders().isEmpty())
        {
            for (PemHeader hdr : (List<PemHeader>) pem.getHeaders())
            {
                this.write(hdr.getName());
                this.write(": ");
                this.write(hdr.getValue());
                this.newLine();
            }
            this.newLine();
        }

        writeWrapped(pem.getContent());

        writeEnd(pem.getType());
    }

    public final void writeEnd(String type) throws IOException
    {
        this.write("-----END " + type  + "-----");
        this.newLine();
    }

    public final void writeBegin(String type) throws IOException
    {
        this.write("-----BEGIN " + type  + "-----");
        this.newLine();
    }
}
