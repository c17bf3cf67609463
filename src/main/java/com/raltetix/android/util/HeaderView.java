/*
 * Header layout holding a photo, a name and a last-seen line. onFinishInflate looks up the three
 * child views by id, and only after that can setHeaderData and setTextSize write into them.
 */
package com.raltetix.android.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltetix.android.R;

public class HeaderView extends LinearLayout
{
    public ImageView photo;
    public TextView name;
    public TextView lastSeen;

    public HeaderView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    /**
     * The fields are null until onFinishInflate has run, so calling this earlier throws.
     */
    public void setHeaderData(String _name, String _lastSeen, Drawable _photo)
    {
        name.setText(_name);
        lastSeen.setText(_lastSeen);
        photo.setImageDrawable(_photo);
    }

    @Override
    public void onFinishInflate()
    {
        super.onFinishInflate();

        name = (TextView) findViewById(R.id.name);
        lastSeen = (TextView) findViewById(R.id.last_seen);
        photo = (ImageView) findViewById(R.id.photo2);
    }

    /**
     * The size is in raw pixels, not scaled sp. Only the name changes, while the last-seen text
     * keeps its size.
     */
    public void setTextSize(float size) {
        name.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
}
