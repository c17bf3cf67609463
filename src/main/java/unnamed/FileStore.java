package unnamed;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;

/**
 * Text files in the app's private storage, and objects turned into text (Java serialization in
 * Base64) so they can be kept in such files.
 */
public class FileStore {

    /** Replaces the file's content. */
    public static void writeFile(Context context, String content, String fileName) {
        try (FileOutputStream out = context.openFileOutput(fileName, Context.MODE_PRIVATE)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** The file's content, or null when there is no such file. */
    public static String readFile(Context context, String fileName) {
        File file = new File(context.getFilesDir(), fileName);
        if (!file.exists()) {
            return null;
        }
        try (FileInputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, n);
            }
            return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Base64 text of the serialized object; null when the object is null or not serializable. */
    public static String serialize(Object obj) {
        if (!(obj instanceof Serializable)) {
            return null;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
                out.writeObject(obj);
            }
            return Base64Encoder.encode(bytes.toByteArray());
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** The object back from serialize's text; null when the text cannot be read. */
    public static Object deserialize(String serialized) {
        try (ObjectInputStream in = new ObjectInputStream(
                new ByteArrayInputStream(Base64Decoder.decode(serialized)))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }
}
