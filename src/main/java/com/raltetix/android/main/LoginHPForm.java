/*
 * Login screen that takes a phone number, joins it to the selected country code, and sends it with
 * a SHA-1 signature to an authentication endpoint through Retrofit. The reply code picks the next
 * step: PIN login, PIN creation, or an SMS OTP request. A granted OTP opens a six-box code dialog
 * with a 60-second countdown; a matching code moves on to registration, while wrong tries are
 * counted in the session store and the alert listeners either reopen the dialog or request a fresh
 * code. The fields otpResponse, pendingPhone, otpTimer and progressDialog carry state between
 * these steps. authenticateMember must run first, since it creates the progress dialog that every
 * later callback dismisses.
 */
package com.raltetix.android.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltetix.android.R;
import com.raltetix.android.main.prefix.PrefixActivity;
import com.raltetix.android.model.AuthMemberResponse;
import com.raltetix.android.model.SMSOTPResponse;
import com.raltetix.android.view.StyledEditText;
import com.google.android.material.textfield.TextInputLayout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.SessionManager;
import unnamed.ApiClient;
import unnamed.CommonUtils;

public class LoginHPForm extends Activity {
    public TextView loginText, tncText, skText, danText, kpText, countryCodeText;
    public TextInputLayout phoneInputLayout;
    public StyledEditText phoneEditText;
    public ImageView flagImage, timorFlagImage, dropDownImage, countryFlagImage;
    public Button loginButton;
    public RelativeLayout countryCodeLayout;
    public ProgressDialog progressDialog;
    /**
     * Kept so onDestroy can cancel an OTP request still in flight; each requestOtp call replaces
     * it, so only the latest request is tracked.
     */
    public Call<SMSOTPResponse> otpCall;
    /**
     * Same role as otpCall, for the authentication request; each authenticateMember call replaces
     * it.
     */
    public Call<AuthMemberResponse> authCall;
    /**
     * phoneNumber is the raw input; fullPhoneNumber is the country code digits without '+'
     * followed by that input, and it is the value that gets signed and sent.
     */
    public String phoneNumber, fullPhoneNumber;
    // OTP-Dialog
    public SMSOTPResponse otpResponse;

    /**
     * At most one countdown exists at a time: startOtpCountdown cancels any previous timer before
     * it replaces this one.
     */
    public CountDownTimer otpTimer;
    /**
     * The phone that the held otpResponse was issued for; the retry listener reopens the code
     * dialog with it.
     */
    public String pendingPhone;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_login_hp_layout);
        loginText = (TextView) findViewById(R.id.txt_login_text);
        phoneInputLayout = (TextInputLayout) findViewById(R.id.input_nohp);
        tncText = (TextView) findViewById(R.id.textview_tnc1);
        skText = (TextView) findViewById(R.id.textview_sk);
        danText = (TextView) findViewById(R.id.textview_dan);
        kpText = (TextView) findViewById(R.id.textview_kp);
        loginButton = (Button) findViewById(R.id.btn_login);
        phoneEditText = (StyledEditText) findViewById(R.id.edittext_no_ponsel);
        dropDownImage = (ImageView) findViewById(R.id.imageView_drop_down);
        flagImage = (ImageView) findViewById(R.id.imageView_flag);
        timorFlagImage = (ImageView) findViewById(R.id.imageView_flag_timor);
        countryCodeLayout = (RelativeLayout) findViewById(R.id.relativelayout_kode_negara);
        countryFlagImage = (ImageView) findViewById(R.id.image_flag);
        countryCodeText = (TextView) findViewById(R.id.textview_code);
        ImageView dropdownView = findViewById(R.id.imageView_dropdown);

        Intent launchIntent = getIntent();

        // The flag defaults to 0 when the extra is missing, but the flag and code are applied only
        // when a countryCode extra is present.
        Integer flag = launchIntent.getIntExtra("flag", 0);
        String code = launchIntent.getStringExtra("countryCode");

        if (code != null) {
            countryFlagImage.setImageResource(flag);
            countryCodeText.setText(code);
        }

        SessionManager langs = new SessionManager(this);
        new SessionManager(this).prepareSession();
        new SessionManager(this).initLanguage("tl");
        SharedPreferences preferences = langs.getPreferences();


        // When no 'tl' preference is stored, this stays empty, so neither branch below runs and
        // the layout's default texts remain.
        String defaultLang ="";
        defaultLang = preferences.getString("tl", defaultLang);

        // English hides the Timor flag image and leaves the other flag visible; 'tl' does the
        // reverse. Both flags and the drop-down open the same language dialog.
        if(defaultLang.equals("en")){
            loginText.setText("Hi, Enter your valid phone number to sign up");
            tncText.setText("By logging in and registering you agree to our");
            skText.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    System.out.println("Tester Click");
                    Intent termCond = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.ewallet.example/#termukondisaun"));
                    startActivity(termCond);
                }
            });

            danText.setText("and");
            kpText.setText("Term and Contitions");
            phoneInputLayout.setHint("Phone Number");
            loginButton.setText("KONTINUA ");
            timorFlagImage.setVisibility(View.GONE);

        }else if(defaultLang.equals("tl")){

            loginButton.setText("KONTINUA  ");

            flagImage.setVisibility(View.GONE);

        }


        // This is set for every language, so it replaces any listener set in the English branch
        // above.
        skText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent termCond = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.ewallet.example/#termukondisaun"));
                startActivity(termCond);
            }
        });

        flagImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                CommonUtils.showLanguageDialog(LoginHPForm.this);

            }
        });
        timorFlagImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                CommonUtils.showLanguageDialog(LoginHPForm.this);

            }
        });
        dropDownImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                CommonUtils.showLanguageDialog(LoginHPForm.this);

            }
        });

        countryCodeLayout.setClickable(true);
        countryCodeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LoginHPForm.this, PrefixActivity.class);
                intent.putExtra("logged", "-");
                LoginHPForm.this.startActivity(intent);
            }
        });
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an exactly empty field is rejected here; input made only of spaces passes
                // on to submitPhone, whose emptiness check is also length-based.
                if (!"".equals(phoneEditText.getText().toString())) {
                    submitPhone();
                } else {
                    CommonUtils.showOkAlert(LoginHPForm.this, "Numeru telefone labele mamuk", "Login falla");
                }
            }
        });


    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        // Cancelling the timer and both calls keeps their callbacks from acting on a destroyed
        // screen; each onFailure skips its alert when the call was cancelled.
        if (otpTimer != null) otpTimer.cancel();
        if (otpCall != null) otpCall.cancel();
        if (authCall != null) authCall.cancel();
    }

    /** OTP-Dialog :: Action saat OTP salah / klik SIM */
    public DialogInterface.OnClickListener otpDialogListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Positive reopens the code dialog while an OTP reply is still held. Once the
            // countdown expires or repeated wrong entries clear otpResponse, it requests a fresh
            // OTP for fullPhoneNumber instead.
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    /** OTP-Dialog :: User klik "SIM", tampilkan dialog OTP lagi, atau minta OTP baru bila sudah habis */
                    if (getOtpResponse() != null) showOtpDialog(getOtpResponse(),pendingPhone);
                    else requestOtp(fullPhoneNumber,CommonUtils.sha1Hex(fullPhoneNumber + "YOUR_PASSWORD_SALT"));
                    break;
                case DialogInterface.BUTTON_NEGATIVE:
                    /** OTP-Dialog :: Tombol negatif, matikan timer */
                    if (otpTimer != null) otpTimer.cancel();
                    break;
            }
        }
    };
    /** OTP-Dialog :: Minta OTP baru setelah waktu OTP habis */
    public DialogInterface.OnClickListener resendListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Both buttons of the timeout alert use this listener, but only the positive one
            // requests a new OTP; the Cancel button matches no case and does nothing.
            switch (which) {
                case  DialogInterface.BUTTON_POSITIVE:
                    requestOtp(fullPhoneNumber,CommonUtils.sha1Hex(fullPhoneNumber + "YOUR_PASSWORD_SALT"));
                    break;
            }
        }
    };
    /** Submit Phone Login */
    public void submitPhone() {
        // Reset errors.
        phoneEditText.setError(null);

        // Store values at the time of the login attempt.
        phoneNumber = phoneEditText.getText().toString();

        // Example: the code text '+12' and the input '345678' give '12345678'.
        fullPhoneNumber = countryCodeText.getText().toString().replace("+", "")+phoneNumber;


        // cancel and focusView record the first invalid field, so that focus can be moved there
        // instead of sending a request.
        boolean cancel = false;
        View focusView = null;

        // Check for a valid phone number.
        if (TextUtils.isEmpty(phoneNumber)) {
            phoneEditText.setError(getString(R.string.error_field_required));
            focusView = phoneEditText;
            cancel = true;
        }

        // A non-empty number is sent for authentication with a signature that is the SHA-1 hex of
        // fullPhoneNumber plus a fixed suffix; every OTP request in this class builds its
        // signature the same way.
        if (cancel) {
            // There was an error; don't attempt login and focus the first
            // form field with an error.
            focusView.requestFocus();
        } else {
            // Authenticate member
            authenticateMember(fullPhoneNumber, CommonUtils.sha1Hex(fullPhoneNumber+"YOUR_PASSWORD_SALT"));
        }
    }
    /**
     * These static accessors take the activity explicitly; the anonymous callbacks use them to
     * reach its shared fields.
     */
    public static StyledEditText getPhoneEditText(LoginHPForm instance) {
        return instance.phoneEditText;
    }
    public static String getFullPhoneNumber(LoginHPForm instance) {
        return instance.fullPhoneNumber;
    }
    public static ProgressDialog getProgressDialog(LoginHPForm instance) {
        return instance.progressDialog;
    }
    /**
     * Runs for 60 seconds and ticks every second, showing the whole seconds left; for example,
     * 45,300 ms left shows ' 45'.
     */
    public final void startOtpCountdown(final AlertDialog dialog, final TextView timeView) {
        if (otpTimer != null) otpTimer.cancel();
        Integer count = Integer.parseInt("60000");
        otpTimer = new CountDownTimer(count, 1000) {
            public void onTick(long millisUntilFinished) {
                timeView.setText(" " + millisUntilFinished / 1000);
            }
            // On expiry the held OTP reply is dropped so it can no longer be matched, the
            // wrong-try count is reset, and an alert offers a new code through resendListener.
            public void onFinish() {
                otpTimer.cancel();
                setOtpResponse(LoginHPForm.this, null);
                dialog.dismiss();
                (new SessionManager(LoginHPForm.this)).setOtpFailCount("0");

                CommonUtils.showAlertWithButtons(LoginHPForm.this, false, getResources().getString(R.string.OTP_TIME_OUT),
                        "Login",
                        "OK", resendListener,
                        "Cancel", resendListener
                );
                System.out.println("time out");
            }
        }.start();
    }

    public static SMSOTPResponse getOtpResponse(LoginHPForm instance) {
        return instance.otpResponse;
    }
    private SMSOTPResponse getOtpResponse() {
        return otpResponse;
    }

    /**
     * Returns the value it assigned. Passing null marks that no valid code is held, which switches
     * otpDialogListener from reopening the dialog to requesting a new code.
     */
    public static SMSOTPResponse setOtpResponse(LoginHPForm instance, SMSOTPResponse otpResponse) {
        return instance.otpResponse = otpResponse;
    }
    /** Request OTP */
    public void requestOtp(final String phone, String signature) {
        // The third argument is passed unchanged, just as in the AuthMember call.
        otpCall = ApiClient.getClient("https://api.ewallet.example/").doCallOTP(phone, signature,"tet");
        otpCall.enqueue(new Callback<SMSOTPResponse>() {
            @Override
            public void onFailure(Call<SMSOTPResponse> call, Throwable t) {
                // A failure caused by onDestroy cancelling the call is ignored; any other failure
                // shows a server-error alert and closes the progress dialog.
                if (!call.isCanceled()) {
                    call.cancel();
                    CommonUtils.showOkAlert(
                            LoginHPForm.this,
                            getResources().getString(R.string.Warning_ResponServer_Error),
                            "Login"
                    );
                    // Hide progressbar
                    getProgressDialog(LoginHPForm.this).dismiss();
                }
            }

            @Override
            public void onResponse(Call<SMSOTPResponse> call, Response<SMSOTPResponse> response) {

                try {
                    // A non-2xx HTTP reply is handled like a network failure.
                    if (!response.isSuccessful()) {
                        call.cancel();
                        CommonUtils.showOkAlert(
                                LoginHPForm.this,
                                getResources().getString(R.string.Warning_ResponServer_Error),
                                "Login"
                        );
                        // Hide progressbar
                        getProgressDialog(LoginHPForm.this).dismiss();
                    } else {
                        try {
                            // Only the code '0000' is accepted: it stores the reply and the phone,
                            // resets the wrong-try count and opens the code dialog. Any other code
                            // shows the server's message. A null body throws here and is caught by
                            // the inner catch, so the progress dialog below is still dismissed.
                            if (response.body().getResponseCode().equalsIgnoreCase("0000")) {
                                setOtpResponse(LoginHPForm.this, response.body());
                                setPendingPhone(phone);
                                new SessionManager(LoginHPForm.this).setOtpFailCount("0");
                                showOtpDialog(getOtpResponse(), phone);

                            }else{
                                CommonUtils.showOkAlert(LoginHPForm.this, response.body().getResponseMessage(), "Login");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Hide progressbar
                    getProgressDialog(LoginHPForm.this).dismiss();
                } catch (Exception e2) {
                    // Any exception outside the inner block, including one raised while
                    // dismissing, is only logged.
                    Log.e(getClass().getSimpleName(), "Exception message ["+e2.getMessage()+"]");
                }
            }
        });
    }

    public static String getPendingPhone(LoginHPForm instance) {
        return instance.pendingPhone;
    }

    /**
     * Like setOtpResponse, this returns the value it assigns; the private overload below is used
     * from the OTP callback.
     */
    public static String setPendingPhone(LoginHPForm instance, String pendingPhone) {
        return instance.pendingPhone = pendingPhone;
    }


    private void setPendingPhone(String pendingPhone) {
        this.pendingPhone = pendingPhone;
    }

    /**
     * Builds a fresh code dialog on every call and restarts the countdown. The expected code comes
     * from the reply's data and is compared on the device when OK is pressed.
     */
    public final void showOtpDialog(final SMSOTPResponse response, final String phone) {
        /** OTP-Dialog :: Bentuk class AlertDialog */
        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialogStyle);

        LayoutInflater inflater = getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.alertdialog_otp_register, null);

        /** OTP-Dialog :: Title */
        TextView editAlertTitle = (TextView) dialogView.findViewById(R.id.txt_title);
        /** OTP-Dialog :: Pesan untuk enter 6 digit code */
        TextView editAlertBody = (TextView) dialogView.findViewById(R.id.tvAlertBody);

        TextView editAtime = (TextView) dialogView.findViewById(R.id.time);

        editAlertTitle.setText("OTP");

        // Check saved language
        final SessionManager session = new SessionManager(LoginHPForm.this);
        SharedPreferences sharedPref =  session.getPreferences();
        String value="";
        value = sharedPref.getString("tl", value);

        // The body text is replaced only for English; for any other language the layout's text
        // stays.
        if(value.equals("en")) {

            editAlertBody.setText("Please enter your 6 digit OTP code");
        }
        /** OTP-Dialog :: 6 EditText per Digit OTP */
        final EditText pin1 = (EditText) dialogView.findViewById(R.id.pin1);
        final EditText pin2 = (EditText) dialogView.findViewById(R.id.pin2);
        final EditText pin3 = (EditText) dialogView.findViewById(R.id.pin3);
        final EditText pin4 = (EditText) dialogView.findViewById(R.id.pin4);
        final EditText pin5 = (EditText) dialogView.findViewById(R.id.pin5);
        final EditText pin6 = (EditText) dialogView.findViewById(R.id.pin6);

        builder.setView(dialogView);
        pin1.requestFocus();


        // Each box is linked to its previous box for backspace and, for the first five, to its
        // next box for advancing. pin1 is linked to itself because it has no previous box.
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

        // Cancelling the dialog stops the countdown, so its onFinish cannot show the timeout alert
        // afterwards.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dMessage) {
                if (otpTimer != null) otpTimer.cancel();
            }
        });
        /** OTP-Dialog :: Response positif (klik OK) */
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // A reply without data cannot be checked, so an OTP error alert is shown instead.
                if (response.getData() != null) {
                    // The boxes are joined in order; for example, boxes holding 4, 0, 7, 1, 9, 2
                    // give '407192'. The result is compared exactly with the server's code, so any
                    // empty box makes the match fail.
                    String otpReceived =
                            pin1.getText().toString() +
                                    pin2.getText().toString() +
                                    pin3.getText().toString() +
                                    pin4.getText().toString() +
                                    pin5.getText().toString() +
                                    pin6.getText().toString();

                    // On a match the timer stops and registration opens with the phone passed in,
                    // which requestOtp always sets to fullPhoneNumber.
                    if (otpReceived.equals(response.getData().getOtp())) {
                        /** OTP-Dialog :: User enter OKE, matikan timer */
                        if (otpTimer != null) otpTimer.cancel();
                        // Lanjut ke Register
                        Intent myIntent = new Intent(LoginHPForm.this, RegisterStep.class);
                        myIntent.putExtra("noHp", phone); //Optional parameters
                        LoginHPForm.this.startActivity(myIntent);
                    } else {
                        // OTP salah: hitung percobaan, setelah beberapa kali salah minta OTP baru
                        int countFalse  = Integer.parseInt(session.getPreferences().getString("countfalseotp", ""));
                        // The stored count allows three increments: counts 0, 1 and 2 grow to 1, 2
                        // and 3. The fourth wrong entry, at count 3, resets the count to 0 and
                        // clears otpResponse, so 'SIM' then requests a new code.
                        if(countFalse <= 2){
                            countFalse += 1;
                            System.out.println("count False = " + countFalse);
                            String countfalsenumber = Integer.toString(countFalse);
                            new SessionManager(LoginHPForm.this).setOtpFailCount(countfalsenumber);

                        }else{
                            getProgressDialog(LoginHPForm.this).dismiss();
                            (new SessionManager(LoginHPForm.this)).setOtpFailCount("0");
                            // Tombol "SIM" di bawah meminta OTP baru
                            setOtpResponse(LoginHPForm.this, null);

                        }
                        /** OTP-Dialog :: Panggil Dialog */
                        CommonUtils.showAlertWithButtons(LoginHPForm.this, false, getResources().getString(R.string.OTP_Wrong),
                                "Login",
                                "SIM",otpDialogListener,
                                null,null
                        );
                    }
                } else {
                    CommonUtils.showOkAlert(LoginHPForm.this, getResources().getString(R.string.OTP_Error), "OTP");
                }
            }
        });

        // The timer starts before the dialog is shown and keeps a reference to this dialog, so
        // onFinish can dismiss it.
        AlertDialog dialog = builder.create();
        startOtpCountdown(dialog, editAtime);

        dialog.setView(dialogView);
        dialog.show();

        // The custom font is applied only on API 16 and above, and only after show(), because the
        // dialog's buttons are created when it is shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            Button okButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            Typeface tf = Typeface.createFromAsset(this.getAssets(), "fonts/dokuregular.ttf");
            okButton.setTypeface(tf);
            Button cancelButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            cancelButton.setTypeface(tf);
        }
    }
    /**
     * Creates the progress dialog held in progressDialog. Every later callback path, including
     * those in requestOtp, dismisses it.
     */
    public void authenticateMember(String phone, String signature) {
        progressDialog =  new ProgressDialog(this);
        progressDialog.setTitle("Sign In");
        progressDialog.setMessage("Halo Favor Hein...");
        progressDialog.show();
        authCall = ApiClient.getClient("https://api.ewallet.example/").AuthMember(phone, signature, "tet");
        authCall.enqueue(new Callback<AuthMemberResponse>() {
            @Override
            public void onFailure(Call<AuthMemberResponse> call, Throwable t) {
                if (!call.isCanceled()) {
                    call.cancel();
                    CommonUtils.showOkAlert(
                            LoginHPForm.this,
                            getResources().getString(R.string.Warning_ResponServer_Error),
                            "Login"
                    );
                    // Hide progressbar
                    getProgressDialog(LoginHPForm.this).dismiss();
                }
            }

            @Override
            public void onResponse(Call<AuthMemberResponse> call, Response<AuthMemberResponse> response) {
                try {
                    if (!response.isSuccessful()) {
                        call.cancel();
                        CommonUtils.showOkAlert(
                                LoginHPForm.this,
                                getResources().getString(R.string.Warning_ResponServer_Error),
                                "Login"
                        );
                        // Hide progressbar
                        getProgressDialog(LoginHPForm.this).dismiss();
                    } else {
                        try {
                            // '0000' clears the stored session data, saves the phone and replaces
                            // this screen with PIN login. '0011' requests an OTP and keeps this
                            // screen. '0018' opens PIN creation with the phone. Any other code
                            // shows the server's message.
                            if (response.body().getResponseCode().equalsIgnoreCase("0000")) {
                                // Clear session

                                (new SessionManager(LoginHPForm.this)).setSessionData("", "", "", "");
                                // Lanjut ke Login PIN
                                Intent pinIntent = new Intent(LoginHPForm.this, PinLogin.class);
                                (new SessionManager(LoginHPForm.this)).savePhoneNumber(phone);
                                startActivity(pinIntent);
                                // Only the PIN-login path finishes this screen; the other paths
                                // leave it beneath the next screen.
                                finish();

                            } else if (response.body().getResponseCode().equalsIgnoreCase("0011")) {
                                // Request OTP

                                requestOtp(fullPhoneNumber, CommonUtils.sha1Hex(fullPhoneNumber + "YOUR_PASSWORD_SALT"));

                            } else if (response.body().getResponseCode().equalsIgnoreCase("0018")) {
                                // Request Registrasi User
                                Intent myIntent = new Intent(LoginHPForm.this, CreatePin.class);
                                myIntent.putExtra("noHp", phone); //Optional parameters
                                LoginHPForm.this.startActivity(myIntent);

                            } else {
                                CommonUtils.showOkAlert(LoginHPForm.this, response.body().getResponseMessage(), "Login");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Hide progressbar
                    getProgressDialog(LoginHPForm.this).dismiss();
                } catch (Exception e2) {
                    Log.e(getClass().getSimpleName(), "Exception message ["+e2.getMessage()+"]");
                }
            }
        });
    }

}
