/*
 * Runs a two-step sign-in: a six-digit PIN, then a one-time code. onCreate wires six one-character
 * fields that take input only from a custom keyboard. When the sixth field receives a character,
 * the PIN is joined, RSA-encrypted with a stored public key and sent with a SHA-1 signature. A
 * "0000" reply saves the session and calls sendLoginOtp, whose reply feeds showOtpDialog; a
 * matching code reaches completeLogin. The fields otpResponse and countDownTimer are shared by the
 * dialog, the dialog listeners and the 60-second timer.
 */
package com.raltetix.android.main;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.inputmethodservice.Keyboard;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.raltetix.android.R;
import com.raltetix.android.interfaced.TransactionApiInterface;
import com.raltetix.android.keyboard.CustomKeyboardView;
import com.raltetix.android.model.AuthPinResponse;
import com.raltetix.android.model.ResponseOTP;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.ApiClient;
import unnamed.CommonUtils;
import unnamed.PinKeyboardActionListener;
import unnamed.SessionManager;

public class PinLogin extends FragmentActivity  {

	public EditText pinGet1;
	public EditText pinGet2;
	public EditText pinGet3;
	public EditText pinGet4;
	public EditText pinGet5;
	public EditText pinGet6;

	public Keyboard keyboard;
	public CustomKeyboardView keyboardView;

	public SharedPreferences loginPrefs;
	public ImageView txtswitch;

	/**
	 * Greeting and prompt labels; onCreate keeps their layout text unless the "tl" preference is
	 * "en".
	 */
	public TextView textviewname, textviewwelcome, textviewmasukanpin, textviewhaluhapin;

	public SessionManager prefStore;
	public PinLogin pinLoginActivity;
	public ProgressDialog progressDialog;
	/**
	 * Holds the most recent PIN request, replaced each time the sixth field fills.
	 */
	public Call<AuthPinResponse> authPinCall;
	/**
	 * This field and the next five are filled from a "0000" PIN reply and then passed to
	 * SessionManager.
	 */
	public String requestKycStatus;
	public String loginId;
	public String kycStatus;
	public String userName;
	public String avatarUrl;
	public String authToken;
	public Call<ResponseOTP> otpCall;
	/**
	 * Last successful OTP reply, holding the expected code that showOtpDialog checks on the
	 * device. The timeout, the Cancel button of the retry alert and the dialog's limit on wrong
	 * entries set it back to null.
	 */
	public ResponseOTP otpResponse;
	/**
	 * The only OTP countdown; startOtpTimer cancels any earlier one before it creates a new one.
	 */
	public CountDownTimer countDownTimer;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.pattern_login_layout);

		textviewname = (TextView) findViewById(R.id.textview_name);
		textviewwelcome = (TextView) findViewById(R.id.textview_welcome);
		textviewmasukanpin = (TextView) findViewById(R.id.textview_masukan_pin);
		textviewhaluhapin = (TextView) findViewById(R.id.textview_lupa_pin);
		
		prefStore = new SessionManager(this);
		String setbahasa = prefStore.getPreferences().getString("tl","");
		// For "en" the next branch overwrites this greeting with a bare "Halo", so the stored name
		// is then not shown.
		textviewname.setText("Hallo, "+prefStore.getPreferences().getString("nameuser", ""));
		
		if(setbahasa.equals("en")) {
			textviewname.setText("Halo");
			textviewwelcome.setText("Happy to see you back");
			textviewmasukanpin.setText("Please enter your PIN");
			textviewhaluhapin.setText("HALUHA PIN ?");
		}
		
		pinGet1 = (EditText) findViewById(R.id.pin1);
		pinGet1.setOnTouchListener(touchBlocker);
		pinGet2 = (EditText) findViewById(R.id.pin2);
		pinGet2.setOnTouchListener(touchBlocker);
		pinGet3 = (EditText) findViewById(R.id.pin3);
		pinGet3.setOnTouchListener(touchBlocker);
		pinGet4 = (EditText) findViewById(R.id.pin4);
		pinGet4.setOnTouchListener(touchBlocker);
		pinGet5 = (EditText) findViewById(R.id.pin5);
		pinGet5.setOnTouchListener(touchBlocker);
		pinGet6 = (EditText) findViewById(R.id.pin6);
		pinGet6.setOnTouchListener(touchBlocker);
		// Entry starts at the first field; the OTP dialog repeats the same setup for its own six
		// fields.
		pinGet1.requestFocus();
		// Backspace moves each field to its predecessor, and the first field points to itself.
		// Auto-advance runs forward only up to the sixth field, whose watcher below sends the
		// request instead.
		CommonUtils.bindBackspaceFocus(pinGet1, pinGet1);
		CommonUtils.bindBackspaceFocus(pinGet2, pinGet1);
		CommonUtils.bindBackspaceFocus(pinGet3, pinGet2);
		CommonUtils.bindBackspaceFocus(pinGet4, pinGet3);
		CommonUtils.bindBackspaceFocus(pinGet5, pinGet4);
		CommonUtils.bindBackspaceFocus(pinGet6, pinGet5);
		CommonUtils.bindAutoAdvance(pinGet1, pinGet2);
		CommonUtils.bindAutoAdvance(pinGet2, pinGet3);
		CommonUtils.bindAutoAdvance(pinGet3, pinGet4);
		CommonUtils.bindAutoAdvance(pinGet4, pinGet5);
		CommonUtils.bindAutoAdvance(pinGet5, pinGet6);

		textviewhaluhapin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CommonUtils.showForgotPinDialog(PinLogin.this);
			}
		});

		txtswitch = (ImageView) findViewById(R.id.txtswitch);
		txtswitch.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// finish() removes this screen, so pressing back from the phone-number form does
				// not return here.
				Intent intent = new Intent(PinLogin.this.getBaseContext(),
						LoginHPForm.class);
				startActivity(intent);
				finish();
			}
		});

		// Kept so the anonymous callbacks and listeners can use the activity as the context for
		// dialogs.
		pinLoginActivity = this;
		keyboard = new Keyboard(this, R.xml.keyboard);

		keyboardView = (CustomKeyboardView) findViewById(R.id.keyboard_view);

		keyboardView.setPreviewEnabled(false);

		keyboardView.setKeyboard(keyboard);

		keyboardView.setOnKeyboardActionListener(new PinKeyboardActionListener(
				this));

		CommonUtils.applyFont(this, findViewById(R.id.toolbar),
				"fonts/dokuregular.ttf");
		
		// Only the sixth field triggers sign-in, and only when its text becomes one character
		// long. Clearing it to empty (length 0), as clearPinListener does, sends nothing.
		pinGet6.addTextChangedListener(new TextWatcher() {
			
		    @Override
		    public void onTextChanged(CharSequence s, int start, int before,
		            int count) {
		        if (s.length() == 1){
		    		// Showing progress dialog before making http request
					progressDialog = new ProgressDialog(pinLoginActivity);
					progressDialog.setTitle("Sign In");
					progressDialog.setMessage("Halo Favor Hein...");
					progressDialog.show();
					
					String pin1 = pinGet1.getText().toString(); 
					String pin2 = pinGet2.getText().toString(); 
					String pin3 = pinGet3.getText().toString(); 
					String pin4 = pinGet4.getText().toString(); 
					String pin5 = pinGet5.getText().toString(); 
					String pin6 = pinGet6.getText().toString(); 
					// For example, fields holding "1","2","3","4","5","6" give "123456".
					final String mpin = pin1 + pin2 + pin3 + pin4 + pin5 + pin6;
					TransactionApiInterface apiService = ApiClient.getApiService("https://wallet-api.example/");
					SessionManager loginSession = new SessionManager(getBaseContext());
					final String loginid = loginSession.getPreferences().getString("loginid", "");
					// The PIN goes out only in encrypted form, under the "publickey" preference.
					// The signature is the SHA-1 hex of the login id followed by the fixed string,
					// without the token used by the OTP requests.
					final String pin = CommonUtils.encryptRsa(mpin, loginSession.getPreferences().getString("publickey", ""));
					final String signature = CommonUtils.sha1Hex(loginid + "<SIGNATURE_SALT>");
					authPinCall = apiService.doAuthPinApi(loginid, pin, signature,"tet");
					authPinCall.enqueue(new Callback<AuthPinResponse>() {
						@Override
						public void onFailure(Call<AuthPinResponse> call, Throwable t) {
							// A network failure shows the generic server error and closes the
							// progress dialog; the PIN fields keep their digits.
							call.cancel();
							CommonUtils.showOkAlert(pinLoginActivity, getResources().getString(R.string.Warning_ResponServer_Error), "Login");
							progressDialog.dismiss();
						}

						@Override
						public void onResponse(Call<AuthPinResponse> call, Response<AuthPinResponse> response) {
							try {
								if (response.isSuccessful()) {
									progressDialog.dismiss();
									try {
										// The success code is compared case-insensitively. A body
										// with no data throws here, and the inner catch below only
										// prints the trace, with the progress dialog already
										// closed.
										if (response.body().getResponseCode().equalsIgnoreCase("0000")) {
											kycStatus = Boolean.toString(response.body().getData().getKyc());
											requestKycStatus = Boolean.toString(response.body().getData().getRequestKyc());
											userName = response.body().getData().getName();
											avatarUrl = response.body().getData().getAvatar();
											authToken = response.body().getData().getToken();
											loginId = loginid;
											// Both saves run before sendLoginOtp, which reads the
											// login id and token back from preferences.
											new SessionManager(pinLoginActivity).saveLoginSession(loginId, authToken);
											new SessionManager(pinLoginActivity).saveUserData(userName, kycStatus, requestKycStatus, avatarUrl);
										sendLoginOtp();
										}else if(response.body().getResponseMessage().equalsIgnoreCase("PIN laloos")){
											CommonUtils.showAlertWithButtons(pinLoginActivity, false, response.body().getResponseMessage(), "Login", "OK", clearPinListener, null, null);
										}else {
											CommonUtils.showAlertWithButtons(pinLoginActivity, false, response.body().getResponseMessage()+", "+getResources().getString(R.string.kontaktu_center), "Login", "OK", clearPinListener, null, null);
										}
									}catch (Exception e){
										e.printStackTrace();
									}
								}else {
									// A non-2xx HTTP status ends here.
									progressDialog.dismiss();
									call.cancel();
									CommonUtils.showAlertWithButtons(pinLoginActivity, false, getResources().getString(R.string.Warning_ResponServer_Error), "Login", "OK", clearPinListener, null, null);
								}
							}catch (Exception e){
								// Catches anything else thrown in the handler, including from
								// dialog calls, and only logs it.
								Log.e(this.getClass().getSimpleName(), "Exception message ["+e.getMessage()+"]");
							}
						}
					});
				}
		    }

		    @Override
		    public void beforeTextChanged(CharSequence s, int start, int count,
		            int after) {
		    }

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onStart() {
		super.onStart();

	}

	/**
	 * Only the positive button acts: it empties all six fields and returns focus to the first,
	 * ready for a new PIN.
	 */
	public DialogInterface.OnClickListener clearPinListener = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int selectedButton) {

			switch (selectedButton) {
				case DialogInterface.BUTTON_POSITIVE:
					pinGet1.setText("");
					pinGet2.setText("");
					pinGet3.setText("");
					pinGet4.setText("");
					pinGet5.setText("");
					pinGet6.setText("");
					pinGet1.requestFocus();
					break;
			}
		}
	};

	// PIN fields ignore touches so they can only be filled from the custom keyboard
	public View.OnTouchListener touchBlocker =  new View.OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			return true;
		}
	};

	/**
	 * Requests a login OTP signed with SHA-1 of login id, the fixed string and token. "0000"
	 * stores the reply and opens the entry dialog. "0017" or "0016" shows the session-expired
	 * dialog, and any other code shows the server's message.
	 */
	public final void sendLoginOtp(){
		progressDialog = new ProgressDialog(PinLogin.this.pinLoginActivity);
		progressDialog.setTitle("Sign In");
		progressDialog.setMessage("Halo Favor Hein...");
		progressDialog.show();
		TransactionApiInterface apiService = ApiClient.getApiService("https://wallet-api.example/");
		final String loginid = prefStore.getPreferences().getString("loginid", "");
		final String token = prefStore.getPreferences().getString("token", "");
		final String signature = CommonUtils.sha1Hex(loginid + "<SIGNATURE_SALT>" + token);
		otpCall = apiService.doSendOTP(loginid,token,signature,"Send OTP Login","tet");
		otpCall.enqueue(new Callback<ResponseOTP>() {
			@Override
			public void onFailure(Call<ResponseOTP> call, Throwable t) {
				// A cancelled call is ignored, so no alert appears for it.
				if (!call.isCanceled()){
					progressDialog.cancel();
					call.cancel();
					CommonUtils.showOkAlert(pinLoginActivity, getResources().getString(R.string.Warning_ResponServer_Error), "Login");
				}
			}

			@Override
			public void onResponse(Call<ResponseOTP> call, Response<ResponseOTP> response) {
				// The progress dialog closes before any branch, so every reply path starts with it
				// gone.
				progressDialog.cancel();
				if(response.isSuccessful()){
					if(response.body().getResponseCode().equals("0000")){
						otpResponse = response.body();
						showOtpDialog(otpResponse);
					}else if("0017".equals(response.body().getResponseCode()) || "0016".equals(response.body().getResponseCode()) ){
						CommonUtils.showSessionExpiredDialog(pinLoginActivity);
					}
					else{
						CommonUtils.showOkAlert(pinLoginActivity, response.body().getResponseMessage(), "Login");
					}
				}else {
					call.cancel();
					CommonUtils.showOkAlert(pinLoginActivity, getResources().getString(R.string.Warning_ResponServer_Error),"Login");
				}
			}
		});
	}

	/**
	 * Sends the same request as sendLoginOtp and replaces otpCall. It runs from retryOtpListener
	 * when no reply is saved and from resendOtpListener after a timeout.
	 */
	public void resendOtp(){
		progressDialog =  ProgressDialog.show(pinLoginActivity,"Loading. .","Halo Favor Hein...");
		progressDialog.show();
		TransactionApiInterface apiService = ApiClient.getApiService("https://wallet-api.example/");
		final String loginid = prefStore.getPreferences().getString("loginid", "");
		final String token = prefStore.getPreferences().getString("token", "");
		final String signature = CommonUtils.sha1Hex(loginid + "<SIGNATURE_SALT>" + token);
		otpCall = apiService.doSendOTP(loginid,token,signature,"Send OTP Login","tet");
		otpCall.enqueue(new Callback<ResponseOTP>() {
			@Override
			public void onFailure(Call<ResponseOTP> call, Throwable t) {
				if (!call.isCanceled()){
					progressDialog.cancel();
					call.cancel();
					CommonUtils.showOkAlert(pinLoginActivity, getResources().getString(R.string.Warning_ResponServer_Error), "Buat PIN");
				}
			}

			@Override
			public void onResponse(Call<ResponseOTP> call, Response<ResponseOTP> response) {
				progressDialog.cancel();
				if(response.isSuccessful()){
					if(response.body().getResponseCode().equals("0000")){
						otpResponse = response.body();
						showOtpDialog(otpResponse);
					}else if("0017".equals(response.body().getResponseCode()) || "0016".equals(response.body().getResponseCode()) ){
						CommonUtils.showSessionExpiredDialog(pinLoginActivity);
					}
					else{
						CommonUtils.showOkAlert(pinLoginActivity, response.body().getResponseMessage(), "Topup");
					}
				}else {
					call.cancel();
					CommonUtils.showOkAlert(pinLoginActivity, getResources().getString(R.string.Warning_ResponServer_Error), "Buat PIN");
				}
			}
		});
	}

	/**
	 * commit() writes "logged" synchronously before WalletBaseActivity starts, and finish()
	 * removes this screen from the back stack.
	 */
	public final void completeLogin(){
		loginPrefs = PinLogin.this.getSharedPreferences("LoginPrefs", MODE_PRIVATE);
		SharedPreferences.Editor loginPrefsEditor = loginPrefs.edit();
		loginPrefsEditor.putString("logged","logged");
		loginPrefsEditor.commit();
		Intent intent = new Intent(PinLogin.this,WalletBaseActivity.class);
		startActivity(intent);
		PinLogin.this.finish();
	}

	/**
	 * OK reopens the dialog with the saved reply, which keeps the same code and starts a new
	 * timer, or requests a new code when the reply was cleared. Cancel stops the timer and drops
	 * the reply.
	 */
	public DialogInterface.OnClickListener retryOtpListener = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {

			switch(which){
				case DialogInterface.BUTTON_POSITIVE:
					if(otpResponse != null) {
						showOtpDialog(otpResponse);
					}else {
						resendOtp();
					}
					break;
				case DialogInterface.BUTTON_NEGATIVE:
					if (countDownTimer != null) {
						countDownTimer.cancel();
					}
					otpResponse = null;
					break;
			}
		}
	};

	/**
	 * Shown after a timeout; only OK acts, by requesting a new code, since the timer has already
	 * ended.
	 */
	public DialogInterface.OnClickListener resendOtpListener = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			switch (which){
				case DialogInterface.BUTTON_POSITIVE:
					resendOtp();
					break;
			}
		}
	};

	/**
	 * Builds the entry dialog and compares the six digits with the code in the given reply, with
	 * no server call. The parameter hides the field, so the wrong-entry branch clears the field
	 * through PinLogin.this.
	 */
	public final void showOtpDialog(final ResponseOTP otpResponse) {
		AlertDialog.Builder builder = new AlertDialog.Builder(pinLoginActivity,R.style.MyAlertDialogStyle);
		View v=getLayoutInflater().inflate(R.layout.alertdialog_otp_register, null);

		TextView judul = (TextView) v.findViewById(R.id.txt_title);
		TextView tvalertbody = (TextView) v.findViewById(R.id.tvAlertBody);
		builder.setCancelable(false);
		TextView timer  = (TextView) v.findViewById(R.id.time);
		judul.setText("OTP");
		final SessionManager sessionManager = new SessionManager(pinLoginActivity);
		String setbahasa = sessionManager.getPreferences().getString("tl","");
		if(setbahasa.equals("en")) {
			tvalertbody.setText("Please enter your 6 digit OTP code");
		}
		final EditText pin1 =  (EditText) v.findViewById(R.id.pin1);
		final EditText pin2 =  (EditText) v.findViewById(R.id.pin2);
		final EditText pin3 =  (EditText) v.findViewById(R.id.pin3);
		final EditText pin4 =  (EditText) v.findViewById(R.id.pin4);
		final EditText pin5 =  (EditText) v.findViewById(R.id.pin5);
		final EditText pin6 =  (EditText) v.findViewById(R.id.pin6);
		builder.setView(v);
		pin1.requestFocus();
		CommonUtils.bindBackspaceFocus(pin1, pin1);
		CommonUtils.bindBackspaceFocus(pin2, pin1);
		CommonUtils.bindBackspaceFocus(pin3, pin2);
		CommonUtils.bindBackspaceFocus(pin4, pin3);
		CommonUtils.bindBackspaceFocus(pin5, pin4);
		CommonUtils.bindBackspaceFocus(pin6, pin5);
		CommonUtils.bindAutoAdvance(pin1, pin2);
		CommonUtils.bindAutoAdvance(pin2, pin3);
		CommonUtils.bindAutoAdvance(pin3, pin4);
		CommonUtils.bindAutoAdvance(pin4, pin5);
		CommonUtils.bindAutoAdvance(pin5, pin6);

		builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				if(countDownTimer != null){
					countDownTimer.cancel();
				}
			}
		});

		builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// A reply without data cannot be checked, so only an error alert is shown.
				if (otpResponse.getData() != null) {
					String pinotp = pin1.getText().toString() + pin2.getText().toString() +
							pin3.getText().toString() + pin4.getText().toString() +
							pin5.getText().toString() + pin6.getText().toString();
					if (pinotp.equals(otpResponse.getData().getOtp())) {
						if (countDownTimer != null) {
							countDownTimer.cancel();
						}
						completeLogin();
					} else {
						// The count is read from "countfalseotp", defaulting to "0". Below 2 it is
						// incremented and saved, and the alert offers OK only. At 2 or more the
						// counter is reset to "0" and the reply dropped, so OK in that alert
						// requests a fresh code.
						int count = Integer.parseInt(sessionManager.getPreferences().getString("countfalseotp", "0"));
						System.out.println("COUNT FALSE : " + count);
							if(count < 2){
								count = count + 1;
								System.out.println("count False = "+count);
								String falseCount =Integer.toString(count);
								new SessionManager(getApplicationContext()).setOtpFailCount(falseCount);
								CommonUtils.showAlertWithButtons(pinLoginActivity, false, getResources().getString(R.string.OTP_Wrong),
										"Login", "OK", retryOtpListener, "", null);
							}else {
								PinLogin.this.otpResponse = null;
								new SessionManager(getApplicationContext()).setOtpFailCount("0");
								CommonUtils.showAlertWithButtons(pinLoginActivity, false, getResources().getString(R.string.OTP_Wrong),
										"Login", "OK", retryOtpListener, "Cancel", retryOtpListener);
						}
					}
				} else {
					CommonUtils.showOkAlert(pinLoginActivity, getResources().getString(R.string.OTP_Error), "Login");
				}
			}
		});

		AlertDialog otpDialog = builder.create();
		// The timer starts before show() and gets the dialog so that onFinish can dismiss it.
		startOtpTimer(otpDialog, timer);
		otpDialog.setView(v);
		otpDialog.show();
	}

	/**
	 * Counts down 60000 ms in 1000 ms ticks and shows whole seconds left; for example 42500 ms
	 * shows " 42". When it ends it clears the reply, closes the dialog, resets the wrong-entry
	 * counter and offers a resend.
	 */
	public final void startOtpTimer(final AlertDialog otpDialog, final TextView timer)
	{
		if(countDownTimer != null){
			countDownTimer.cancel();
		}
		Integer milisec;
		milisec = Integer.parseInt("60000");

		countDownTimer = new CountDownTimer(milisec.intValue(), 1000){


			@Override
			public void onTick(long millisUntilFinished) {
				timer.setText(" " + millisUntilFinished / 1000);
			}

			@Override
			public void onFinish() {
				countDownTimer.cancel();
				otpResponse = null;
				otpDialog.dismiss();
				new SessionManager(PinLogin.this).setOtpFailCount("0");
				CommonUtils.showAlertWithButtons(PinLogin.this, false, getResources().getString(R.string.OTP_TIME_OUT),
						"Login", "OK", resendOtpListener, "Cancel", resendOtpListener);
				System.out.println("time out");
			}
		}.start();
	}

}
