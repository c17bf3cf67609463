package com.raltetix.android.util;

/**
 * How the drawn lock pattern is displayed.
 */
public enum LockPatternLoginView$DisplayMode {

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
