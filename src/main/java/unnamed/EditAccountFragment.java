/*
 * Shows the account menu as a three-row list and sends each tap to the matching screen: profile
 * completion, a PIN activity or profile editing. Both the toolbar up arrow and goBack replace this
 * screen with the dashboard, carrying the backstate value read at startup. requestOtp signs a
 * request with the stored login id and token, and on success opens showOtpDialog. That dialog
 * checks six typed digits against the OTP code in the response. Wrong entries raise a counter kept
 * in preferences, and after enough misses a fresh OTP is requested. otpResponse holds the last
 * successful response so the retry alert can reopen the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.ListFragment;

import com.raltetix.android.R;
import com.raltetix.android.activity.EditAkunAddPinActFragment;
import com.raltetix.android.main.WalletBaseActivity;
import com.raltetix.android.model.ResponseOTPUpdatePin;
import com.raltetix.android.model.SubMenuItem;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditAccountFragment extends ListFragment implements BackHandlerFragment {

    public View rootView;
    public AppCompatActivity activity;
    public Toolbar toolbar;
    public int backState;
    public Bundle args;
    public Call<ResponseOTPUpdatePin> otpCall;
    public ResponseOTPUpdatePin otpResponse;

	@Override
	public void onResume(){
		super.onResume();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState){
		super.onActivityCreated(savedInstanceState);
		// The static loginId and token in AppConstants are blanked whenever this screen is built;
		// requestOtp later reads its credentials from SessionManager preferences instead.
		activity = (AppCompatActivity) getActivity();
		AppConstants.loginId = "";
		AppConstants.token = "";
		args = getArguments() != null ? getArguments() : new Bundle();
		if (args != null){
			// Bundle.getInt returns 0 when the key is absent, so a missing backstate acts as state
			// 0 in onListItemClick and in the dashboard arguments.
			backState = args.getInt("backstate");
		}

		// rootView is set in onCreateView, which runs before onActivityCreated, so it is not null
		// here.
		TextView versionText = (TextView) rootView.findViewById(R.id.version);
		try {
			versionText.setText("Versi " + getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName);
		}
		catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// Rows are added in a fixed order because onListItemClick reads the tapped row by
		// position: 0 is the profile completion row, 1 the PIN row and 2 the profile row.
		ArrayAdapter<SubMenuItem> adapter = new SubMenuAdapter(getActivity());
        if (AppConstants.kycVerified.equals(true)) {
            adapter.add(new SubMenuItem(R.drawable.ico_ls_profil, "Kompleta Perfil"));
            adapter.add(new SubMenuItem(R.drawable.ico_ls_pin, "Renova PIN"));
            adapter.add(new SubMenuItem(R.drawable.ico_ls_profil, "Prefil"));
        } else {
            if (AppConstants.kycVerified.equals(false)) {
                adapter.add(new SubMenuItem(R.drawable.ico_ls_profil, "Kompleta Perfil"));
                adapter.add(new SubMenuItem(R.drawable.ico_ls_pin, "Renova PIN"));
                adapter.add(new SubMenuItem(R.drawable.ico_ls_profil, "Prefil"));
            }
        }

		setListAdapter(adapter);

		activity.getSupportActionBar().setTitle("Konta");
		activity.getSupportActionBar().setHomeAsUpIndicator(R.drawable.abc_ic_ab_back_material);
		// The host activity must be a WalletBaseActivity, or this cast throws ClassCastException.
		toolbar = ((WalletBaseActivity) getActivity()).toolbar;
		toolbar.setVisibility(View.VISIBLE);
		// Clearing the menu removes any action items an earlier screen left on the shared toolbar.
		toolbar.getMenu().clear();

		// Performs the same dashboard replacement as goBack, so the up arrow and the back handler
		// end in the same state.
		toolbar.setNavigationOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){
				FragmentTransaction trans = getActivity().getSupportFragmentManager().beginTransaction();
				Bundle bundle = new Bundle();
				bundle.putInt("backstate",backState);
				Fragment f = new DashboardFragment();
				f.setArguments(bundle);
				trans.replace(R.id.main_frame,f,"TAG_FRAGMENT");
				trans.commit();

			}
		});

		CommonUtils.applyFont(getActivity(), getActivity().findViewById(R.id.toolbar), "fonts/dokuregular.ttf");
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState){
		// Inflated with no parent; the fragment manager attaches the view itself.
		rootView = inflater.inflate(R.layout.edit_akun_list_new, null);
		return rootView;
	}

	@Override
	public void onDestroy(){
		super.onDestroy();
		// Cancelling a pending OTP request stops its callback from showing dialogs for a destroyed
		// fragment; onFailure checks isCanceled and stays silent in that case.
		if (otpCall != null) {
			otpCall.cancel();
		}
	}

	@Override
	public void onListItemClick(final ListView l, final View v, final int position, final long id){
		try {
			FragmentTransaction trans = this.getParentFragmentManager().beginTransaction();
			switch (position) {
				case 0:
					trans.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left);
					Fragment fr = new CompleteProfileFragment();
                    // Maps the incoming backState to the stateback passed on: 0 and 12 both give
                    // 12, and 7 gives 7. Any other value leaves stateback as it already was in
                    // args. For example, arriving with backstate 0 sends stateback 12 to
                    // CompleteProfileFragment.
                    if (backState == 0){
                        args.putInt("stateback", 12);
                    }else if(backState == 12){
                        args.putInt("stateback", 12);
                    }else if(backState == 7){
                        args.putInt("stateback", 7);
                    }
					// args is the same Bundle this fragment received, so the next screen gets the
					// original backstate plus the stateback written here.
					fr.setArguments(args);
					trans.replace(R.id.main_frame, fr, "TAG_FRAGMENT");
					trans.commit();
					break;
				case 1:
					// The PIN row opens the PIN activity straight away with backstate 10, without
					// going through requestOtp.
					Intent intent = new Intent(getActivity(), EditAkunAddPinActFragment.class);
					intent.putExtra("backstate",10);
					startActivity(intent);
					break;
				case 2:
					trans.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left);
					Fragment fr2 = new EditProfileFragment();
					// The profile editing row always passes stateback 0, whatever backState this
					// screen was opened with.
					args.putInt("stateback", 0);
					fr2.setArguments(args);
					trans.replace(R.id.main_frame, fr2, "TAG_FRAGMENT");
					trans.commit();
					break;
			}
		}
		catch (Exception err) {
			// Any exception while building or committing the transaction is only printed, so a
			// failed tap leaves the user on this screen.
			err.printStackTrace();
		}
	}

	@Override
	public void onCancel(){

	}

	@Override
	public void goBack(){
		// Replaces rather than pops, so the dashboard is rebuilt and receives this screen's
		// backState as its own backstate argument.
		FragmentTransaction trans = getActivity().getSupportFragmentManager().beginTransaction();
		Bundle bundle = new Bundle();
		bundle.putInt("backstate",backState);
		Fragment f = new DashboardFragment();
		f.setArguments(bundle);
		trans.replace(R.id.main_frame,f,"TAG_FRAGMENT");
		trans.commit();
	}

    public final void requestOtp() {
        try{
            // The progress dialog is closed in both callbacks, so it stays up only while the
            // request is in flight.
            final ProgressDialog progressDialog = new ProgressDialog(getContext());
            progressDialog.setMessage("Halo Favor Hein...");
            progressDialog.show();

            SessionManager sessionManager = new SessionManager(getContext());
            // Both values default to empty strings when no session is stored, and the request is
            // still sent with them.
            String loginId = sessionManager.getPreferences().getString("loginid", "");
            String token = sessionManager.getPreferences().getString("token", "");
            // request signature: hash of login id, salt and token
            String signatureText = loginId + "<HASH_SALT>" + token;
            // The hex SHA-1 of the joined text is sent as the accountHash argument next to the raw
            // login id and token.
            String accountHash = CommonUtils.sha1Hex(signatureText);
            // The call is kept in otpCall so onDestroy can cancel it.
            otpCall = ApiClient.getClient("https://api.example/").updatePinOTP(loginId, token, accountHash, "tet");
            otpCall.enqueue(new Callback<ResponseOTPUpdatePin>() {

                @Override
                public void onFailure(Call<ResponseOTPUpdatePin> call, Throwable t) {
                    // A cancelled call ends here too, and this check keeps that case silent.
                    if (!call.isCanceled()) {
                        progressDialog.cancel();
                        call.cancel();
                        CommonUtils.showOkAlert(getContext(),
                                EditAccountFragment.this.getResources().getString(R.string.Warning_ResponServer_Error), "Buat PIN");
                    }
                }

                @Override
                public void onResponse(Call<ResponseOTPUpdatePin> call, final Response<ResponseOTPUpdatePin> response) {
                    progressDialog.cancel();
                    String responCode;

                    // Only an HTTP success is read for a body; any other HTTP status falls to the
                    // generic server error alert below.
                    if (response.isSuccessful()) {
                        // A response code of 0000 means the OTP was issued; the body is kept in
                        // the field so dialogClickListener can reopen the dialog later with it.
                        if (response.body().getResponseCode().equals("0000")) {
                            otpResponse = response.body();
                            showOtpDialog(otpResponse);
                        } else {
                            responCode = response.body().getResponseCode();
                            // Response codes 0017 and 0016 both lead to the session expired
                            // dialog, and any other code shows the server's own message.
                            if ("0017".equals(responCode) || "0016".equals(responCode)) {
                                CommonUtils.showSessionExpiredDialog(getActivity());
                            } else {
                                CommonUtils.showOkAlert(getContext(),
                                        response.body().getResponseMessage(), "Buat PIN");
                            }
                        }
                    } else {
                        call.cancel();
                        CommonUtils.showOkAlert(getContext(),
                                EditAccountFragment.this.getResources().getString(R.string.Warning_ResponServer_Error), "Buat PIN");
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public final void showOtpDialog(final ResponseOTPUpdatePin otpResponse) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.MyAlertDialogStyle);

        View view = getLayoutInflater().inflate(R.layout.alertdialog_otp_register, null);
        TextView txtTitle = (TextView) view.findViewById(R.id.txt_title);
        TextView tvAlertBody = (TextView) view.findViewById(R.id.tvAlertBody);
        txtTitle.setText("OTP");

        final SessionManager sessionManager = new SessionManager(getContext());
        String tl = sessionManager.getPreferences().getString("tl", "");
        // Only the stored language value en swaps in English text; for any other value the body
        // text from the layout stays.
        if (tl.equals("en")) {
            tvAlertBody.setText("Please enter your 6 digit OTP code");
        }

        final EditText pin1Input = (EditText) view.findViewById(R.id.pin1);
        final EditText pin2Input = (EditText) view.findViewById(R.id.pin2);
        final EditText pin3Input = (EditText) view.findViewById(R.id.pin3);
        final EditText pin4Input = (EditText) view.findViewById(R.id.pin4);
        final EditText pin5Input = (EditText) view.findViewById(R.id.pin5);
        final EditText pin6Input = (EditText) view.findViewById(R.id.pin6);

        builder.setView(view);
        pin1Input.requestFocus();
        // The first box is bound to itself because there is no earlier box for backspace to move
        // to.
        CommonUtils.bindBackspaceFocus(pin1Input, pin1Input);
        CommonUtils.bindBackspaceFocus(pin2Input, pin1Input);
        CommonUtils.bindBackspaceFocus(pin3Input, pin2Input);
        CommonUtils.bindBackspaceFocus(pin4Input, pin3Input);
        CommonUtils.bindBackspaceFocus(pin5Input, pin4Input);
        CommonUtils.bindBackspaceFocus(pin6Input, pin5Input);
        // Each box hands focus to the next one, so the digits can be typed straight through from
        // box 1 to box 6.
        CommonUtils.bindAutoAdvance(pin1Input, pin2Input);
        CommonUtils.bindAutoAdvance(pin2Input, pin3Input);
        CommonUtils.bindAutoAdvance(pin3Input, pin4Input);
        CommonUtils.bindAutoAdvance(pin4Input, pin5Input);
        CommonUtils.bindAutoAdvance(pin5Input, pin6Input);

        builder.setPositiveButton("OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int whichButton) {
                        // A response with no data block cannot be checked, so the OTP error alert
                        // is shown instead.
                        if (otpResponse.getData() != null) {
                            String value1 = pin1Input.getText().toString();
                            String value2 = pin2Input.getText().toString();
                            String value3 = pin3Input.getText().toString();
                            String value4 = pin4Input.getText().toString();
                            String value5 = pin5Input.getText().toString();
                            String value6 = pin6Input.getText().toString();
                            // The six box texts are joined in order; for example 1, 2, 3, 4, 5 and
                            // 6 give 123456, which must equal the code in the response exactly.
                            String checkOtp = value1 + value2 + value3 + value4 + value5 + value6;
                            String valueCode = otpResponse.getData().getOtp();
                            if (checkOtp.equals(valueCode)) {
                                Intent intent = new Intent(getActivity(), EditAkunAddPinActFragment.class);
                                intent.putExtra("backstate",10);
                                startActivity(intent);
                            } else {
                                // Integer.valueOf throws NumberFormatException if the stored
                                // countfalseotp value is not a number; a missing key counts as 0.
                                int coutotp = Integer.valueOf(sessionManager.getPreferences().getString("countfalseotp", "0"));
                                // Stored values 0 to 2 are raised by one: a stored 2 becomes 3.
                                // When a later miss reads 3 or more, the counter is reset to 0 and
                                // a new OTP is requested.
                                if (coutotp <= 2) {
                                    int count = coutotp + 1;
                                    System.out.println("count False = " + count);
                                    String forTextFalseOtp = Integer.toString(count);
                                    SessionManager sessionisfalseotp = new SessionManager(getContext());
                                    sessionisfalseotp.setOtpFailCount(forTextFalseOtp);
                                } else {
                                    SessionManager sessionisfalseotp = new SessionManager(getContext());
                                    sessionisfalseotp.setOtpFailCount("0");
                                    requestOtp();
                                }
                                // The alert is shown after every wrong code. Its button listener
                                // is dialogClickListener, which reopens the OTP dialog.
                                CommonUtils.showAlertWithButtons(getContext(), false, getResources().getString(R.string.OTP_Wrong),"Login", "SIM", dialogClickListener, null, null);
                            }
                        } else {
                            CommonUtils.showOkAlert(getContext(), getResources().getString(R.string.OTP_Error), "Transfer");
                        }
                    }
                });

        final AlertDialog dialog = builder.create();
        dialog.setView(view);
        dialog.show();
    }

    /**
     * Reacts only to the positive button, and reopens the OTP dialog with the last otpResponse.
     * After requestOtp succeeds again, that is the newest code.
     */
    public DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which){
                case DialogInterface.BUTTON_POSITIVE:
                    showOtpDialog(otpResponse);
                    break;
            }
        }
    };
}
