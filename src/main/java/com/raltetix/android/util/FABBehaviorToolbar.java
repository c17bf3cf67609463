package com.raltetix.android.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import java.lang.reflect.Method;

/**
 * Snackbar dependencies get the default handling. For an app bar the button is anchored to, it
 * calls child.hide() or child.show() depending on the button's position.
 */
public class FABBehaviorToolbar extends FloatingActionButton.Behavior {
    public FABBehaviorToolbar() {
    }

    /**
     * App bar changes are handled here but always report false.
     */
    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, FloatingActionButton child, View dependency) {
        if (dependency instanceof Snackbar.SnackbarLayout) {
            return super.onDependentViewChanged(parent, child, dependency);
        } else if (dependency instanceof AppBarLayout) {
            this.handleAppBarLayout(parent, (AppBarLayout) dependency, child);
            return false;
        } else {
            return false;
        }
    }

    public final boolean handleAppBarLayout(CoordinatorLayout parent, AppBarLayout dependency, FloatingActionButton child) {
        CoordinatorLayout.LayoutParams clp = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
        int dependencyId = dependency.getId();
        int targetId = clp.getAnchorId();
        // Only the app bar whose id matches clp.getAnchorId() is acted on. Any other app bar returns false.
        if (targetId == dependencyId) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
            int top;
            // If the reflective lookup, call or cast throws, neither hide() nor show() runs, but the
            // method still returns true.
            try {
                int minimumVisibleHeight;
                // The top edge without its margin. For example, top 120 with topMargin 16 gives
                // 104.
                top = child.getTop() - marginLayoutParams.topMargin;

                // The app bar's minimum visible height is not public, so it is read via reflection
                Method m = AppBarLayout.class.getDeclaredMethod("getMinimumHeightForVisibleOverlappingContent");
                m.setAccessible(true);
                Object result = m.invoke(dependency);

                minimumVisibleHeight = ((int) result);

                // A value at or below the app bar's reflected minimum calls hide(). A value above it
                // calls show().
                if (top <= minimumVisibleHeight) {
                    child.hide();
                } else {
                    child.show();
                }
            } catch (Exception e) {
            }

            return true;
        }
        return false;
    }

    /**
     * Ignores its arguments and behaves like the no-argument constructor.
     */
    public FABBehaviorToolbar(Context context, AttributeSet attrs) {
    }
}
