package com.raltetix.android.keyboard;

import android.content.Context;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

/**
 * The on-screen digit keyboard of the PIN screens. It sits in the screen's own layout instead of
 * an input method, so PIN digits never pass through the system keyboard; key previews start off
 * so pressed digits are not shown in popups.
 */
public class CustomKeyboardView extends KeyboardView {

    public CustomKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPreviewEnabled(false);
    }
}
