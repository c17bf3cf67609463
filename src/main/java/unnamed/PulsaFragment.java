package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.raltetix.android.R;
import com.raltetix.android.main.WalletBaseActivity;
import com.raltetix.android.model.ListPhoneModel;
import com.raltetix.android.model.PhoneDto;
import com.raltetix.android.model.PhoneFavorite;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen listing the saved phone numbers fetched by loadFavorites. Tapping a row opens
 * PulsaPaymentFragment and the add button opens NewPulsaFragment.
 */
public class PulsaFragment extends Fragment implements BackHandlerFragment {

	public enum LayoutType {
		GRID_LAYOUT_MANAGER, LINEAR_LAYOUT_MANAGER
	}

	/**
	 * Static, so it is shared by every instance and overwritten by both o0 and I0.
	 */
	public static AppCompatActivity hostActivity;
	public PulsaFragment fragment;
	public RecyclerView.LayoutManager layoutManager;
	public LayoutType layoutType;
	public View rootView;
	public FloatingActionButton addButton;
	public PhoneListAdapter adapter;
	public RecyclerView recyclerView;
	public SwipeRefreshLayout refreshLayout;
	public TextView emptyView;
	public Call<PhoneFavorite> phoneCall;
	public ProgressDialog progressDialog;
	public SharedPreferences loginPrefs;
	public Toolbar toolbar;
	public SessionStore session;
	public Bundle arguments;

	@Override
	public void I0(View view, Bundle bundle) {
		super.I0(view, bundle);
		loginPrefs = t().getSharedPreferences("LoginPrefs", Context.MODE_PRIVATE);
		refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_main);
		// Everything below, including the first load and the toolbar setup, runs only when
		// LoginPrefs holds "logged" under "logged".
		if (loginPrefs.getString("logged", "").equals("logged")) {
			hostActivity = (AppCompatActivity) t();
			// loadFavorites builds its own SessionStore, so it does not depend on the session
			// field assigned on the next line.
			loadFavorites();
			session = new SessionStore(t());
			TextView tv = (TextView) view.findViewById(R.id.txt_nominal);
			if (session.getPreferences().getString("balanceuser", "") != null)
				tv.setText(session.getPreferences().getString("balanceuser", ""));

			hostActivity.G().y("Sosa Pulsa");
			hostActivity.G().u(R.drawable.abc_ic_ab_back_material);
			toolbar = ((WalletBaseActivity) t()).toolbar;
			toolbar.setVisibility(View.VISIBLE);
			toolbar.getMenu().clear();
			// Toolbar navigation always returns to HomeFragment with backstate 0.
			toolbar.setNavigationOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					FragmentTransaction ft = t().v().a();
					Bundle bundle = new Bundle();
					bundle.putInt("backstate", 0);
					Fragment newFragment = new HomeFragment();
					newFragment.m1(bundle);
					ft.l(R.id.main_frame, newFragment, "TAG_FRAGMENT");
					ft.f();
				}
			});
			SessionStore se = new SessionStore(A());
			String tapay = se.getPreferences().getString("tl", "");
		}
	}

	@Override public void onCancel() { }

	public final void showEmptyView() {
		emptyView.setVisibility(View.VISIBLE);
		recyclerView.setVisibility(View.GONE);

	}

	public final void openPulsaMenu() {
		FragmentTransaction ft = F().a();
		ft.m(R.anim.slide_in_right, R.anim.slide_out_left);
		// This writes into this fragment's own argument bundle from o0, so "backstate" and "menu"
		// stay set on it after NewPulsaFragment receives it.
		arguments.putInt("backstate", 2);
		Fragment fragment = new NewPulsaFragment();
		arguments.putString("menu", "Pulsa");
		fragment.m1(arguments);
		ft.l(R.id.main_frame, fragment, "TAG_FRAGMENT");
		ft.f();
	}

	public static void onAddButtonClick(PulsaFragment inst) {
		inst.openPulsaMenu();
	}

	public static PulsaFragment getFragment(PulsaFragment inst) {
		return inst.fragment;
	}

	public static SwipeRefreshLayout getRefreshLayout(PulsaFragment inst) {
		return inst.refreshLayout;
	}

	public void showFavorites(List<ListPhoneModel> results) {
		progressDialog = ProgressDialog.show(t(), "Loading. .", "Halo Favor Hein...");

		progressDialog.show();

		try {
			// The empty view is shown first, so an empty list leaves it visible. Only a non-empty
			// list swaps it for the recycler.
			showEmptyView();
			if (!results.isEmpty()) {
				emptyView.setVisibility(View.GONE);
				recyclerView.setVisibility(View.VISIBLE);
				adapter = new PhoneListAdapter(recyclerView, t(), results);
				recyclerView.setAdapter(adapter);
				adapter.g();
				recyclerView.k(new RecyclerItemClickListener(t(), new RecyclerItemClickListener.OnItemClickListener() {
					@Override
					public void onItemClick(View view, int position) {
						// Number and note are read from the tapped row's text views, not from the
						// results list.
						TextView phoneM = (TextView) view.findViewById(R.id.txt);
						String str = phoneM.getText().toString();

						TextView myTextView = (TextView) view.findViewById(R.id.puname);
						String mystr = myTextView.getText().toString();

						System.out.println("nomor :" + str);
						System.out.println("name :" + mystr);

						FragmentTransaction ft;
						if (t() != null) {
							ft = t().v().a();
						} else {
							ft = null;
						}
						Bundle bundle = new Bundle();
						bundle.putString("nohp", str);
						// PulsaPaymentFragment reads these keys. "statussimpan" is stored as the
						// string "false", not as a boolean.
						bundle.putInt("statusfav", 1);
						bundle.putInt("stateback", 2);
						bundle.putString("statussimpan", "false");
						bundle.putString("getNotes", mystr);
						Fragment newFragment = new PulsaPaymentFragment();
						newFragment.m1(bundle);
						ft.l(R.id.main_frame, newFragment, "TAG_FRAGMENT");
						ft.f();

					}
				}));
			}
			// The dialog is dismissed on both the normal path and the exception path.
			progressDialog.dismiss();
		} catch (Exception e) {
			showEmptyView();
			progressDialog.dismiss();
		}

	}

	public void loadFavorites() {

		try {
			SessionStore session = new SessionStore(t());
			String tlpay = "https://wallet.example/";
			String momoid = session.getPreferences().getString("loginid", "");
			String mac = "tet";
			phoneCall = ApiClient.getApi(tlpay).getListPhone(momoid, mac);
			phoneCall.enqueue(new Callback<PhoneFavorite>() {
				@Override public void onResponse(Call<PhoneFavorite> call, Response<PhoneFavorite> response) {
					// The refresh indicator stops on any HTTP response, successful or not.
					getRefreshLayout(PulsaFragment.this).setRefreshing(false);
					if (response.isSuccessful()) {
						// Only response code "0000" rebuilds the list. Codes "0016" and "0017"
						// show the session-expired dialog, and any other code changes nothing on
						// screen.
						if (response.body().getResponseCode().equalsIgnoreCase("0000")) {

							PhoneFavorite mPhone = response.body();
							List<ListPhoneModel> modelList = new ArrayList<ListPhoneModel>();
							ListPhoneModel model;
							// Each PhoneDto maps its contact name to the note and its phone number
							// to the number.
							for (PhoneDto phoneDto : mPhone.getListPhone()) {
								model = new ListPhoneModel();
								model.setphonenote(phoneDto.getContactName());
								model.setphonenumber(phoneDto.getPhoneNumber());
								modelList.add(model);
							}
							showFavorites(modelList);
						} else {
							if ("0017".equals(response.body().getResponseCode()) || "0016".equals(response.body().getResponseCode())) {
								CommonUtils.showSessionExpiredDialog(t());
							}
						}
					} else {
						getRefreshLayout(PulsaFragment.this).setRefreshing(false);
						// The call is cancelled here, so a later onFailure for the same call finds
						// it cancelled and raises no second alert.
						call.cancel();
						CommonUtils.showOkAlert(t(), M().getString(R.string.Warning_ResponServer_Error), "Aktivitas");
					}
				}

				@Override public void onFailure(Call<PhoneFavorite> call, Throwable t) {

					// Failures of a call that is already cancelled show no alert and leave the
					// refresh indicator as it is.
					if (!call.isCanceled()) {
						getRefreshLayout(PulsaFragment.this).setRefreshing(false);
						call.cancel();
						CommonUtils.showOkAlert(t(), M().getString(R.string.Warning_ResponServer_Error), "Aktivitas");
					}
				}

			});
		} catch (Exception e) {
			// Exceptions while building or enqueuing the request are only printed, and the refresh
			// indicator is not stopped.
			e.printStackTrace();
		}
	}

	public void applyLayoutType(LayoutType layoutType) {
		int scrollPosition = 0;
		// If a layout manager has already been set, get current scroll position.
		if (recyclerView.getLayoutManager() != null) {
			// The cast holds for both managers set below, because GridLayoutManager extends
			// LinearLayoutManager.
			scrollPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).Q1();
		}

		switch (layoutType) {
		case GRID_LAYOUT_MANAGER:
			// Two columns.
			layoutManager = new GridLayoutManager(t(), 2);
			this.layoutType = LayoutType.GRID_LAYOUT_MANAGER;
			break;
		case LINEAR_LAYOUT_MANAGER:
			layoutManager = new LinearLayoutManager(t());
			this.layoutType = LayoutType.LINEAR_LAYOUT_MANAGER;
			break;
		// Handled the same way as the linear case.
		default:
			layoutManager = new LinearLayoutManager(t());
			this.layoutType = LayoutType.LINEAR_LAYOUT_MANAGER;
		}

		recyclerView.setLayoutManager(layoutManager);
		// Restores the scroll position read above, or 0 when no manager was set yet.
		recyclerView.j1(scrollPosition);
	}

	@Override
	public void e0(Bundle savedInstanceState) {
		super.e0(savedInstanceState);
		// On swipe, runs a transaction on this fragment through getFragment and then reloads the
		// list.
		refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				FragmentTransaction ft = F().a();
				ft.i(getFragment(PulsaFragment.this));
				ft.e(getFragment(PulsaFragment.this));
				ft.f();
				loadFavorites();
			}
		});
	}

	/**
	 * Back requests do nothing here. Leaving goes through the toolbar, the add button or a row
	 * tap.
	 */
	@Override
	public void goBack() {

	}

	@Override
	public View o0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.beli_pulsa_dashboard_layout, null);

		emptyView = (TextView) rootView.findViewById(R.id.empty_view);
		// Self-reference, read back by getFragment in the refresh listener.
		fragment = PulsaFragment.this;
		arguments = y();

		addButton = (FloatingActionButton) rootView.findViewById(R.id.imgNewReq);
		hostActivity = (AppCompatActivity) t();
		recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
		layoutManager = new LinearLayoutManager(t());
		layoutType = LayoutType.LINEAR_LAYOUT_MANAGER;

		if (savedInstanceState != null) {
			// Restores the type saved under "layoutManager" before applyLayoutType uses it.
			layoutType = (LayoutType) savedInstanceState.getSerializable("layoutManager");
		}
		applyLayoutType(layoutType);
		addButton.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View view) {
				PulsaFragment.onAddButtonClick(PulsaFragment.this);

			}
		});
		return rootView;

	}

}
