// Stands in for play-services-gcm's OneoffTask (the library is served by no registry).
package com.google.android.gms.gcm;

import android.os.Parcel;

/**
 * A task that runs once inside a window of seconds. It reads itself from a parcel in the library's
 * order: service name, tag, update-current and persisted flags, window start, window end.
 */
public class OneoffTask {
    public final String serviceName;
    public final String tag;
    public final boolean updateCurrent;
    public final boolean persisted;
    public final long windowStart;
    public final long windowEnd;

    /** The second argument only tells this constructor apart and is always null. */
    public OneoffTask(Parcel in, Void unused) {
        serviceName = in.readString();
        tag = in.readString();
        updateCurrent = in.readInt() == 1;
        persisted = in.readInt() == 1;
        windowStart = in.readLong();
        windowEnd = in.readLong();
    }
}
