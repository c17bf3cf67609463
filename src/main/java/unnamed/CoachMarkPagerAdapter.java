package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.raltetix.android.R;

import java.util.List;
import java.util.Map;

/**
 * The pages of the coach marks: one per entry of the coach data, showing the drawables the entry names as
 * "image_bg" (the page) and "image_header" (above it). Next moves to the following page; on the last page it closes
 * the coach marks the way the back key does.
 */
public class CoachMarkPagerAdapter extends FragmentPagerAdapter {
    public List<String> titles;
    public List<Object> pages;
    public Context context;

    public CoachMarkPagerAdapter(FragmentManager fragmentManager, List<String> titles, List<Object> pages, Context context) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.titles = titles;
        this.pages = pages;
        this.context = context;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        Map<?, ?> page = (Map<?, ?>) pages.get(position);
        Bundle arguments = new Bundle();
        arguments.putInt("background", drawable(page.get("image_bg")));
        arguments.putInt("header", drawable(page.get("image_header")));
        arguments.putBoolean("last", position == getCount() - 1);
        Fragment fragment = new CoachPage();
        fragment.setArguments(arguments);
        return fragment;
    }

    /** The drawable named, or 0 when there is none. */
    public int drawable(Object name) {
        return name == null ? 0 : context.getResources().getIdentifier(name.toString(), "drawable", context.getPackageName());
    }

    /**
     * One coach-mark page.
     */
    public static class CoachPage extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.coach_mark_page, container, false);
            final Bundle arguments = getArguments();
            if (arguments.getInt("background") != 0) {
                ((ImageView) view.findViewById(R.id.coach_background)).setImageResource(arguments.getInt("background"));
            }
            if (arguments.getInt("header") != 0) {
                ((ImageView) view.findViewById(R.id.coach_header)).setImageResource(arguments.getInt("header"));
            }
            Button next = (Button) view.findViewById(R.id.coach_next);
            next.setText(arguments.getBoolean("last") ? R.string.home_coach_done : R.string.home_coach_next);
            next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (arguments.getBoolean("last")) {
                        getActivity().onBackPressed();
                    } else {
                        ViewPager pager = (ViewPager) getActivity().findViewById(R.id.pager);
                        pager.setCurrentItem(pager.getCurrentItem() + 1);
                    }
                }
            });
            return view;
        }
    }
}
