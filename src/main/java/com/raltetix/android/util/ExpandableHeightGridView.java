/*
 * Measures a grid view normally or, when the expanded flag is set, at the full height of all its
 * rows. In the expanded case that height is also stored in the grid's own layout params, so the
 * grid is sized to its content rather than to the height its parent offers.
 */
package com.raltetix.android.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

public class ExpandableHeightGridView extends GridView
{

    /**
     * onMeasure reads this on each measure pass. Setting it does not request a new layout, so a
     * change takes effect at the next measure.
     */
    public boolean expanded = false;

    public ExpandableHeightGridView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public boolean isExpanded()
    {
        return expanded;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        if (isExpanded())
        {
            // Let the grid take as much height as it needs so that every row is shown
            int expandedHeightSpec = View.MeasureSpec.makeMeasureSpec(MEASURED_SIZE_MASK, View.MeasureSpec.AT_MOST);
            super.onMeasure(widthMeasureSpec, expandedHeightSpec);
            ViewGroup.LayoutParams params = getLayoutParams();
            // Storing the measured height keeps the full height for later layout passes. Layout
            // params must already be set at this point.
            params.height = getMeasuredHeight();
        }
        else
        {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setExpanded(boolean expanded)
    {
        this.expanded = expanded;
    }

}
