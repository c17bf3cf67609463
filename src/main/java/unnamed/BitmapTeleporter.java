package unnamed;

import android.os.ParcelFileDescriptor;

/**
 * A bitmap sent across processes as a file: the format version, the descriptor of the file that
 * holds the pixels, and the parcel's contents flags.
 */
public final class BitmapTeleporter {
    public final int version;
    public final ParcelFileDescriptor fileDescriptor;
    public final int contentsFlags;

    public BitmapTeleporter(int version, ParcelFileDescriptor fileDescriptor, int contentsFlags) {
        this.version = version;
        this.fileDescriptor = fileDescriptor;
        this.contentsFlags = contentsFlags;
    }
}
