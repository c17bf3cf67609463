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

import com.raltetix.android.R;
import com.raltetix.android.main.WalletBaseActivity;
import com.raltetix.android.model.SubMenuItem;

/**
 * Transfer menu. Tapping row 0 opens WalletTransferFragment and row 1 opens BankTransferFragment.
 */
public class MenuFragment extends BaseFragment implements BackHandlerFragment {
	public View rootView;
	public Bundle arguments;
	public AppCompatActivity activity;
	public Toolbar toolbar;
	public int backState;

	@Override public void E0() {
		super.E0();
	}

	@Override
	public void E1(ListView l, View v, int position, long id) {
		try {
			FragmentTransaction ft = F().a();

			// Positions follow the order in which the items are added to the adapter in e0.
			if (position == 0) {
				ft.m(R.anim.slide_in_right, R.anim.slide_out_left);
				// Writes into this fragment's own bundle. The wallet screen gets "backstate" and
				// "menu", while the bank screen gets "stateback" instead.
				arguments.putInt("backstate", 2);
				Fragment fragment = new WalletTransferFragment();
				arguments.putString("menu", "Transferensia");
				fragment.m1(arguments);
				ft.l(R.id.main_frame, fragment, "TAG_FRAGMENT");
				ft.f();
			} else if (position == 1) {
				ft.m(R.anim.slide_in_right, R.anim.slide_out_left);
				Fragment fragment = new BankTransferFragment();
				arguments.putInt("stateback", 2);
				fragment.m1(arguments);
				ft.l(R.id.main_frame, fragment, "TAG_FRAGMENT");
				ft.f();
			}

		} catch (Exception ex) {
			// Any exception during navigation is only printed, and the menu stays open.
			ex.printStackTrace();
		}
	}

	@Override
	public void e0(Bundle savedInstanceState) {
		super.e0(savedInstanceState);
		activity = (AppCompatActivity) t();

		// Clears the pending number and note every time this runs.
		AppConstants.pendingNumber = "";
		AppConstants.pendingNote = "";
		arguments = y();
		// backState stays 0 when there are no arguments.
		if (arguments != null) {
			backState = arguments.getInt("backstate");
		}
		TextView textVersion = (TextView) rootView.findViewById(R.id.version);

		try {
			PackageInfo pInfo = t().getPackageManager().getPackageInfo(t().getPackageName(), 0);
			String version = "Versi " + pInfo.versionName;
			textVersion.setText(version);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		ArrayAdapter<SubMenuItem> itemsAdapter = new SubMenuAdapter(t());
		if (AppConstants.featureEnabled.equals(Boolean.TRUE)) {
			itemsAdapter.add(new SubMenuItem(R.drawable.ico_circle_transfer, "Ba Konta E-Wallet"));
			itemsAdapter.add(new SubMenuItem(R.drawable.ico_ls_bank, "Ba Konta Bankaria"));
		} else {
			itemsAdapter.add(new SubMenuItem(R.drawable.ico_circle_transfer, "Ba Konta E-Wallet"));
			itemsAdapter.add(new SubMenuItem(R.drawable.ico_ls_bank, "Ba Konta Bankaria"));
		}
		F1(itemsAdapter);
		activity.G().y("Transferensia");
		activity.G().u(R.drawable.abc_ic_ab_back_material);
		toolbar = ((WalletBaseActivity) t()).toolbar;
		toolbar.setVisibility(View.VISIBLE);
		toolbar.getMenu().clear();
		// Toolbar navigation and goBack both return to HomeFragment, passing back the backstate
		// this fragment received.
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				FragmentTransaction ft = t().v().a();
				Bundle bundle = new Bundle();
				bundle.putInt("backstate", backState);
				Fragment newFragment = new HomeFragment();
				newFragment.m1(bundle);
				ft.l(R.id.main_frame, newFragment, "TAG_FRAGMENT");
				ft.f();
			}
		});
		CommonUtils.applyFont(t(), t().findViewById(com.google.android.gms.R.id.toolbar), "fonts/dokuregular.ttf");
	}

	@Override
	public View o0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		rootView = inflater.inflate(R.layout.cashout_menu_list, null);

		return rootView;
	}

	@Override public void p0() { super.p0(); }

	@Override
	public void goBack() {
		FragmentTransaction ft = t().v().a();
		Bundle bundle = new Bundle();
		bundle.putInt("backstate", backState);
		Fragment newFragment = new HomeFragment();
		newFragment.m1(bundle);
		ft.l(R.id.main_frame, newFragment, "TAG_FRAGMENT");
		ft.f();
	}

	@Override public void onCancel() { }

}
