/*
 * Parcelable creator for OneoffTask: reading delegates to OneoffTask's Parcel constructor, and
 * newArray returns a typed array.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.gcm.OneoffTask;

public final class OneoffTaskCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel in) {
        return new OneoffTask(in, null);
    }

    @Override
    public final Object[] newArray(int size) {
        return new OneoffTask[size];
    }
}
