/*
 * Shows the signed-in user's saved phone numbers in a RecyclerView, with swipe-to-refresh and a
 * toolbar that returns to the dashboard. onCreateView inflates the layout and wires the add
 * button. onViewCreated checks the login flag before starting loadFavorites and setting up the
 * balance and toolbar, and onActivityCreated attaches the refresh listener. loadFavorites runs an
 * asynchronous Retrofit request whose success callback maps entries into ListPhoneModel rows for
 * showFavorites. The chosen LayoutType survives recreation through onSaveInstanceState.
 */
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
import androidx.fragment.app.FragmentTransaction;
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
 * PulsaBillerFragment and the add button opens NewPulsaFragment.
 */
public class PulsaFragment extends Fragment implements BackHandlerFragment {

	/**
	 * Layout choices understood by applyLayoutType; the current value is saved and restored under
	 * the key layoutManager.
	 */
	public enum LayoutType {
		GRID_LAYOUT_MANAGER, LINEAR_LAYOUT_MANAGER
	}

	/**
	 * Static, so it is shared by every instance and overwritten by both onCreateView and onViewCreated.
	 */
	public static AppCompatActivity hostActivity;
	/**
	 * Self-reference set in onCreateView; the refresh listener reaches it through getFragment to
	 * detach and re-attach this fragment.
	 */
	public PulsaFragment fragment;
	public RecyclerView.LayoutManager layoutManager;
	public LayoutType layoutType;
	public View rootView;
	public FloatingActionButton addButton;
	/**
	 * Replaced with a new adapter on every non-empty result in showFavorites.
	 */
	public PhoneListAdapter adapter;
	public RecyclerView recyclerView;
	public SwipeRefreshLayout refreshLayout;
	public TextView emptyView;
	/**
	 * Holds the most recent favourites request; each loadFavorites call overwrites it.
	 */
	public Call<PhoneFavorite> phoneCall;
	public ProgressDialog progressDialog;
	public SharedPreferences loginPrefs;
	public Toolbar toolbar;
	public SessionManager session;
	/**
	 * Same bundle object as getArguments(), which can be null; openPulsaMenu writes into it, so it
	 * needs the fragment to have been created with arguments.
	 */
	public Bundle arguments;

	@Override
	public void onViewCreated(View view, Bundle bundle) {
		super.onViewCreated(view, bundle);
		// Private preferences file whose logged entry gates all of the setup below.
		loginPrefs = getActivity().getSharedPreferences("LoginPrefs", Context.MODE_PRIVATE);
		refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_main);
		// Only the exact string logged enables loading and toolbar setup. With any other value or
		// none, the list stays as inflated and the toolbar is left untouched.
		if (loginPrefs.getString("logged", "").equals("logged")) {
			hostActivity = (AppCompatActivity) getActivity();
			// loadFavorites builds its own SessionManager, so it does not depend on the session
			// field assigned on the next line.
			loadFavorites();
			session = new SessionManager(getActivity());
			// The balance is shown as the stored string, empty when balanceuser was never saved.
			TextView tv = (TextView) view.findViewById(R.id.txt_nominal);
			if (session.getPreferences().getString("balanceuser", "") != null)
				tv.setText(session.getPreferences().getString("balanceuser", ""));

			hostActivity.getSupportActionBar().setTitle("Sosa Pulsa");
			hostActivity.getSupportActionBar().setHomeAsUpIndicator(R.drawable.abc_ic_ab_back_material);
			// Requires the host activity to be a WalletBaseActivity; otherwise this cast throws
			// ClassCastException.
			toolbar = ((WalletBaseActivity) getActivity()).toolbar;
			toolbar.setVisibility(View.VISIBLE);
			// Removes menu items left by the previous screen.
			toolbar.getMenu().clear();
			// Toolbar navigation always returns to DashboardFragment with backstate 0.
			toolbar.setNavigationOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
					Bundle bundle = new Bundle();
					bundle.putInt("backstate", 0);
					Fragment newFragment = new DashboardFragment();
					newFragment.setArguments(bundle);
					ft.replace(R.id.main_frame, newFragment, "TAG_FRAGMENT");
					ft.commit();
				}
			});
			SessionManager se = new SessionManager(getContext());
			String tapay = se.getPreferences().getString("tl", "");
			// Launches the coach-mark activity whenever CommonUtils.loadObject returns null for
			// beliPulsaCoach.
			if (CommonUtils.loadObject("beliPulsaCoach", getActivity()) == null) startActivity(new android.content.Intent(getActivity(), com.raltetix.android.activity.Coach_Mark_Pulsa_Activity.class));
		}
	}

	@Override public void onCancel() { }

	/**
	 * Hides the list and shows the empty-state text; showFavorites calls it first and swaps back
	 * only for non-empty results.
	 */
	public final void showEmptyView() {
		emptyView.setVisibility(View.VISIBLE);
		recyclerView.setVisibility(View.GONE);

	}

	public final void openPulsaMenu() {
		FragmentTransaction ft = getFragmentManager().beginTransaction();
		ft.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left);
		// This writes into this fragment's own argument bundle from onCreateView, so "backstate" and "menu"
		// stay set on it after NewPulsaFragment receives it.
		arguments.putInt("backstate", 2);
		Fragment fragment = new NewPulsaFragment();
		arguments.putString("menu", "Pulsa");
		fragment.setArguments(arguments);
		ft.replace(R.id.main_frame, fragment, "TAG_FRAGMENT");
		ft.commit();
	}

	/**
	 * These static accessors let the anonymous listeners reach instance members through an
	 * explicit instance argument.
	 */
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
		// ProgressDialog.show creates and displays the dialog; it is dismissed on both the normal
		// and the exception path below.
		progressDialog = ProgressDialog.show(getActivity(), "Loading. .", "Halo Favor Hein...");

		progressDialog.show();

		try {
			// Starting from the empty view means an empty list, or any exception while building
			// the adapter, leaves the empty text showing. Example: zero results show only the
			// empty view, while three results hide it and show three rows.
			showEmptyView();
			if (!results.isEmpty()) {
				emptyView.setVisibility(View.GONE);
				recyclerView.setVisibility(View.VISIBLE);
				adapter = new PhoneListAdapter(recyclerView, getActivity(), results);
				recyclerView.setAdapter(adapter);
				adapter.notifyDataSetChanged();
				// Item clicks are detected by this touch listener, not by the adapter.
				recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), recyclerView, new WalletBaseActivity.ItemClickListener() {
					@Override
					public void onItemClick(View view, int position) {
						// The number and note come from the tapped row's text views, not from the
						// results list, so they match what is displayed.
						TextView phoneM = (TextView) view.findViewById(R.id.txt);
						String number = phoneM.getText().toString();

						TextView myTextView = (TextView) view.findViewById(R.id.puname);
						String note = myTextView.getText().toString();

						System.out.println("nomor :" + number);
						System.out.println("name :" + note);

						FragmentTransaction ft;
						if (getActivity() != null) {
							ft = getActivity().getSupportFragmentManager().beginTransaction();
						} else {
							ft = null;
						}
						Bundle bundle = new Bundle();
						bundle.putString("nohp", number);
						// PulsaBillerFragment reads these keys. "statussimpan" is stored as the
						// string "false", not as a boolean.
						bundle.putInt("statusfav", 1);
						bundle.putInt("stateback", 2);
						bundle.putString("statussimpan", "false");
						bundle.putString("getNotes", note);
						Fragment newFragment = new PulsaBillerFragment();
						newFragment.setArguments(bundle);
						ft.replace(R.id.main_frame, newFragment, "TAG_FRAGMENT");
						ft.commit();

					}
					@Override public void onItemLongClick(View view, int position) { }
				}));
			}
			progressDialog.dismiss();
		} catch (Exception e) {
			showEmptyView();
			progressDialog.dismiss();
		}

	}

	/**
	 * Builds its own SessionManager, reads the stored loginid and enqueues the favourites request.
	 * The callbacks, not this method, update the UI, and any exception while building the request
	 * is only printed.
	 */
	public void loadFavorites() {

		try {
			SessionManager session = new SessionManager(getActivity());
			// Fixed base URL passed to ApiClient.getApi for this request.
			String tlpay = "https://wallet.example/";
			// An absent loginid is sent as the empty string.
			String loginId = session.getPreferences().getString("loginid", "");
			String langCode = "tet";
			phoneCall = ApiClient.getApi(tlpay).getListPhone(loginId, langCode);
			phoneCall.enqueue(new Callback<PhoneFavorite>() {
				@Override public void onResponse(Call<PhoneFavorite> call, Response<PhoneFavorite> response) {
					// The refresh spinner stops on every response, before the body is inspected.
					getRefreshLayout(PulsaFragment.this).setRefreshing(false);
					if (response.isSuccessful()) {
						// Response code 0000 marks success. The body's listPhone entries become
						// rows in the same order, with the contact name as the note and the phone
						// number as the number.
						if (response.body().getResponseCode().equalsIgnoreCase("0000")) {

							PhoneFavorite mPhone = response.body();
							List<ListPhoneModel> modelList = new ArrayList<ListPhoneModel>();
							ListPhoneModel model;
							for (PhoneDto phoneDto : mPhone.getListPhone()) {
								model = new ListPhoneModel();
								model.setphonenote(phoneDto.getContactName());
								model.setphonenumber(phoneDto.getPhoneNumber());
								modelList.add(model);
							}
							showFavorites(modelList);
						} else {
							// Codes 0016 and 0017 open the session-expired dialog; any other
							// non-success code is ignored without feedback.
							if ("0017".equals(response.body().getResponseCode()) || "0016".equals(response.body().getResponseCode())) {
								CommonUtils.showSessionExpiredDialog(getActivity());
							}
						}
					} else {
						// Non-2xx HTTP status: stop refreshing, cancel the call and show the
						// generic server-error alert.
						getRefreshLayout(PulsaFragment.this).setRefreshing(false);
						call.cancel();
						CommonUtils.showOkAlert(getActivity(), getResources().getString(R.string.Warning_ResponServer_Error), "Aktivitas");
					}
				}

				@Override public void onFailure(Call<PhoneFavorite> call, Throwable t) {

					// Retrofit also calls onFailure for cancelled calls; those are skipped, so no
					// alert appears after cancel().
					if (!call.isCanceled()) {
						getRefreshLayout(PulsaFragment.this).setRefreshing(false);
						call.cancel();
						CommonUtils.showOkAlert(getActivity(), getResources().getString(R.string.Warning_ResponServer_Error), "Aktivitas");
					}
				}

			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Switches between a two-column grid and a vertical list while keeping the first fully visible
	 * item in view.
	 */
	public void applyLayoutType(LayoutType layoutType) {
		int scrollPosition = 0;
		// If a layout manager has already been set, get current scroll position.
		if (recyclerView.getLayoutManager() != null) {
			// The cast works for both managers set here, since GridLayoutManager extends
			// LinearLayoutManager. Example: if item 4 is the first fully visible row, the new
			// manager scrolls to 4.
			scrollPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
		}

		switch (layoutType) {
		case GRID_LAYOUT_MANAGER:
			layoutManager = new GridLayoutManager(getActivity(), 2);
			this.layoutType = LayoutType.GRID_LAYOUT_MANAGER;
			break;
		case LINEAR_LAYOUT_MANAGER:
			layoutManager = new LinearLayoutManager(getActivity());
			this.layoutType = LayoutType.LINEAR_LAYOUT_MANAGER;
			break;
		default:
			layoutManager = new LinearLayoutManager(getActivity());
			this.layoutType = LayoutType.LINEAR_LAYOUT_MANAGER;
		}

		recyclerView.setLayoutManager(layoutManager);
		recyclerView.scrollToPosition(scrollPosition);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// A swipe detaches and re-attaches this fragment, which rebuilds its view, then starts a
		// new favourites request.
		refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				FragmentTransaction ft = getFragmentManager().beginTransaction();
				ft.detach(getFragment(PulsaFragment.this));
				ft.attach(getFragment(PulsaFragment.this));
				ft.commit();
				loadFavorites();
			}
		});
	}

	@Override
	public void goBack() {

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated with a null parent, so the root's XML layout params are not resolved against
		// the container.
		rootView = inflater.inflate(R.layout.beli_pulsa_dashboard_layout, null);

		emptyView = (TextView) rootView.findViewById(R.id.empty_view);
		fragment = PulsaFragment.this;
		// May be null when the fragment was created without arguments.
		arguments = getArguments();

		addButton = (FloatingActionButton) rootView.findViewById(R.id.imgNewReq);
		// Overwrites the static hostActivity shared across instances.
		hostActivity = (AppCompatActivity) getActivity();
		recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
		layoutManager = new LinearLayoutManager(getActivity());
		layoutType = LayoutType.LINEAR_LAYOUT_MANAGER;

		// After recreation, the saved layout type replaces the linear default before
		// applyLayoutType runs.
		if (savedInstanceState != null) {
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

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Saved under the key that onCreateView reads back.
		outState.putSerializable("layoutManager", layoutType);
		super.onSaveInstanceState(outState);
	}

}
