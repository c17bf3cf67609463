// Stands in for the Fotoapparat camera library, which no registry serves.
package unnamed;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

/**
 * Appends each message as a line to a file; flush writes out what is buffered.
 */
public final class FileLogger implements Logger {
    private final File file;
    private Writer writer;

    public FileLogger(File file) {
        this.file = file;
    }

    @Override
    public synchronized void log(String message) {
        try {
            if (writer == null) {
                File directory = file.getParentFile();
                if (directory != null) {
                    directory.mkdirs();
                }
                writer = new FileWriter(file, true);
            }
            writer.write(message + "\n");
        } catch (IOException e) {
            Log.e("FileLogger", "Could not write to " + file, e);
        }
    }

    @Override
    public synchronized void flush() {
        try {
            if (writer != null) {
                writer.flush();
            }
        } catch (IOException e) {
            Log.e("FileLogger", "Could not write to " + file, e);
        }
    }
}
