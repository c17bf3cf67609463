package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.Collections;

import org.bouncycastle.util.io.pem.PemHeader;
import org.bouncycastle.util.io.pem.PemObject;
import org.bouncycastle.util.io.pem.PemReader;
import org.junit.Test;

public class PemWriterTest {

    @Test
    public void writtenObjectIsReadByPemReader() throws Exception {
        byte[] content = new byte[100];
        for (int i = 0; i < content.length; i++) {
            content[i] = (byte) i;
        }
        StringWriter out = new StringWriter();
        PemWriter writer = new PemWriter(out);
        writer.writeObject(new PemObject("TEST KEY", Collections.singletonList(new PemHeader("Proc-Type", "4,ENCRYPTED")), content));
        writer.flush();

        PemObject read = new PemReader(new StringReader(out.toString())).readPemObject();
        assertEquals("TEST KEY", read.getType());
        assertEquals("4,ENCRYPTED", ((PemHeader) read.getHeaders().get(0)).getValue());
        assertArrayEquals(content, read.getContent());
    }
}
