package com.raltetix.android.util;

import android.os.Parcel;
import android.view.View;

/**
 * Parcel snapshot of the lock-pattern view's state.
 */
public class LockPatternLoginView$SavedState extends View.BaseSavedState {
        public final String pattern;
        public final int displayMode;
        public final boolean inputEnabled;
        public final boolean stealthMode;
        public final boolean hapticEnabled;

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Fields are written in this order and must be read back in the same order in the
            // Parcel constructor. A change to one side needs the matching change on the other.
            super.writeToParcel(dest, flags);
            dest.writeString(pattern);
            dest.writeInt(displayMode);
            // writeValue boxes each boolean with a type tag. readValue(null) is enough to read a
            // Boolean back.
            dest.writeValue(inputEnabled);
            dest.writeValue(stealthMode);
            dest.writeValue(hapticEnabled);
        }

        /** Constructor called from {@link #CREATOR} */
        public LockPatternLoginView$SavedState(Parcel in) {
            super(in);
            // Returns null if null was written.
            pattern = in.readString();
            displayMode = in.readInt();
            inputEnabled = (Boolean) in.readValue(null);
            stealthMode = (Boolean) in.readValue(null);
            hapticEnabled = (Boolean) in.readValue(null);
        }

        public static final Creator<LockPatternLoginView$SavedState> CREATOR = new Creator<LockPatternLoginView$SavedState>() {
            @Override public LockPatternLoginView$SavedState createFromParcel(Parcel in) {
                return new LockPatternLoginView$SavedState(in);
            }

            @Override public LockPatternLoginView$SavedState[] newArray(int size) {
                return new LockPatternLoginView$SavedState[size];
            }
        };
    }
