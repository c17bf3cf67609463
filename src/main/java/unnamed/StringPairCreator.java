package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.zy;

public final class StringPairCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        String first = null;
        String second = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (65535 & header) {
                case 1:
                    first = ParcelReader.readString(parcel, header);
                    continue;
                case 2:
                    second = ParcelReader.readString(parcel, header);
                    continue;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    continue;
            }
        }
        ParcelReader.checkEnd(parcel, end);
        return new zy(first, second);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zy[size];
    }
}
