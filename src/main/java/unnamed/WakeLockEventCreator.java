/*
 * Rebuilds a WakeLockEvent from a parcel in SafeParcelable format. The low 16 bits of each field
 * header give a field id that picks the variable to fill. Fields missing from the parcel keep
 * their defaults of 0, 0.0f or null. Once the end position is reached, the collected values go to
 * the WakeLockEvent constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class WakeLockEventCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // The three longs are chained so that all of them start at 0.
        long timeout = 0;
        long timeMillis = timeout;
        long elapsedRealtime = timeMillis;
        String tag = null;
        ArrayList<String> callingPackages = null;
        String wakeLockName = null;
        String secondaryWakeLockName = null;
        String codePackage = null;
        String hostPackage = null;
        int versionCode = 0;
        int wakeLockType = 0;
        int eventType = 0;
        int deviceState = 0;
        float beginPowerPercentage = 0.0f;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Ids 3, 7 and 9 have no case, so like any unknown id they fall to the default branch
            // and are skipped, and parcels that carry extra fields still read.
            switch (65535 & header) {
                case 1:
                    versionCode = SafeParcelReader.readInt(parcel, header);
                    continue;
                case 2:
                    timeMillis = SafeParcelReader.readLong(parcel, header);
                    continue;
                case 4:
                    wakeLockName = SafeParcelReader.createString(parcel, header);
                    continue;
                case 5:
                    wakeLockType = SafeParcelReader.readInt(parcel, header);
                    continue;
                case 6:
                    callingPackages = SafeParcelReader.createStringList(parcel, header);
                    continue;
                case 8:
                    elapsedRealtime = SafeParcelReader.readLong(parcel, header);
                    continue;
                case 10:
                    hostPackage = SafeParcelReader.createString(parcel, header);
                    continue;
                case 11:
                    eventType = SafeParcelReader.readInt(parcel, header);
                    continue;
                case 12:
                    secondaryWakeLockName = SafeParcelReader.createString(parcel, header);
                    continue;
                case 13:
                    tag = SafeParcelReader.createString(parcel, header);
                    continue;
                case 14:
                    deviceState = SafeParcelReader.readInt(parcel, header);
                    continue;
                case 15:
                    beginPowerPercentage = SafeParcelReader.readFloat(parcel, header);
                    continue;
                case 16:
                    timeout = SafeParcelReader.readLong(parcel, header);
                    continue;
                case 17:
                    codePackage = SafeParcelReader.createString(parcel, header);
                    continue;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    continue;
            }
        }
        // Throws unless parsing ended exactly at the position that the object header gave.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Argument order follows the constructor, not the field ids: eventType (id 11) comes third
        // and hostPackage (id 10) tenth, so a change on either side has to be matched on the
        // other.
        return new WakeLockEvent(versionCode, timeMillis, eventType, wakeLockName, wakeLockType, callingPackages, secondaryWakeLockName, elapsedRealtime, deviceState, hostPackage, tag, beginPowerPercentage, timeout, codePackage);
    }

    @Override
    public final Object[] newArray(int size) {
        // Array factory for the Parcelable framework; its elements start null.
        return new WakeLockEvent[size];
    }
}
