package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelWriter;

/**
 * A pair of strings that crosses processes as a safe parcel: the first string is field 1, the
 * second field 2.
 */
public final class StringPair implements Parcelable {
    public final String first;
    public final String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeString(parcel, 1, first, false);
        ParcelWriter.writeString(parcel, 2, second, false);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
