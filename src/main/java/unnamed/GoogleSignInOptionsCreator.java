package unnamed;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.zzn;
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
        int end = ParcelReader.readHeader(parcel);

        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch(0xffff & header) {
                case 1:
                    versionCode = ParcelReader.readIntField(parcel, header);
                    break;
                case 2:
                    scopes = ParcelReader.readTypedList(parcel, header, Scope.CREATOR);
                    break;
                case 3:
                    account = ParcelReader.readParcelable(parcel, header, Account.CREATOR);
                    break;
                case 4:
                    booleanField4 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 5:
                    booleanField5 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 6:
                    booleanField6 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 7:
                    stringField7 = ParcelReader.readString(parcel, header);
                    break;
                case 8:
                    stringField8 = ParcelReader.readString(parcel, header);
                    break;
                case 9:
                    extensionList = ParcelReader.readTypedList(parcel, header, zzn.CREATOR);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
            }
        }

        ParcelReader.finishHeader(parcel, end);
        return new GoogleSignInOptions(versionCode, scopes, account, booleanField4, booleanField5, booleanField6, stringField7, stringField8, extensionList);
    }

    @Override
    public final Object[] newArray(int size) {
        return new GoogleSignInOptions[size];
    }
}
