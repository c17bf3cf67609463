/*
 * Rebuilds GoogleSignInOptions from a Parcel written in the SafeParcel layout. After the object
 * header gives the end position, the loop reads one field header at a time and dispatches on its
 * field id. Each id fills one local variable. Any field not present keeps its default: false, null
 * or version 0. The constructor then receives all nine values at once. Unknown ids are skipped
 * rather than rejected, and the read must stop exactly at the end position.
 */
package unnamed;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

public final class GoogleSignInOptionsCreator implements Parcelable.Creator {
    public GoogleSignInOptionsCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        boolean idTokenRequested = false;
        boolean serverAuthCodeRequested = false;
        boolean forceCodeForRefreshToken = false;
        ArrayList scopes = null;
        Account account = null;
        String serverClientId = null;
        String hostedDomain = null;
        ArrayList extensionList = null;
        int versionCode = 0;
        // validateObjectHeader reads the object header and returns the parcel position where this
        // object's data stops; every field read below must stay before it.
        int end = SafeParcelReader.validateObjectHeader(parcel);

        // Each pass consumes exactly one field, header and payload, so dataPosition moves forward
        // until it reaches end.
        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch(0xffff & header) {
                case 1:
                    versionCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    scopes = SafeParcelReader.createTypedList(parcel, header, Scope.CREATOR);
                    break;
                case 3:
                    account = SafeParcelReader.createParcelable(parcel, header, Account.CREATOR);
                    break;
                case 4:
                    idTokenRequested = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 5:
                    serverAuthCodeRequested = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 6:
                    forceCodeForRefreshToken = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 7:
                    serverClientId = SafeParcelReader.createString(parcel, header);
                    break;
                case 8:
                    hostedDomain = SafeParcelReader.createString(parcel, header);
                    break;
                case 9:
                    extensionList = SafeParcelReader.createTypedList(parcel, header, GoogleSignInOptionsExtensionParcelable.CREATOR);
                    break;
                default:
                    // The field's size in its header lets an unrecognised id be stepped over, so
                    // extra fields do not break the read.
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }

        // Throws if the reads stopped anywhere other than the end position, so a field whose size
        // does not match its data is caught here.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new GoogleSignInOptions(versionCode, scopes, account, idTokenRequested, serverAuthCodeRequested, forceCodeForRefreshToken, serverClientId, hostedDomain, extensionList);
    }

    @Override
    public final Object[] newArray(int size) {
        // Needed by the Parcelable contract for reading arrays of this type; elements start out
        // null.
        return new GoogleSignInOptions[size];
    }
}
