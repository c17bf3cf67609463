/*
 * Shows a two-tab ViewPager inside the activity's main frame and also offers navigation back to a
 * dashboard. onCreateView must run first, because it inflates the layout and stores rootView.
 * onActivityCreated then reads the arguments, sets up the action bar and toolbar, attaches the
 * adapter, selects the starting page and links the TabLayout. Both goBack and the toolbar's
 * navigation click replace main_frame with a new DashboardFragment that carries the stored
 * backState. The inner adapter gives the first tab a backstate of 0 and the second tab the stored
 * value.
 */
package unnamed;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.raltetix.android.R;
import com.raltetix.android.main.WalletBaseActivity;
import com.google.android.material.tabs.TabLayout;

public class PagerFragment extends Fragment implements BackHandlerFragment, View.OnClickListener {

    public AppCompatActivity activity;
    /**
     * With no arguments this stays 1, the second tab. When arguments exist, Bundle.getInt returns
     * 0 for a missing "pager_position" key, which selects the first tab.
     */
    public int pagerPosition = 1;
    /**
     * Read from the arguments, then passed on to the dashboard when going back and to the second
     * tab's fragment.
     */
    public int backState;
    /**
     * The order must match TabPagerAdapter.getItem: index 0 is NearNewFragment and index 1 is
     * ShopFragment.
     */
    public static final String[] tabTitles = new String[]{"Plaza", "Loja"};
    public View rootView;
    public TabLayout tabLayout;

    @Override
    public void onResume() {
        super.onResume();
    }


    public final void setupViewPager(ViewPager viewPager) {
        // The child fragment manager makes the tab fragments nested children of this fragment, not
        // of the activity.
        viewPager.setAdapter(new TabPagerAdapter(getChildFragmentManager(), backState) );
    }

    // go back to main dashboard
    @Override
    public void goBack() {

        // Same transaction as the toolbar navigation listener, so the two paths must be kept in
        // step.
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();

        Bundle bundle = new Bundle();
        bundle.putInt("backstate", backState);
        Fragment targetFragment = new DashboardFragment();

        targetFragment.setArguments(bundle);

        // The transaction is committed without addToBackStack, so this fragment is not kept for a
        // later back press.
        fragmentTransaction.replace(R.id.main_frame, targetFragment, "TAG_FRAGMENT");
        fragmentTransaction.commit();

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        // Any exception during setup is only printed, and every step after the failing one is
        // skipped, which can leave the tabs unset.
        try {
            super.onActivityCreated(savedInstanceState);

            // The cast needs getActivity() to be an AppCompatActivity, and below a WalletBaseActivity; if it
            // is not, the ClassCastException is caught above.
            activity = (AppCompatActivity) getActivity();

            Bundle args = getArguments();
            if(args != null){
                backState = args.getInt("backstate");
                pagerPosition = args.getInt("pager_position");
            }

            // The title and back indicator are set before the toolbar menu is cleared and its
            // navigation listener replaced.
            activity.getSupportActionBar().setTitle("Agente");
            activity.getSupportActionBar().setHomeAsUpIndicator(R.drawable.abc_ic_ab_back_material);

            Toolbar toolbar = ((WalletBaseActivity) getActivity()).toolbar;
            toolbar.setVisibility(View.VISIBLE);
            Menu menu = toolbar.getMenu();
            menu.clear(); // clear previous menu

            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // go back to main dashboard

                    FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();

                    Bundle bundle = new Bundle();
                    bundle.putInt("backstate", backState);
                    Fragment targetFragment = new DashboardFragment();

                    targetFragment.setArguments(bundle);

                    fragmentTransaction.replace(R.id.main_frame, targetFragment, "TAG_FRAGMENT");
                    fragmentTransaction.commit();
                }
            });

            // rootView must already have been set by onCreateView.
            ViewPager viewPagerTab = (ViewPager) rootView.findViewById(R.id.rmpager);
            tabLayout = (TabLayout) rootView.findViewById(R.id.rmindicator);

            // The adapter must be attached before setCurrentItem and setupWithViewPager, because
            // both rely on its pages and titles.
            setupViewPager(viewPagerTab);
            tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#FFFFFF"));

            // 0 opens the NearNewFragment tab and 1 opens the ShopFragment tab.
            viewPagerTab.setCurrentItem(pagerPosition);

            // Give the TabLayout the ViewPager
            tabLayout.setupWithViewPager(viewPagerTab);

            // apply font
            CommonUtils.applyFont(getActivity(), rootView.findViewById(R.id.rmindicator), "fonts/dokuregular.ttf");
            // The same font asset goes to both the tab indicator and the pager views.
            CommonUtils.applyFont(getActivity(), rootView.findViewById(R.id.rmpager), "fonts/dokuregular.ttf");


        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.list_sumber_dana_layout, container, false);

        return rootView;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onCancel() {
    }

    /**
     * An inner class that reads the outer static tabTitles, so it has exactly two pages.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {

        /**
         * Copied at construction, so a later change to the fragment's backState does not reach
         * this adapter.
         */
        public int backState;

        public TabPagerAdapter(FragmentManager fm, int backState) {
            super(fm);
            this.backState = backState;
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // For example, "Plaza" is shown as "PLAZA".
            return tabTitles[position % tabTitles.length].toUpperCase();
        }

        @Override
        public Fragment getItem(int position) {
            Fragment mFragment = null;
            Bundle args;
            switch (position) {
                case 0:
                    mFragment = new NearNewFragment();
                    args = new Bundle();
                    // The first tab always gets backstate 0, whatever value the fragment received.
                    args.putInt("backstate", 0);
                    mFragment.setArguments(args);
                    break;
                case 1:
                    mFragment = new ShopFragment();
                    args = new Bundle();
                    args.putInt("backstate", backState);
                    mFragment.setArguments(args);
                    break;
            }
            return mFragment;
        }
    }

}
