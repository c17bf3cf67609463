package com.raltetix.android.complexgrid;

import android.content.Context;
import android.widget.ImageView;

/**
 * The strip a tile of a DynGridView is dropped on to delete it. It is shown only while a tile is dragged, and its
 * image level is 2 while the tile is over it and 0 otherwise (so a LevelListDrawable can show a hover picture).
 */
public class DeleteZone extends ImageView {

    public DeleteZone(Context context) {
        super(context);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setScaleType(ScaleType.CENTER);
        setVisibility(GONE);
    }

    /** Whether the screen point lies on the zone while it shows. */
    public boolean contains(int rawX, int rawY) {
        if (getVisibility() != VISIBLE) {
            return false;
        }
        int[] at = new int[2];
        getLocationOnScreen(at);
        return rawX >= at[0] && rawX < at[0] + getWidth() && rawY >= at[1] && rawY < at[1] + getHeight();
    }

    public void setHover(boolean hover) {
        setImageLevel(hover ? 2 : 0);
    }
}
