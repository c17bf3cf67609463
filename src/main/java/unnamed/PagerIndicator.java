package unnamed;

import androidx.viewpager.widget.ViewPager;

/**
 * A view that shows which page of a ViewPager is on screen. It listens to the pager itself and passes the pager's
 * page changes on to the listener set on it.
 */
public interface PagerIndicator extends ViewPager.OnPageChangeListener {
    void setViewPager(ViewPager pager);

    void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);
}
