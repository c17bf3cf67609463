package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StatusCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int paramInt) {
        return new Status[paramInt];
    }

    @Override
    public final Object createFromParcel(Parcel paramParcel) {
        PendingIntent localPendingIntent = null;
        int i = SafeParcelReader.validateObjectHeader(paramParcel);
        int j = 0;
        String str = null;
        int k = 0;
        while (paramParcel.dataPosition() < i) {
            int header = paramParcel.readInt();
            switch (0xFFFF & header) {
                case 1:
                    k = SafeParcelReader.readInt(paramParcel, header);
                    break;
                case 2:
                    str = SafeParcelReader.createString(paramParcel, header);
                    break;
                case 3:
                    localPendingIntent = (PendingIntent) SafeParcelReader.createParcelable(paramParcel, header, PendingIntent.CREATOR);
                    break;
                case 1000:
                    j = SafeParcelReader.readInt(paramParcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(paramParcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(paramParcel, i);
        return new Status(k, str, localPendingIntent);
    }
}
