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
        boolean booleanField4 = false;
        boolean booleanField5 = false;
        boolean booleanField6 = false;
        ArrayList scopes = null;
        Account account = null;
        String stringField7 = null;
        String stringField8 = null;
        ArrayList extensionList = null;
        int versionCode = 0;
        int end = SafeParcelReader.validateObjectHeader(parcel);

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
                    booleanField4 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 5:
                    booleanField5 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 6:
                    booleanField6 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 7:
                    stringField7 = SafeParcelReader.createString(parcel, header);
                    break;
                case 8:
                    stringField8 = SafeParcelReader.createString(parcel, header);
                    break;
                case 9:
                    extensionList = SafeParcelReader.createTypedList(parcel, header, GoogleSignInOptionsExtensionParcelable.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }

        SafeParcelReader.ensureAtEnd(parcel, end);
        return new GoogleSignInOptions(versionCode, scopes, account, booleanField4, booleanField5, booleanField6, stringField7, stringField8, extensionList);
    }

    @Override
    public final Object[] newArray(int size) {
        return new GoogleSignInOptions[size];
    }
}
