package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class WakeLockEventCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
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
                    field1 = SafeParcelReader.readInt(parcel, header);
                    continue;
                case 2:
                    field2 = SafeParcelReader.readLong(parcel, header);
                    continue;
                case 4:
                    field4 = SafeParcelReader.createString(parcel, header);
                    continue;
                case 5:
                    field5 = SafeParcelReader.readInt(parcel, header);
                    continue;
                case 6:
                    field6 = SafeParcelReader.createStringList(parcel, header);
                    continue;
                case 8:
                    field8 = SafeParcelReader.readLong(parcel, header);
                    continue;
                case 10:
                    field10 = SafeParcelReader.createString(parcel, header);
                    continue;
                case 11:
                    field11 = SafeParcelReader.readInt(parcel, header);
                    continue;
                case 12:
                    field12 = SafeParcelReader.createString(parcel, header);
                    continue;
                case 13:
                    field13 = SafeParcelReader.createString(parcel, header);
                    continue;
                case 14:
                    field14 = SafeParcelReader.readInt(parcel, header);
                    continue;
                case 15:
                    field15 = SafeParcelReader.readFloat(parcel, header);
                    continue;
                case 16:
                    field16 = SafeParcelReader.readLong(parcel, header);
                    continue;
                case 17:
                    field17 = SafeParcelReader.createString(parcel, header);
                    continue;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    continue;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new WakeLockEvent(field1, field2, field11, field4, field5, field6, field12, field8, field14, field10, field13, field15, field16, field17);
    }

    @Override
    public final Object[] newArray(int size) {
        return new WakeLockEvent[size];
    }
}
