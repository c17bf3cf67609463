/*
 * Rebuilds a BitmapTeleporter from a safe-parcel encoded Parcel. It reads tagged fields up to the
 * end position taken from the object header, then passes the version, file descriptor and flags to
 * the constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class BitmapTeleporterCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        int end = SafeParcelReader.validateObjectHeader(in);
        // Any field missing from the parcel keeps its default here: zero for the two ints and null
        // for the descriptor.
        int version = 0;
        ParcelFileDescriptor fileDescriptor = null;
        int contentsFlags = 0;
        while (in.dataPosition() < end) {
            int header = in.readInt();
            // The low 16 bits of the header pick the field, and the whole header goes on to the
            // reader. Unknown ids are skipped, so a parcel carrying extra fields still parses
            // without losing its place.
            switch (65535 & header) {
                case 1:
                    version = SafeParcelReader.readInt(in, header);
                    break;
                case 2:
                    fileDescriptor = SafeParcelReader.createParcelable(in, header, ParcelFileDescriptor.CREATOR);
                    break;
                case 3:
                    contentsFlags = SafeParcelReader.readInt(in, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(in, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(in, end);
        return new BitmapTeleporter(version, fileDescriptor, contentsFlags);
    }

    @Override
    public final Object[] newArray(int size) {
        return new BitmapTeleporter[size];
    }
}
