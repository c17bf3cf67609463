/*
 * Lets the user choose a prepaid top-up denomination for a phone number and pay for it from the
 * wallet balance. onCreateView reads the fragment arguments, session preferences and views.
 * onActivityCreated fills the labels and header, wires the buttons and calls fetchDenominations,
 * which caches the denomination list in BillerCache.denomResponse. Picking a list row runs
 * updateSelectedDenom, which copies the chosen row into fields. The next button checks the number
 * and the balance, then requestPin opens the PIN screen, and onActivityResult passes the encrypted
 * PIN to submitTopup. submitTopup caches its response in BillerCache.topupResponse for
 * showReceiptFragment and shows a dialog whose listener opens the receipt or the dashboard.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.raltetix.android.R;
import com.raltetix.android.activity.BeliPulsaSaldoNolFragment;
import com.raltetix.android.activity.PinKeyboard;
import com.raltetix.android.interfaced.ListApiInterface;
import com.raltetix.android.main.WalletBaseActivity;
import com.raltetix.android.model.BillerDenomResponse;
import com.raltetix.android.model.BillerTopupResponse;
import com.raltetix.android.model.Payload;
import com.raltetix.android.model.PayloadTopupDto;
import com.raltetix.android.util.HeaderView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the back-handler callbacks (goBack, onCancel) and follows app bar scrolling to show
 * or hide the host activity's header view.
 */
@SuppressLint("NewApi")
public class PulsaBillerFragment extends Fragment implements BackHandlerFragment, AppBarLayout.OnOffsetChangedListener {

    public AppCompatActivity activity;
    /**
     * Read from the "statusfav" argument; only the value 0 makes onActivityCreated build the
     * circular logo header.
     */
    public int status_fav;
    public View rootView ;
    public Toolbar toolbar;
    /**
     * Holds getArguments() from onCreateView; goBack adds "stateback" to this same Bundle and
     * hands it to the new PulsaFragment.
     */
    public Bundle bundle;
    public AppBarLayout appBarLayout;
    public HeaderView headerView;
    public FragmentTransaction fragmentTransaction;
    public int backstate;

    public TextView priceView, phoneNumberView, billerNameView ;
    /**
     * phoneNumber is read from the view when the next button is clicked; hpNumber comes from the
     * "nohp" argument and goes into the receipt; denomination, nominal and selectedId are filled
     * by updateSelectedDenom.
     */
    public String phoneNumber, denomination, selectedId, hpNumber, nominal;
    public RelativeLayout denomListLayout, loadingLayout ;
    /**
     * Index into the cached denomination payload list; it starts at 0, so the first row is marked
     * as chosen until the user picks another.
     */
    public Integer selectedIndex = 0;
    public RoundedBitmapDrawable logoDrawable;
    public Button packageButton ;
    public ProgressDialog progressDialog;
    /**
     * Phone number with a leading "670" removed, set only after the balance check passes, and sent
     * to the top-up call.
     */
    public String msisdn;
    /**
     * Public key from the "publickey" preference, used to encrypt the PIN before it is sent.
     */
    public String publicKey;
    public Boolean enoughBalance = false ;
    /**
     * Encrypted PIN assigned in onActivityResult; submitTopup also reads this field to build its
     * request key.
     */
    public String pinHash;
    public SessionManager userSession;
    public Button nextButton ;

    public ListView packageListView ;

    public String tokenDenom;
    /**
     * Both calls are kept in fields so onDestroy can cancel whichever request is still pending.
     */
    public  Call<BillerDenomResponse> denomCall ;
    public  Call<BillerTopupResponse> topupCall ;

    /**
     * Starts false; onOffsetChanged flips it on each show or hide, so true means the header was
     * last hidden.
     */
    public boolean headerState = false ;

    public PulsaBillerFragment() {

    }

    /**
     * Dismisses progressDialog first, so that dialog must already exist; fetchDenominations
     * creates it during onActivityCreated.
     */
    @Override
    public void goBack() {
        progressDialog.dismiss();

        if (status_fav == 0) {
            headerView.setVisibility(View.GONE);
            Bundle b = new Bundle();

            // Passing the original arguments on means PulsaFragment gets back the number, biller
            // name and logo it sent, plus "stateback".
            bundle.putInt("stateback", backstate);
            Fragment fragment = new PulsaFragment();
            fragment.setArguments(bundle);
            fragmentTransaction = getFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.main_frame, fragment, "TAG_FRAGMENT");
            fragmentTransaction.commit();

        } else {
            headerView.setVisibility(View.GONE);

            bundle.putInt("stateback", backstate);
            Fragment fragment = new PulsaFragment();
            fragment.setArguments(bundle);
            fragmentTransaction = getFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.main_frame, fragment, "TAG_FRAGMENT");
            fragmentTransaction.commit();
        }
    }



    /**
     * Positive button of the success dialog shown by submitTopup; it opens the receipt.
     */
    public  DialogInterface.OnClickListener successClickListener= new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                showReceiptFragment() ;
            }
        }
    };

    /**
     * Positive button of the failure dialogs; it replaces this screen with DashboardFragment,
     * passing backstate under the key "backstate".
     */
    public DialogInterface.OnClickListener homeClickListener = new DialogInterface.OnClickListener()   {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();

                Bundle b = new Bundle();
                b.putInt("backstate", backstate);
                Fragment fragment = new DashboardFragment();
                fragment.setArguments(b);
                transaction.replace(R.id.main_frame, fragment, "TAG_FRAGMENT");
                transaction.commit();
            }
        }
    };

    /**
     * Reads BillerCache.topupResponse, so it works only after submitTopup has cached a "0000"
     * response. NO_RESI takes the core transaction number and SN takes the payload's transaction
     * id.
     */
    public final void showReceiptFragment(){
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        PayloadTopupDto payload = BillerCache.topupResponse.getData().getPayload();
        String lastBalance = BillerCache.topupResponse.getCoreTrxNumber();
        Bundle bundle = new Bundle();
        bundle.putString("SN", payload.getIdtrx());
        bundle.putString("OPERATOR", "acmemobile");
        bundle.putString("NO_RESI", lastBalance);
        bundle.putString("HP", hpNumber);
        // With denomination "5" and nominal "5.00", the label becomes "USD 5 - $5.00".
        bundle.putString("PULSA", "USD "+denomination +" - $"+nominal);
        bundle.putString("responseBiller", "in progress");
        Fragment fragment = new TransactionSuccessFragment();
        fragment.setArguments(bundle);
        transaction.replace(R.id.main_frame, fragment, "TAG_FRAGMENT");
        transaction.commit();
    }

    /**
     * Sends the top-up request and handles the reply. In the path shown, the pinHash field and the
     * pinHash parameter hold the same value, because onActivityResult assigns the field right
     * before calling this.
     */
    public void submitTopup(String idToken, String amount, String tokenDenom, String selectedId, String pinHash) {

        System.out.println("Denom ID :" + selectedId);


        progressDialog = ProgressDialog.show(getActivity(),
                "Topup pulsa", "Halo favór hein oituan, ami prosesa daudaun ita-nia pagamentu");
        progressDialog.show();
        String apkVersion = "" ;
        try {
            PackageInfo pInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
            apkVersion = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        ListApiInterface service = ApiClient.createService("https://wallet.example/");
        String loginId = userSession.getPreferences().getString("loginid","");
        // The request key is the SHA-1 hex digest of the login id followed by the encrypted PIN.
        String pinPhoneNumberConcat = loginId.concat(this.pinHash);
        String key1 = CommonUtils.sha1Hex(pinPhoneNumberConcat);

        // msisdn and denomination come from fields set during the next-button click and
        // updateSelectedDenom, not from the parameters.
        topupCall = service.paymentBiller(loginId, pinHash, msisdn, idToken, amount, denomination, key1, "topup pulsa", tokenDenom, selectedId, "tet");

        topupCall.enqueue(new Callback<BillerTopupResponse>() {
            @Override
            public void onResponse(Call<BillerTopupResponse> call, Response<BillerTopupResponse> response) {
                // isSuccessful is true only for HTTP 2xx. The response code inside the body then
                // picks which dialog to show.
                if (response.isSuccessful()) {

                    progressDialog.dismiss();
                    String contactAdmin = ", " + getResources().getString(R.string.kontaktu_center);
                    String notifMessage = "";
                    if (response.body().getResponseCode().equalsIgnoreCase("0000")) {

                        System.out.println("response code : " + response.body().getResponseCode());

                        // Cached before the success flags are checked, so showReceiptFragment can
                        // read the payload later through successClickListener.
                        BillerCache.topupResponse = response.body();
                        if (response.body().getData().getSuccess().equalsIgnoreCase("true")) {
                            PayloadTopupDto payload = response.body().getData().getPayload();
                            // Only a payload reporting success leads to the receipt. Every other
                            // outcome shows the server message with the contact-centre text
                            // appended and then goes to the dashboard.
                            if (payload.isSuccess()) {
                                notifMessage = getResources().getString(R.string.trx_berhasil);
                                CommonUtils.showAlertWithButtons(getActivity(), false
                                        , notifMessage, "Topup pulsa", "SIM", successClickListener, null, null);

                            } else {
                                notifMessage = payload.getMsg().concat(contactAdmin);
                                CommonUtils.showAlertWithButtons(getActivity(), false
                                        , notifMessage, "Topup pulsa", "SIM", homeClickListener, null, null);
                            }
                        } else {
                            notifMessage = response.body().getData().getMessage().concat(contactAdmin);
                            CommonUtils.showAlertWithButtons(getActivity(), false
                                    , notifMessage, "Topup pulsa", "SIM", homeClickListener, null, null);
                        }
                    } else if ("0017".equals(response.body().getResponseCode()) || "0016".equals(response.body().getResponseCode())  ) {
                        CommonUtils.showSessionExpiredDialog(getActivity());
                    }  else {
                        notifMessage = response.body().getResponseMessage().concat(contactAdmin);
                        CommonUtils.showOkAlert(getActivity(),notifMessage, "Topup pulsa");
                    }
                } else {
                    // For a non-2xx reply the call is cancelled and a generic server-error alert
                    // is shown.
                    progressDialog.dismiss();
                    call.cancel();
                    CommonUtils.showOkAlert(getActivity(), getResources().getString(R.string.Warning_ResponServer_Error), "Aktivitas");
                }
            }

            @Override
            public void onFailure(Call<BillerTopupResponse> call, Throwable t) {
                // Retrofit also reports cancelled calls here, for example those cancelled in
                // onDestroy. The check keeps those from showing an error dialog.
                if (!call.isCanceled()){
                    call.cancel();
                    progressDialog.dismiss();
                    CommonUtils.showOkAlert(getActivity(), getResources().getString(R.string.Warning_ResponServer_Error), "Paket Data");
                }

            }
        });
    }



    /**
     * Loads the denomination list for the package picker. A "0000" reply is stored in
     * BillerCache.denomResponse. Other 2xx codes, except the expired-session codes, only close the
     * progress dialog.
     */
    public void fetchDenominations() {
        progressDialog = ProgressDialog.show(getActivity(),
                "Loading. .", "Halo Favor Hein...");
        progressDialog.show();
        try {
            SessionManager userSession = new SessionManager(getActivity());
            ListApiInterface service = ApiClient.createService("https://wallet.example/");
            String loginId = userSession.getPreferences().getString("loginid","");
            String salt = "CHANGE_ME_SALT" ;
            // The request key is the SHA-1 hex digest of the login id followed by a fixed salt
            // string.
            String sumcat = loginId + salt;
            String key1 = CommonUtils.sha1Hex(sumcat);

            denomCall = service.doGetDenom(loginId, key1, "tet");

            denomCall.enqueue(new Callback<BillerDenomResponse>() {
                @Override
                public void onResponse(Call<BillerDenomResponse> call, Response<BillerDenomResponse> response) {
                    if (response.isSuccessful()) {

                        if (response.body().getResponseCode().equalsIgnoreCase("0000")) {
                            System.out.println("response code : " + response.body().getResponseCode());
                            BillerCache.denomResponse = response.body();

                        }else if ("0017".equals(response.body().getResponseCode()) || "0016".equals(response.body().getResponseCode())  ) {
                            CommonUtils.showSessionExpiredDialog(getActivity());
                        }

                        // Dismissed for every 2xx reply, whatever the body code is.
                        progressDialog.dismiss();
                    } else {
                        progressDialog.dismiss();
                        call.cancel();
                        CommonUtils.showOkAlert(getActivity(), getResources().getString(R.string.Warning_ResponServer_Error), "Aktivitas");
                    }
                }

                @Override
                public void onFailure(Call<BillerDenomResponse> call, Throwable t) {
                    if (!call.isCanceled()){
                        call.cancel();
                        progressDialog.dismiss();
                        CommonUtils.showOkAlert(getActivity(), getResources().getString(R.string.Warning_ResponServer_Error), "Aktivitas");
                    }

                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
            // If building or sending the request throws, the progress dialog is still closed so it
            // does not stay on screen.
            progressDialog.dismiss();
        }
    }


    /**
     * Runs after onCreateView, so bundle, userSession and the views are already set. The whole
     * setup sits in one try, so an exception skips the rest of the setup, but loadingLayout is
     * still hidden at the end.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        try {
            super.onActivityCreated(savedInstanceState);
            activity = (AppCompatActivity) getActivity();

            String loginid = userSession.getPreferences().getString("loginid",
                    "");
            String dataBiller = bundle.getString("billername");

            billerNameView.setText(bundle.getString("billername"));
            phoneNumberView.setText(bundle.getString("nohp"));

            fragmentTransaction = getFragmentManager().beginTransaction();
                TextView nominalView = (TextView) rootView.findViewById(R.id.txt_nominal);

                if (userSession.getPreferences().getString("balanceuser", "") != null) {
                    nominalView.setText(userSession.getPreferences().getString("balanceuser", ""));
                }
                // Decodes the "logoid" argument as a drawable resource and makes it circular for
                // the collapsing header.
                if (status_fav == 0) {
                    Bitmap src = BitmapFactory.decodeResource(getActivity().getResources(), bundle.getInt("logoid"));
                    logoDrawable = RoundedBitmapDrawableFactory.create(getActivity().getResources(), src);
                    logoDrawable.setCircular(true);
                    setupHeader("Sosa Pulsa", bundle.getString("nohp"), logoDrawable);
                }

            // Uses the host activity's toolbar as the action bar; its up arrow runs goBack.
            activity.setSupportActionBar(toolbar);
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            activity.getSupportActionBar().setHomeAsUpIndicator(R.drawable.abc_ic_ab_back_material);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    goBack();
                            }
            });

            //ONCLICK
            nextButton = (Button)rootView.findViewById(R.id.pulsa_step1_btn);
            // The checks run in order: phone format, then whether a package was chosen, then the
            // balance. Only the last one goes on to PIN entry.
            nextButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    phoneNumber = phoneNumberView.getText().toString();
                    String isValidPhoneNumber = CommonUtils.validateWithRange(phoneNumber, 'S', 0, 1024);
                    // validateWithRange returns "00" when valid. "01" shows the required-field
                    // error, and "02" or any other code shows the invalid-format error.
                    if (!isValidPhoneNumber.equals("00")) {
                        int errorId = R.string.error_invalid_format;

                        if (isValidPhoneNumber.equals("01")) errorId = R.string.error_field_required;
                        else if (isValidPhoneNumber.equals("02")) errorId = R.string.error_invalid_format;
                        phoneNumberView.setError(getString(errorId));
                    } else if(packageButton.getText().toString().trim().equalsIgnoreCase("Hili pulsa")){
                        CommonUtils.showOkAlert(getActivity(),getContext().getString(R.string.silahkan_pilih_pulsa),"Pulsa");
                    }else {
                        SessionManager session = new SessionManager(getActivity());
                        String doku_id = session.getPreferences().getString("dokuid", "");
                        String credit = session.getPreferences().getString("balanceuser", "");

                        // Strips currency marks and spaces and turns a decimal comma into a dot
                        // before parsing, e.g. "USD 12,50" becomes "12.50".
                        credit = credit.replace("$", "");
                        credit = credit.replace("USD", "");
                        credit = credit.replace(" ", "");
                        credit =  credit.replace(",",".");
                        BigDecimal balance=new BigDecimal(credit);
                        int i = balance.compareTo(new BigDecimal(0));
                        System.out.println("last balance " +balance);
                        // A zero balance opens BeliPulsaSaldoNolFragment instead of continuing.
                        if (i == 0){
                            Intent intent = new Intent(getActivity(), BeliPulsaSaldoNolFragment.class);
                            startActivity(intent);
                        }else {
                            // nominal comes from updateSelectedDenom. With balance 10 and nominal
                            // 5, compareTo gives 1, so the PIN screen opens. With balance 3, it
                            // gives -1 and the low-balance screen opens.
                            BigDecimal int_nominal=new BigDecimal(nominal);
                            int can_pay=balance.compareTo(int_nominal);
                            int money = balance.compareTo(new BigDecimal(0));
                            System.out.println("money " +money);
                            enoughBalance = money != 0 && can_pay >= 0;

                            if (enoughBalance) {
                                msisdn = StringUtils.removePrefix(phoneNumber, "670");
                                requestPin("Konfirmasaun PIN");
                            }else {
                                Intent intent = new Intent(getActivity(), BeliPulsaSaldoNolFragment.class);
                                startActivity(intent);
                            }
                        }
                    }
                }
            });

            // Started before the package button gets its listener; the picker reads whatever this
            // call has cached by the time the button is tapped.
            fetchDenominations();

            //COMBO BOX
            packageButton = (Button)rootView.findViewById(R.id.spn_pilih_paket);



                // Builds the picker from BillerCache.denomResponse each time it opens. If that
                // cache is still null, the exception is caught and printed and no dialog appears.
                packageButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        View layout = getActivity().getLayoutInflater().inflate(R.layout.paket_data_list, null);
                        ListView listdata;
                        try {
                            listdata = layout.findViewById(R.id.listdata);
                            packageListView = listdata;

                            List<Map<String, String>> data = new ArrayList<Map<String, String>>();

                             Map<String, String> datum = null;
                            for (Payload payload : BillerCache.denomResponse.getData().getPayload()) {
                                try {
                                    String list = "USD " + payload.getDenomination() + " - $" + payload.getNominal();
                                    datum = new HashMap<String, String>();
                                    datum.put("paket", list);
                                    // data.size() before the add is this row's index, so only the
                                    // row at selectedIndex gets "1". For example, with
                                    // selectedIndex 2, the third row is marked.
                                    if (data.size() == selectedIndex) {
                                        datum.put("statcol", "1");
                                    } else {
                                        datum.put("statcol", "0");
                                    }
                                    data.add(datum);
                                } catch (Exception e) {
                                    System.out.println(e.getMessage());
                                }
                            }

                            final SimpleAdapter adapter = new PackageAdapter(getActivity(), data, R.layout.list_item_custom_1,
                                    new String[]{"paket","statcol"},
                                    new int[]{android.R.id.text1});

                            packageListView.setAdapter(adapter);


                           // Constructing the dialog box
                            final AlertDialog packageDialog = new AlertDialog.Builder(getActivity()).create();
                            View close = layout.findViewById(R.id.icon_close);
                            close.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    packageDialog.dismiss();
                                }
                            });

                            // The row position becomes selectedIndex. Then the button label is
                            // set, the chosen payload is copied into the fields, and the dialog
                            // closes.
                            packageListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
                                    selectedIndex = position;

                                    @SuppressWarnings("unchecked")
                                    Map<String, String> o = (Map<String, String>) adapter.getItem(position);
                                    String pilihan;
                                    pilihan = o.get("paket").toString();
                                    // The labels built above contain no "=", so pieces[0] is the
                                    // whole label.
                                    String []pieces = pilihan.split("=");
                                    packageButton.setText(pieces[0]);
                                    updateSelectedDenom();
                                    packageDialog.dismiss();

                                }
                            });

                            packageDialog.setView(layout);


                            packageDialog.show();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }


                });

        } catch (Exception ex) {
           ex.printStackTrace();


        }
        // Outside the try, so the loading overlay is hidden even when setup failed partway.
        loadingLayout.setVisibility(View.GONE);
    }

    /**
     * Registers this fragment for app bar offsets so onOffsetChanged can toggle the header, then
     * fills the header with the title, number and logo.
     */
    public final void setupHeader(String header, String content, Drawable logo) {
        appBarLayout.addOnOffsetChangedListener(this);
        headerView.setHeaderData(header, content , logo);

    }

    /**
     * Copies the payload at selectedIndex into the fields that the next button and submitTopup
     * read. Its nominal has "$" removed, e.g. "$5.00" becomes "5.00", so BigDecimal can parse it.
     */
    public final void updateSelectedDenom() {
        Payload payload = BillerCache.denomResponse.getData().getPayload().get(selectedIndex);
        String displayDenomination = "USD " + CommonUtils.formatAmount(new BigDecimal(payload.getDenomination()));
        priceView.setText(payload.getNominal() + " USD");
        selectedId = payload.getId();
        String input = payload.getNominal();
        input = input.replace("$", "");
        nominal = input;
        denomination = payload.getDenomination();
        // The token comes from the whole response, not from the chosen row.
        tokenDenom = BillerCache.denomResponse.getTokenDenom();
    }

    /**
     * Opens the PIN keyboard with request code 300; the entered PIN comes back through
     * onActivityResult.
     */
    public final void requestPin(String message) {
        Intent intent = new Intent(getActivity(), PinKeyboard.class);
        startActivityForResult(intent, 300);
    }


    /**
     * A cancelled PIN entry returns a code other than RESULT_OK, and nothing is sent. Otherwise
     * the "getpin" extra is RSA-encrypted with the stored public key and sent together with the
     * session token and the chosen nominal.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        if(resultCode != Activity.RESULT_OK) {
            return;
        }
        String encryptedPin = result.getStringExtra("getpin");
        pinHash = CommonUtils.encryptRsa(encryptedPin, publicKey);

        String token = userSession.getPreferences().getString("token", "");
        String amount = String.valueOf(nominal);
        submitTopup(token, amount, tokenDenom, selectedId, pinHash);
    }

    /**
     * Shows or hides the header when the app bar crosses 70% collapsed. With a scroll range of 300
     * and an offset of -240, the ratio is 0.8, so the header shows if it was hidden. When the
     * range is 0 and the offset is 0, the ratio is NaN, both tests fail, and nothing changes.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int maxScroll = appBarLayout.getTotalScrollRange();
        float percentage = (float) Math.abs(verticalOffset) / (float) maxScroll;
        if (percentage >= 0.7f && headerState) {
            headerView.setVisibility(View.VISIBLE);
            headerState = !headerState;
        } else if (percentage < 0.7f && !headerState) {
            headerView.setVisibility(View.GONE);
            headerState = !headerState;
        }
    }


    /**
     * Inflates without a parent and reads the toolbar and header view from the host activity, so
     * the host must be a WalletBaseActivity for the casts to succeed.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        bundle = getArguments();
        rootView = inflater.inflate(R.layout.biller_data_step1_form_layout, null);

        System.out.println("oncreate biller pulsa");
        userSession = new SessionManager(getActivity());
        publicKey = userSession.getPreferences().getString("publickey", "");
        String retrievedDoku = userSession.getPreferences().getString("dokuid", "");
        ImageView brandImage = (ImageView) rootView.findViewById(R.id.imageView1);
        priceView = (TextView) rootView.findViewById(R.id.pulsa_step1_price);
        appBarLayout = (AppBarLayout) rootView.findViewById(R.id.appbar);
        headerView = getActivity() != null ? ((WalletBaseActivity) getActivity()).headerView : null;


        billerNameView = (TextView) rootView.findViewById(R.id.textView45);
        phoneNumberView = (TextView) rootView.findViewById(R.id.nomorhp);

        denomListLayout = (RelativeLayout) rootView.findViewById(R.id.pulsa_step1_list_denom);

        loadingLayout = (RelativeLayout) rootView.findViewById(R.id.loadpage);

        toolbar = ((WalletBaseActivity) getActivity()).toolbar;
        CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) rootView.findViewById(R.id.collapsing_toolbar);
        collapsingToolbar.setTitle(" ");

        // hpNumber is kept for the receipt, and status_fav decides whether onActivityCreated
        // builds the logo header.
        hpNumber = bundle.getString("nohp");
        status_fav = bundle.getInt("statusfav");
        String billerName = bundle.getString("billerName");
        status_fav = bundle.getInt("statusfav");
        int logoId = bundle.getInt("logoId");
        String saveStatus = bundle.getString("statussimpan");
        String noteshere = bundle.getString("getNotes");

        denomListLayout.setVisibility(View.VISIBLE);
        initViews();

        return rootView;
    }

    public final void initViews() {

    }

    /**
     * Cancelling here makes both callbacks' onFailure see a cancelled call, so no dialog tries to
     * appear after the fragment is gone.
     */
    @Override
    public void onDestroy(){
        super.onDestroy();
        if (denomCall != null) denomCall.cancel();
        if (topupCall != null) topupCall.cancel();
    }

    @Override
    public void onCancel() {

    }

}
