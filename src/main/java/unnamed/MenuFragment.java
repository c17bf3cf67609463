/*
 * Menu list screen with two transfer choices. Tapping a row replaces the main frame with the
 * matching transfer fragment, while the toolbar's navigation or goBack returns to
 * DashboardFragment. onCreateView inflates the layout into rootView, which onActivityCreated then
 * uses to show the app version. onActivityCreated also clears the pending values in AppConstants,
 * reads backState from the arguments, fills the adapter and sets up the toolbar. backState is read
 * from the incoming bundle and handed back to the dashboard.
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
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.ListFragment;

import com.raltetix.android.R;
import com.raltetix.android.main.WalletBaseActivity;
import com.raltetix.android.model.SubMenuItem;

public class MenuFragment extends ListFragment implements BackHandlerFragment {
	public View rootView;
	/**
	 * This fragment's own argument bundle, or a fresh one; click handlers write into it and pass
	 * the same object on to the next fragment.
	 */
	public Bundle arguments;
	public AppCompatActivity activity;
	public Toolbar toolbar;
	/**
	 * The backstate value received, 0 when absent; it is returned to DashboardFragment on back
	 * navigation.
	 */
	public int backState;

	@Override public void onResume() {
		super.onResume();
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		try {
			FragmentTransaction ft = getFragmentManager().beginTransaction();

			// Positions follow the order in which the items are added to the adapter in onActivityCreated.
			if (position == 0) {
				ft.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left);
				// The e-wallet row writes backstate 2 and menu into the shared bundle; the bank
				// row below writes stateback 2 instead and sets no menu.
				arguments.putInt("backstate", 2);
				Fragment fragment = new WalletTransferFragment();
				arguments.putString("menu", "Transferensia");
				fragment.setArguments(arguments);
				ft.replace(R.id.main_frame, fragment, "TAG_FRAGMENT");
				ft.commit();
			} else if (position == 1) {
				ft.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left);
				Fragment fragment = new BankTransferFragment();
				arguments.putInt("stateback", 2);
				fragment.setArguments(arguments);
				ft.replace(R.id.main_frame, fragment, "TAG_FRAGMENT");
				ft.commit();
			}

		} catch (Exception ex) {
			// Any exception while building the transaction is only printed, and the current screen
			// stays.
			ex.printStackTrace();
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		activity = (AppCompatActivity) getActivity();

		// Clears the shared pending number and note each time this screen's activity is created.
		AppConstants.pendingNumber = "";
		AppConstants.pendingNote = "";
		arguments = getArguments() != null ? getArguments() : new Bundle();
		if (arguments != null) {
			// getInt yields 0 when backstate is missing.
			backState = arguments.getInt("backstate");
		}
		// rootView comes from onCreateView, which runs before onActivityCreated.
		TextView textVersion = (TextView) rootView.findViewById(R.id.version);

		try {
			// If the package lookup fails, the version label keeps its layout text.
			PackageInfo pInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
			String version = "Versi " + pInfo.versionName;
			textVersion.setText(version);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		ArrayAdapter<SubMenuItem> itemsAdapter = new SubMenuAdapter(getActivity());
		// Both branches add the same two rows in this order, matching positions 0 and 1 in
		// onListItemClick.
		if (AppConstants.featureEnabled.equals(Boolean.TRUE)) {
			itemsAdapter.add(new SubMenuItem(R.drawable.ico_circle_transfer, "Ba Konta E-Wallet"));
			itemsAdapter.add(new SubMenuItem(R.drawable.ico_ls_bank, "Ba Konta Bankaria"));
		} else {
			itemsAdapter.add(new SubMenuItem(R.drawable.ico_circle_transfer, "Ba Konta E-Wallet"));
			itemsAdapter.add(new SubMenuItem(R.drawable.ico_ls_bank, "Ba Konta Bankaria"));
		}
		setListAdapter(itemsAdapter);
		activity.getSupportActionBar().setTitle("Transferensia");
		activity.getSupportActionBar().setHomeAsUpIndicator(R.drawable.abc_ic_ab_back_material);
		// Requires the host activity to be a WalletBaseActivity; otherwise this cast throws
		// ClassCastException.
		toolbar = ((WalletBaseActivity) getActivity()).toolbar;
		toolbar.setVisibility(View.VISIBLE);
		// Removes menu items left by the previous screen.
		toolbar.getMenu().clear();
		// Toolbar navigation and goBack both return to DashboardFragment, passing back the backstate
		// this fragment received.
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
				Bundle bundle = new Bundle();
				bundle.putInt("backstate", backState);
				Fragment newFragment = new DashboardFragment();
				newFragment.setArguments(bundle);
				ft.replace(R.id.main_frame, newFragment, "TAG_FRAGMENT");
				ft.commit();
			}
		});
		// Applies the font asset to the toolbar view.
		CommonUtils.applyFont(getActivity(), getActivity().findViewById(R.id.toolbar), "fonts/dokuregular.ttf");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// Inflated without a parent, so the root's XML layout params are not applied against the
		// container.
		rootView = inflater.inflate(R.layout.cashout_menu_list, null);

		return rootView;
	}

	@Override public void onDestroy() { super.onDestroy(); }

	@Override
	public void goBack() {
		// Performs the same transaction as the toolbar navigation listener in onActivityCreated.
		FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
		Bundle bundle = new Bundle();
		bundle.putInt("backstate", backState);
		Fragment newFragment = new DashboardFragment();
		newFragment.setArguments(bundle);
		ft.replace(R.id.main_frame, newFragment, "TAG_FRAGMENT");
		ft.commit();
	}

	@Override public void onCancel() { }

}
