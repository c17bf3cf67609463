/*
 * Groups a lock-pattern login view's display modes with a parcelable snapshot of its state. The
 * outer class only serves as a namespace and cannot be instantiated.
 */
package com.raltetix.android.util;

import android.os.Parcel;
import android.view.View;

/**
 * The lock-pattern login view's display modes and the parcel snapshot of its state.
 */
public final class LockPatternLoginView {

    private LockPatternLoginView() {
    }

    public enum DisplayMode {

        /**
         * The pattern drawn is correct
         */
        Correct,

        Animate,

        /**
         * The pattern drawn is wrong
         */
        Wrong
    }

    public static class SavedState extends View.BaseSavedState {
        public final String pattern;
        public final int displayMode;
        public final boolean inputEnabled;
        public final boolean stealthMode;
        public final boolean hapticEnabled;

        /**
         * The write order must match the read order in SavedState(Parcel): a string, an int, then
         * three booleans boxed by writeValue. Reordering either side shifts every later field.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeString(pattern);
            dest.writeInt(displayMode);
            dest.writeValue(inputEnabled);
            dest.writeValue(stealthMode);
            dest.writeValue(hapticEnabled);
        }

        /** Constructor called from {@link #CREATOR} */
        public SavedState(Parcel in) {
            super(in);
            pattern = in.readString();
            displayMode = in.readInt();
            // writeValue stored boxed Booleans, so each value reads back as a Boolean. A null
            // loader uses the default class loader, which is enough for Boolean.
            inputEnabled = (Boolean) in.readValue(null);
            stealthMode = (Boolean) in.readValue(null);
            hapticEnabled = (Boolean) in.readValue(null);
        }

        /**
         * Parcel-based restoring looks up this static field to rebuild SavedState objects.
         * newArray only allocates an empty array of the requested size.
         */
        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }
}
