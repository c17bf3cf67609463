/*
 * Rebuilds a StringPair from a parcel in SafeParcelable format, reading field headers until it
 * reaches the end position that the object header gives.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.StringPair;

public final class StringPairCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String first = null;
        String second = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of a header hold the field id: 1 is the first string and 2 the
            // second. Other ids are skipped, and a field absent from the parcel stays null.
            switch (65535 & header) {
                case 1:
                    first = SafeParcelReader.createString(parcel, header);
                    continue;
                case 2:
                    second = SafeParcelReader.createString(parcel, header);
                    continue;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    continue;
            }
        }
        // Throws if reading stopped anywhere other than the object's end position.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new StringPair(first, second);
    }

    @Override
    public final Object[] newArray(int size) {
        // Used by the Parcelable framework to allocate typed arrays, whose elements start null.
        return new StringPair[size];
    }
}
