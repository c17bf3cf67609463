package unnamed;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.raltetix.android.R;
import com.raltetix.android.main.WalletBaseActivity;

/**
 * One agent place as tabs (arguments "tabdata", "bank", "title", "backstate", as NearNewFragment
 * sends them); each tab shows that place's agent locations. Back returns to the agent list.
 */
public class TabFragment extends Fragment implements BackHandlerFragment {

    public View rootView;
    public String[] tabData = new String[]{"Plaza"};
    public int bank;
    public int backState;
    public String title = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.list_sumber_dana_layout, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            if (args.getStringArray("tabdata") != null) {
                tabData = args.getStringArray("tabdata");
            }
            bank = args.getInt("bank");
            backState = args.getInt("backstate");
            title = args.getString("title", "");
        }
        if (getActivity() instanceof AppCompatActivity
                && ((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(title);
        }
        if (getActivity() instanceof WalletBaseActivity) {
            Toolbar toolbar = ((WalletBaseActivity) getActivity()).toolbar;
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goBack();
                }
            });
        }
        ViewPager pager = (ViewPager) view.findViewById(R.id.rmpager);
        pager.setAdapter(new BankPagerAdapter(getChildFragmentManager(), tabData, bank, title));
        TabLayout tabs = (TabLayout) view.findViewById(R.id.rmindicator);
        tabs.setSelectedTabIndicatorColor(Color.parseColor("#FFFFFF"));
        tabs.setupWithViewPager(pager);
    }

    /** Back to the agent screen on its place list. */
    @Override
    public void goBack() {
        Bundle bundle = new Bundle();
        bundle.putInt("backstate", backState);
        bundle.putInt("pager_position", 0);
        Fragment fragment = new PagerFragment();
        fragment.setArguments(bundle);
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right);
        transaction.replace(R.id.main_frame, fragment, "TAG_FRAGMENT");
        transaction.commit();
    }

    @Override
    public void onCancel() {
    }
}
