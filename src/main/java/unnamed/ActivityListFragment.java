/*
 * Loads the signed-in user's transaction history into a RecyclerView and, when a row is tapped,
 * fetches more data for it and opens a detail or result screen. onCreateView inflates the layout
 * and stores the host activity and this instance in fields. onViewCreated and onActivityCreated
 * then start loadTransactions, whose callback hands the reply body to showTransactions.
 * showTransactions builds the adapter and the row click listener, and handleItemClick picks one of
 * three Retrofit requests by the row title. Each successful reply replaces main_frame with a new
 * fragment that carries the reply fields in a Bundle, and onDestroy cancels every call still held
 * in a field.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.raltetix.android.R;
import com.raltetix.android.interfaced.ListApiInterface;
import com.raltetix.android.main.WalletBaseActivity;
import com.raltetix.android.model.DataResponseDetailEDTL;
import com.raltetix.android.model.ResponseDetailEdtl;
import com.raltetix.android.model.ResponseTransactionP24;
import com.raltetix.android.model.TransactionDto;
import com.raltetix.android.model.TrasactionsHistoryModel;
import com.zl.reik.dilatingdotsprogressbar.DilatingDotsProgressBar;

import java.text.SimpleDateFormat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityListFragment extends Fragment implements BackHandlerFragment {
    /**
     * Each pending Retrofit call is kept in a field so onDestroy can cancel it.
     */
    public Call<TrasactionsHistoryModel> transactionsCall;
    public Call<TransactionDto>topupCall;
    public Call<ResponseDetailEdtl> detailCall;
    public Call<ResponseTransactionP24> p24Call;
    public DilatingDotsProgressBar progressBar;
    public RecyclerView recyclerView;
    public TransactionAdapter adapter;
    public TrasactionsHistoryModel transactionsModel;
    /**
     * Set to this in onCreateView so the refresh listener's anonymous class can detach and
     * re-attach the fragment.
     */
    public ActivityListFragment fragmentInstance;
    /**
     * loginId is filled by loadTransactions and later read by requestP24Transaction; stFrom comes
     * from the "stfrom" argument.
     */
    public String loginId,stFrom;
    public Bundle arguments;
    public View rootView;
    /**
     * Static, so one value is shared by every instance of this class; onCreateView overwrites it
     * each time a view is created.
     */
    public static AppCompatActivity activity;
    public Toolbar toolbar;
    public RelativeLayout loadPageLayout;
    public RelativeLayout emptyListLayout;
    public SwipeRefreshLayout swipeRefreshLayout;
    public SharedPreferences prefs;
    public ProgressDialog progressDialog;
    public TextView infoText1;
    public TextView infoText2;

    /**
     * Starts the list request before the views are looked up; Retrofit on Android delivers
     * callbacks on the main thread, which is busy running this method, so the view fields below
     * are assigned before any callback can touch them.
     */
    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        prefs = getActivity().getSharedPreferences("LoginPrefs", Context.MODE_PRIVATE);
        loadTransactions();
        arguments = this.getArguments();
        if (arguments != null) {
            stFrom = arguments.getString("stfrom");
        }

        loadPageLayout = (RelativeLayout) v.findViewById(R.id.loadpage);
        emptyListLayout = (RelativeLayout) v.findViewById(R.id.list_data_kosong);

        recyclerView = (RecyclerView) v.findViewById(R.id.recycler_view);

        swipeRefreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.swipe_main);
        progressBar = (DilatingDotsProgressBar) v.findViewById(R.id.progress);

        // The toolbar setup, localized empty-list text and progress dots are applied only when the
        // "logged" preference holds "logged".
        if (prefs.getString("logged", "").equals("logged")) {
            try {
                // The value "1" for "stfrom" shows the host toolbar with a back arrow and the
                // title; any other value, or no argument, leaves the toolbar as it is.
                if ("1".equals(stFrom) && stFrom != null) {
                    activity.getSupportActionBar().setTitle("Aktividade");
                    activity.getSupportActionBar().setHomeAsUpIndicator(R.drawable.abc_ic_ab_back_material);
                    //SHOW TOOLBAR
                    WalletBaseActivity wallet = (WalletBaseActivity)getActivity();
                    toolbar = wallet.toolbar;
                    toolbar.setVisibility(View.VISIBLE);
                    // Clears menu items that an earlier screen may have left in the shared
                    // toolbar.
                    toolbar.getMenu().clear();

                    // Back from the toolbar goes to DashboardFragment with backstate 0, the same
                    // target as goBack.
                    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                            Bundle data = new Bundle();
                            data.putInt("backstate", 0);
                            Fragment fragment = new DashboardFragment();
                            fragment.setArguments(data);
                            fragmentTransaction.replace(R.id.main_frame, fragment, "TAG_FRAGMENT");
                            fragmentTransaction.commit();
                        }
                    });

                }
                // When the "tl" preference equals "en", the empty-list texts from the layout are
                // replaced with English ones.
                SessionManager sessionManager = new SessionManager(getContext());
                if (sessionManager.getPreferences().getString("tl","").equals("en")){
                    infoText1.setText("You have not done any activity");
                    infoText2.setText("Fill in your balance and enjoy the ease of transacting with WalletCo.");
                }


                progressBar.showNow();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Opens TransactionDetailFragment with backstate 3 and the detail's id, status, dates, token
     * and kontador, hiding the soft keyboard first.
     */
    public void showDetail(DataResponseDetailEDTL detail) {
        FragmentTransaction fragmentTransaction = null;
        // The transaction is begun only while the fragment is attached to an activity.
        if (getActivity() != null) {
            fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        }
        Bundle data = new Bundle();
        data.putInt("backstate", 3);

        // Uses the static activity to find the focused view whose window token is needed to hide
        // the keyboard.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

        data.putString("trxId", detail.getTrxId());
        data.putString("status", detail.getStatus());
        data.putString("date", detail.getRequestDate());
        data.putString("dateapproved", detail.getApprovedDate());
        data.putString("token", detail.getToken());
        data.putString("kontador", detail.getKontador());

        Fragment transactionDetailFragment = new TransactionDetailFragment();
        transactionDetailFragment.setArguments(data);
        fragmentTransaction.replace(R.id.main_frame, transactionDetailFragment, "TAG_FRAGMENT");
        fragmentTransaction.commit();
    }

    /**
     * Requests one detail record by transaction id and, on response code 0000, passes its data to
     * showDetail.
     */
    public void fetchDetail (String trxid) {
        try {
            new SessionManager(getActivity());
            // request signature: hash of the transaction id and the salt
            String auth= CommonUtils.sha1Hex(trxid+"YOUR_SIGNATURE_SALT");

            ListApiInterface apiInterface = ApiClient.getClient("https://api.wallet.example/");
            detailCall = apiInterface.getDetail(trxid, auth, "tet");
            detailCall.enqueue(new Callback<ResponseDetailEdtl>() {
                @Override
                public void onResponse(Call<ResponseDetailEdtl> call, Response<ResponseDetailEdtl> response) {
                    // The progress dots are hidden for every HTTP reply, whatever its body says.
                    progressBar.hide();
                    if (response.isSuccessful()) {
                        System.out.println("haa" + response.body().getResponseCode());
                        // A code other than 0000 shows nothing unless it is 0016 or 0017, which
                        // opens the session-expired dialog.
                        if (!response.body().getResponseCode().equalsIgnoreCase("0000")) {
                            if ("0017".equals(response.body().getResponseCode()) || "0016".equals(response.body().getResponseCode())) {
                                CommonUtils.showSessionExpiredDialog(getActivity());
                            }
                        } else {
                            DataResponseDetailEDTL detail = response.body().getData();
                            showDetail(detail);
                        }
                    } else {
                        progressBar.hide();
                        call.cancel();
                        CommonUtils.showOkAlert(getActivity(), getResources().getString(R.string.Warning_ResponServer_Error), "Aktivitas");
                    }
                }

                @Override
                public void onFailure(Call<ResponseDetailEdtl> call, Throwable t) {
                    // Retrofit also calls onFailure after cancel(), for example from onDestroy;
                    // this check keeps an alert from being shown for a call that was cancelled on
                    // purpose.
                    if(!call.isCanceled()) {
                        progressBar.hide();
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
     * Fetches the history list with the stored login id and token, and also stores the login id in
     * loginId for requestP24Transaction.
     */
    public final void loadTransactions() {
        try {
            SessionManager sessionManager = new SessionManager(getActivity());
            loginId=sessionManager.getPreferences().getString("loginid","");

            ListApiInterface apiInterface = ApiClient.getClient("https://api.wallet.example/");
            // request signature: hash of login id, salt and session token
            String auth= CommonUtils.sha1Hex(sessionManager.getPreferences().getString("loginid","")+"YOUR_SIGNATURE_SALT"+sessionManager.getPreferences().getString("token",""));
            // Arguments are login id, session token, signature, an empty string and "tet".
            transactionsCall = apiInterface.getListTransactions(sessionManager.getPreferences().getString("loginid",""),sessionManager.getPreferences().getString("token",""),auth,"", "tet");
            transactionsCall.enqueue(new Callback<TrasactionsHistoryModel>() {
                @Override
                public void onResponse(Call<TrasactionsHistoryModel> call, Response<TrasactionsHistoryModel> response) {
                    // Progress dots, pull-to-refresh spinner and the loading overlay are cleared
                    // for any HTTP reply, so the screen never stays in a loading state after a
                    // response.
                    progressBar.hide();
                    swipeRefreshLayout.setRefreshing(false);
                    loadPageLayout.setVisibility(View.GONE);
                    if (response.isSuccessful()) {
                        // 0000 shows the list, 0016 or 0017 opens the session-expired dialog, and
                        // any other code shows the empty-list layout.
                        if (response.body().getResponseCode().equalsIgnoreCase("0000")) {
                            loadPageLayout.setVisibility(View.GONE);
                            showTransactions(response.body());
                        } else if ("0017".equals(response.body().getResponseCode()) || "0016".equals(response.body().getResponseCode())) {
                            CommonUtils.showSessionExpiredDialog(getActivity());
                        } else {
                            emptyListLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        progressBar.hide();
                        swipeRefreshLayout.setRefreshing(false);
                        loadPageLayout.setVisibility(View.GONE);
                        call.cancel();
                        CommonUtils.showOkAlert(getActivity(), getResources().getString(R.string.Warning_ResponServer_Error), "Aktivitas");
                    }
                }

                @Override
                public void onFailure(Call<TrasactionsHistoryModel> call, Throwable t) {
                    // A cancelled call is skipped so no alert appears after onDestroy has
                    // cancelled it.
                    if(!call.isCanceled()) {
                        progressBar.hide();
                        swipeRefreshLayout.setRefreshing(false);
                        loadPageLayout.setVisibility(View.GONE);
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
     * Shows a modal ProgressDialog, requests the top-up result for the tapped transaction and, on
     * code 0000, opens TransactionSuccessFragment with serial number, operator, receipt number,
     * phone number and amount.
     */
    public void requestTopup(String trxid) {
        progressDialog = ProgressDialog.show(getActivity(),"Topup pulsa",
                "Halo favór hein oituan, ami prosesa daudaun ita-nia pagamentu");
        progressDialog.show();

        ListApiInterface apiInterface = ApiClient.getClient("https://api.wallet.example/");
        String auth= CommonUtils.sha1Hex(trxid+"YOUR_SIGNATURE_SALT");
        topupCall = apiInterface.transactionDtoCall(trxid,auth, "tet");
        topupCall.enqueue(new Callback<TransactionDto>() {
            @Override
            public void onResponse(Call<TransactionDto> call, Response<TransactionDto> response) {
                if (response.isSuccessful()) {
                    // On a non-0000 code the dialog is dismissed here, because the success branch
                    // below dismisses it only after building the Bundle.
                    if (!response.body().getResponseCode().equalsIgnoreCase("0000")) {
                        progressDialog.dismiss();
                        if ("0017".equals(response.body().getResponseCode()) || "0016".equals(response.body().getResponseCode())) {
                            CommonUtils.showSessionExpiredDialog(getActivity());
                        }
                    } else {
                        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                        Bundle data = new Bundle();
                        data.putString("SN", response.body().getData().getTopupDenomResponse().getPayload().getIdtrx());
                        data.putString("OPERATOR", response.body().getData().getOperator());
                        data.putString("NO_RESI",response.body().getData().getCoreTrxNumber());
                        data.putString("HP",response.body().getData().getMsisdn());
                        data.putString("PULSA", response.body().getData().getAmount());
                        // Biller status text: a null code or "0" gives trx_berhasil, a code equal
                        // to the FLAG_INPROGRES string gives trx_inprogress, and any other code
                        // gives trx_gagal; for example a code "0" takes the last branch.
                        if (response.body().getBillerResponseCode() != null && !response.body().getBillerResponseCode().equalsIgnoreCase("0")) {
                            if (response.body().getBillerResponseCode().equalsIgnoreCase(getContext().getResources().getString(R.string.FLAG_INPROGRES))) {
                                data.putString("responseBiller", getContext().getResources().getString(R.string.trx_inprogress));
                            } else {
                                data.putString("responseBiller", getContext().getResources().getString(R.string.trx_gagal));
                            }
                        } else {
                            data.putString("responseBiller", getContext().getResources().getString(R.string.trx_berhasil));
                        }
                        // The dialog is dismissed before the fragment swap so it does not stay
                        // over the next screen.
                        progressDialog.dismiss();
                        Fragment fragment = new TransactionSuccessFragment();
                        fragment.setArguments(data);
                        fragmentTransaction.replace(R.id.main_frame, fragment, "TAG_FRAGMENT");
                        fragmentTransaction.commit();
                    }
                } else {
                    progressDialog.dismiss();
                    call.cancel();
                    CommonUtils.showOkAlert(getActivity(), getResources().getString(R.string.Warning_ResponServer_Error), "Aktivitas");
                }
            }
            @Override
            public void onFailure(Call<TransactionDto> call, Throwable t) {
                if(!call.isCanceled()) {
                    progressDialog.dismiss();
                    call.cancel();
                    CommonUtils.showOkAlert(getActivity(), getResources().getString(R.string.Warning_ResponServer_Error), "Aktivitas");
                }
            }
        });

    }

    /**
     * Requests a P24 transaction record and, on code 0000, opens SuccessFragment with account
     * number, transaction number, login id, a fixed status text, the row title and the formatted
     * date.
     */
    public void requestP24Transaction(final String trxid, final String title){
        progressDialog = ProgressDialog.show(getActivity(),getString(R.string.transferP24),
                "Halo favór hein oituan, ami prosesa daudaun ita-nia pagamentu");
        progressDialog.show();

        ListApiInterface apiInterface = ApiClient.getClient("https://api.wallet.example/");
        // This signature hashes loginId followed by trxid, with no salt, and relies on loginId
        // having been set by loadTransactions.
        String auth= CommonUtils.sha1Hex(loginId.concat(trxid));
        // Arguments are login id, signature, transaction id and "tet".
        p24Call = apiInterface.getTransactionP24Detail(loginId,auth,trxid, "tet");
        p24Call.enqueue(new Callback<ResponseTransactionP24>() {
            @Override
            public void onResponse(Call<ResponseTransactionP24> call, Response<ResponseTransactionP24> response) {
                if (response.isSuccessful()) {
                    // Here the dialog is dismissed for every successful HTTP reply, before the
                    // code is checked.
                    progressDialog.dismiss();
                    if (!response.body().getResponseCode().equalsIgnoreCase("0000")){
                        if ("0017".equals(response.body().getResponseCode()) || "0016".equals(response.body().getResponseCode())) {
                            CommonUtils.showSessionExpiredDialog(getActivity());
                        }
                    } else {
                        System.out.println("response > " + response.body().getData().getTransactionNumber());
                        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                        Bundle data = new Bundle();
                        data.putString("OPERATOR", response.body().getData().getBankAccountNumber());
                        data.putString("NO_RESI", response.body().getData().getTransactionNumber());
                        data.putString("HP", loginId);
                        data.putString("status","Tranzasaun susesu");
                        data.putString("title", title);
                        // SimpleDateFormat.format accepts a Date or a Number of epoch milliseconds
                        // and throws IllegalArgumentException for other types; the pattern gives
                        // day, month and year joined by colons, so day 5 of month 3 starts
                        // "05:03:".
                        data.putString("date",new SimpleDateFormat("dd:MM:yyyy HH:mm:ss").format(response.body().getData().getTransactionDate()));

                        Fragment fragment = new SuccessFragment();
                        fragment.setArguments(data);
                        fragmentTransaction.replace(R.id.main_frame, fragment, "TAG_FRAGMENT");
                        fragmentTransaction.commit();
                    }
                } else {
                    progressDialog.dismiss();
                    call.cancel();
                    CommonUtils.showOkAlert(getActivity(), getResources().getString(R.string.Warning_ResponServer_Error), "Aktivitas");
                }
            }

            @Override
            public void onFailure(Call<ResponseTransactionP24> call, Throwable t) {
                if(!call.isCanceled()) {
                    progressDialog.dismiss();
                    call.cancel();
                    CommonUtils.showOkAlert(getActivity(), getResources().getString(R.string.Warning_ResponServer_Error), "Aktivitas");
                }
            }
        });
    }

    /**
     * Builds a new adapter for the reply each time it is called and always returns false.
     */
    public Boolean showTransactions(TrasactionsHistoryModel body) {
        try {
            transactionsModel = body;
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            adapter = new TransactionAdapter(recyclerView, getActivity(), transactionsModel);
            recyclerView.setAdapter(adapter);
            // The adapter gets a TransactionPageLoader as its load-more listener.
            adapter.loadMoreListener = new TransactionPageLoader(adapter);
            adapter.notifyDataSetChanged();
            // The empty-list layout is shown only when the reply's transaction list has no
            // entries.
            if(transactionsModel.getListTransData().getListTransaction().isEmpty()) {
                emptyListLayout.setVisibility(View.VISIBLE);
            } else {
                emptyListLayout.setVisibility(View.GONE);
            }

            adapter.setOnItemClickListener(new TransactionAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The dispatch uses the text shown in the tapped row's views, so what it does
                    // depends on the titles the adapter displays.
                    String coreNumber = ((TextView) view.findViewById(R.id.txt_coreTransactionNumber)).getText().toString();
                    String title = ((TextView) view.findViewById(R.id.titleTxt)).getText().toString();
                    handleItemClick(title, coreNumber);
                }

            });
        } catch (Exception e) {
            // Exceptions here are printed and skipped, leaving the list as far as it was set up.
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Matches the row title against string resources: a title that contains edtl_name fetches a
     * detail, one equal to rekarga_pulsa (ignoring case) requests a top-up, transferP24 or
     * dadaosanp24 request a P24 record, and any other title does nothing.
     */
    public void handleItemClick(String type, String coreNumber) {
        System.out.println(coreNumber);
        if (type.contains(getString(R.string.edtl_name))) {
            fetchDetail(coreNumber);
        } else if (type.equalsIgnoreCase(getString(R.string.rekarga_pulsa))) {
            requestTopup(coreNumber);
        } else if (type.equalsIgnoreCase(getString(R.string.transferP24))) {
            requestP24Transaction(coreNumber, type);
        }else if (type.equalsIgnoreCase(getString(R.string.dadaosanp24))) {
            requestP24Transaction(coreNumber, type);
        }
    }

    /**
     * Replaces this screen with DashboardFragment with backstate 0, without adding to the back
     * stack.
     */
    @Override
    public void goBack() {
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        Bundle data = new Bundle();
        data.putInt("backstate", 0);
        Fragment fragment = new DashboardFragment();
        fragment.setArguments(data);
        fragmentTransaction.replace(R.id.main_frame, fragment, "TAG_FRAGMENT");
        fragmentTransaction.commit();
    }

    /**
     * Sets up pull-to-refresh and starts another list load.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Detaching and attaching destroys and rebuilds the fragment's view, so onViewCreated runs
        // again and reloads the list.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // re-create this fragment by detaching and attaching it again
                FragmentTransaction trx = getParentFragmentManager().beginTransaction();
                trx.detach(fragmentInstance);
                trx.attach(fragmentInstance);
                trx.commit();

            }
        });
        loadTransactions();
    }

    /**
     * Inflates the layout, stores the host activity and this instance in fields, and looks up the
     * two empty-list texts that onViewCreated may localize.
     */
    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.list_aktifitas_alltask, null);
        activity = (AppCompatActivity) getActivity();
        fragmentInstance = this;
        infoText1 = (TextView)rootView.findViewById(R.id.noReqInfo1);
        infoText2 = (TextView)rootView.findViewById(R.id.noReqInfo2);
        return rootView;
    }

    /**
     * Cancelling here makes pending callbacks reach onFailure, where the isCanceled check
     * suppresses their alerts.
     */
    @Override
    public void onDestroy(){
        super.onDestroy();
        if (transactionsCall != null) transactionsCall.cancel();
        if (topupCall != null) topupCall.cancel();
        if (detailCall != null) detailCall.cancel();
        if (p24Call != null) p24Call.cancel();
    }

    /**
     * Required by BackHandlerFragment; it has no effect here.
     */
    @Override
    public void onCancel(){

    }
}
