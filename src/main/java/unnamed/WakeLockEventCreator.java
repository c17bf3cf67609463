package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.stats.WakeLockEvent;

import java.util.ArrayList;

public final class WakeLockEventCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        long field16 = 0;
        long field2 = field16;
        long field8 = field2;
        String field13 = null;
        ArrayList<String> field6 = null;
        String field4 = null;
        String field12 = null;
        String field17 = null;
        String field10 = null;
        int field1 = 0;
        int field5 = 0;
        int field11 = 0;
        int field14 = 0;
        float field15 = 0.0f;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (65535 & header) {
                case 1:
                    field1 = ParcelReader.readInt(parcel, header);
                    continue;
                case 2:
                    field2 = ParcelReader.readLong(parcel, header);
                    continue;
                case 4:
                    field4 = ParcelReader.readString(parcel, header);
                    continue;
                case 5:
                    field5 = ParcelReader.readInt(parcel, header);
                    continue;
                case 6:
                    field6 = ParcelReader.readStringList(parcel, header);
                    continue;
                case 8:
                    field8 = ParcelReader.readLong(parcel, header);
                    continue;
                case 10:
                    field10 = ParcelReader.readString(parcel, header);
                    continue;
                case 11:
                    field11 = ParcelReader.readInt(parcel, header);
                    continue;
                case 12:
                    field12 = ParcelReader.readString(parcel, header);
                    continue;
                case 13:
                    field13 = ParcelReader.readString(parcel, header);
                    continue;
                case 14:
                    field14 = ParcelReader.readInt(parcel, header);
                    continue;
                case 15:
                    field15 = ParcelReader.readFloat(parcel, header);
                    continue;
                case 16:
                    field16 = ParcelReader.readLong(parcel, header);
                    continue;
                case 17:
                    field17 = ParcelReader.readString(parcel, header);
                    continue;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    continue;
            }
        }
        ParcelReader.checkEnd(parcel, end);
        return new WakeLockEvent(field1, field2, field11, field4, field5, field6, field12, field8, field14, field10, field13, field15, field16, field17);
    }

    @Override
    public final Object[] newArray(int size) {
        return new WakeLockEvent[size];
    }
}
