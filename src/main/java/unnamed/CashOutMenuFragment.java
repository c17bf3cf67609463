/*
 * Builds the cash-out menu list and routes each tap to the fragment for that entry, passing along
 * the Bundle it was given. onCreateView inflates the layout into rootView, and onActivityCreated
 * then fills that view with the version label and menu entries and sets up the toolbar, so it
 * depends on rootView already being set. The backState read from the arguments is kept in a field
 * and returned to DashboardFragment by both the toolbar navigation listener and goBack.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.ListFragment;

import com.raltetix.android.R;
import com.raltetix.android.main.WalletBaseActivity;
import com.raltetix.android.model.SubMenuItem;

/**
 * A two-entry menu (the extended menu adds the top-up token). Each entry opens its own fragment, and back always leads to DashboardFragment.
 */
public class CashOutMenuFragment extends ListFragment implements BackHandlerFragment {

    public View rootView;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Activity
        activity = (AppCompatActivity) getActivity();

        // Resets the shared static entry fields to empty each time this menu is created.
        AppConstants.inputCode = "";
        AppConstants.inputCodeConfirm = "";

        // Menghandle back
        Bundle argument = getArguments();
        // The incoming Bundle (an empty one without arguments) is kept and later changed in place,
        // then passed on to whichever menu target is tapped. Without arguments, backState stays 0.
        arguments = argument != null ? argument : new Bundle();
        if (argument != null)
            backState = argument.getInt("backstate");

        // Set Version
        TextView mVersi = (TextView) rootView.findViewById(R.id.version);
        // For a versionName of "1.2" the label reads "Versi 1.2"; if the package lookup fails, the
        // label keeps its layout text.
        try {
            PackageInfo pInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
            String version = pInfo.versionName;
            mVersi.setText("Versi " + version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // set menu
        ArrayAdapter<SubMenuItem> mAdapter = new SubMenuAdapter(getActivity());

        // List positions matter to onListItemClick: 0 is cash from agent, 1 is bank account, and 2
        // (top up) exists only in the extended list.
        if (AppConstants.showExtendedMenu.equals(Boolean.TRUE)) {
            mAdapter.add(new SubMenuItem(R.drawable.ico_circle_tariktunai, "Kas husi Agente"));
            mAdapter.add(new SubMenuItem(R.drawable.ico_ls_bank, "Hatama ba Konta Bankaria"));
            mAdapter.add(new SubMenuItem(R.drawable.ico_circle_topup, "Top Up"));
        } else {
            mAdapter.add(new SubMenuItem(R.drawable.ico_circle_tariktunai, "Kas husi Agente"));
            mAdapter.add(new SubMenuItem(R.drawable.ico_ls_bank, "Hatama ba Konta Bankaria"));
        }
        setListAdapter(mAdapter);

        // Toolbar
        activity.getSupportActionBar().setTitle("Dada Osan");
        activity.getSupportActionBar().setHomeAsUpIndicator(R.drawable.abc_ic_ab_back_material);

        // get Toolbar from Activity
        toolbar = ((WalletBaseActivity) getActivity()).toolbar;
        toolbar.setVisibility(View.VISIBLE);
        // Removes any menu items the toolbar still carries, so this screen shows none.
        toolbar.getMenu().clear();

        // Performs the same replacement as goBack, so the toolbar arrow and the back handler both
        // lead to the same place.
        toolbar.setNavigationOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();

                        Bundle param = new Bundle();
                        param.putInt("backstate", backState);

                        Fragment mFragment = new DashboardFragment();
                        mFragment.setArguments(param);
                        ft.replace(R.id.main_frame, mFragment, "TAG_FRAGMENT");
                        ft.commit();
                    }
                }
        );

        // typeface
        CommonUtils.applyFont(getActivity(), getActivity().findViewById(R.id.toolbar), "fonts/dokuregular.ttf");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is stored here because onActivityCreated looks up the version label through it
        // afterwards.
        rootView = inflater.inflate(R.layout.cashout_menu_list, null);
        return rootView;
    }

    /**
     * Holds the "backstate" argument, or 0 when no arguments were given, and is handed on
     * unchanged to DashboardFragment.
     */
    public int backState;

    public AppCompatActivity activity;

    /**
     * The one Bundle shared by all taps; each tap writes its keys into it before passing it to the
     * new fragment.
     */
    public Bundle arguments;

    public Toolbar toolbar;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Cancelling does nothing on this screen.
     */
    @Override
    public void onCancel() {

    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        try {
            FragmentManager fm = getFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            // Positions 0 and 2 open the same ShoppingFragment and differ only in the "menu"
            // string, for example "Top Up" for position 2.
            if (position == 0 || position == 2) {
                ft.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left);

                Fragment currentFragment = new ShoppingFragment();
                arguments.putInt("backstate", 2);
                arguments.putString("menu", position == 0 ? "Dada Osan" : "Top Up");
                currentFragment.setArguments(arguments);
                ft.replace(R.id.main_frame, currentFragment, "TAG_FRAGMENT");
                ft.commit();
            } else if (position == 1) {
                ft.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left);

                Fragment currentFragment = new CashOutBankTransferFragment();
                // The bank transfer screen receives its value of 2 under the key "stateback", not
                // "backstate".
                arguments.putInt("stateback", 2);
                currentFragment.setArguments(arguments);
                ft.replace(R.id.main_frame, currentFragment, "TAG_FRAGMENT");
                ft.commit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called through BackHandlerFragment; swaps in DashboardFragment with the stored backState,
     * just like the toolbar arrow.
     */
    @Override
    public void goBack() {
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        Bundle param = new Bundle();
        param.putInt("backstate", backState);
        Fragment currentFragment = new DashboardFragment();
        currentFragment.setArguments(param);
        ft.replace(R.id.main_frame, currentFragment, "TAG_FRAGMENT");
        ft.commit();
    }

}
