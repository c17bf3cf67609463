package com.raltetix.android.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.EditText;

/**
 * An EditText in the app's text font (assets/fonts/dokuregular.ttf), like the labels that
 * CommonUtils.applyFont styles around it.
 */
public class StyledEditText extends EditText {

    private static final String FONT_PATH = "fonts/dokuregular.ttf";

    public StyledEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(context);
    }

    private void applyFont(Context context) {
        if (isInEditMode()) {
            return;
        }
        try {
            setTypeface(Typeface.createFromAsset(context.getAssets(), FONT_PATH));
        } catch (RuntimeException e) {
            Log.e("StyledEditText", "Font " + FONT_PATH + " could not be loaded", e);
        }
    }
}
