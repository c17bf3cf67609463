/*
 * Works as a CoordinatorLayout behavior for a floating action button. It hides the button when a
 * nested scroll consumes a positive vertical distance and shows it when the scroll consumes a
 * negative one. onStartNestedScroll opts in to vertical scrolls so that onNestedScroll receives
 * them. The public locked flag blocks only the hiding path, so an upward scroll still shows the
 * button.
 */
package com.raltetix.android.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import unnamed.InitMarker;

public class FABBehaviour extends FloatingActionButton.Behavior
{
    /**
     * When true, downward scrolls leave the button as it is, while negative scrolls can still show
     * it.
     */
    public boolean locked = false;

    /**
     * Runs once, when the class is first loaded, before any behavior instance exists.
     */
    static
    {
        new InitMarker();
    }

    /**
     * Both arguments are ignored. This two-argument signature lets a layout name the behavior and
     * have it created.
     */
    public FABBehaviour(Context context, AttributeSet attrs)
    {
        super();
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed)
    {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);

        // Example: dyConsumed 12 hides a visible button, -5 shows a hidden one, and 0 changes
        // nothing. Only consumed scrolling counts, so unconsumed overscroll never toggles the
        // button.
        if (dyConsumed > 0 && !locked)
        {
            if (child.getVisibility() == View.VISIBLE)
            {
                child.hide(new FloatingActionButton.OnVisibilityChangedListener()
                {
                    @SuppressLint("RestrictedApi")
                    @Override
                    public void onHidden(FloatingActionButton button)
                    {
                        super.onHidden(button);
                        // INVISIBLE still counts as not VISIBLE, so the check below will call show()
                        // again on the next upward scroll.
                        button.setVisibility(View.INVISIBLE);
                    }
                });
            }
        }
        else if (dyConsumed < 0)
        {
            if (child.getVisibility() != View.VISIBLE)
            {
                child.show();
            }
        }
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View directTargetChild, View target, int nestedScrollAxes)
    {
        // Only exactly vertical (2) returns true without asking super. Combined axes, such as 3,
        // fall through to super.onStartNestedScroll.
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL || super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes);
    }
}
