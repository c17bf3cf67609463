/*
 * Takes a six-digit PIN, fetches a public key for the stored login id, and returns the PIN
 * encrypted with that key as the activity result. Filling the sixth field calls
 * requestLoginPublicKey. That method shows a progress dialog, signs the login id with a SHA-1 hash
 * and enqueues a Retrofit call. On response code "0000", the key is saved to the session and the
 * joined digits are RSA-encrypted. The ciphertext is then returned under "data" with RESULT_OK,
 * and the activity finishes. Every other outcome shows a dialog or logs the error, and sets no
 * result.
 */
package com.raltetix.android.main;

import android.app.ProgressDialog;
import android.content.Intent;
import android.inputmethodservice.Keyboard;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.raltetix.android.R;
import com.raltetix.android.keyboard.CustomKeyboardView;
import com.raltetix.android.model.PublicKeyResponse;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.ApiClient;
import unnamed.CommonUtils;
import unnamed.PinKeyboardActionListener;
import unnamed.SessionManager;

public class InputPin extends AppCompatActivity {
    /**
     * These fields are joined in order from 1 to 6 into the plain PIN only after the key arrives.
     */
    public EditText confPin1, confPin2, confPin3, confPin4, confPin5, confPin6;
    public Keyboard keyboard;
    public CustomKeyboardView keyboardView;
    public SessionManager sessionStore;

    /**
     * A new dialog is created for each request, and the callback dismisses whichever dialog this
     * field holds at that moment.
     */
    public ProgressDialog progressDialog;
    public Call<PublicKeyResponse> publicKeyCall;
    /**
     * Set from a successful response and also saved through SessionManager.savePublicKey.
     */
    public String publicKey;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This screen reuses the confirmation layout, which is why the view ids start with
        // pinConf.
        setContentView(R.layout.activity_konfirmasi_pin);
        confPin1 = (EditText)findViewById(R.id.pinConf1);
        confPin2 = (EditText)findViewById(R.id.pinConf2);
        confPin3 = (EditText)findViewById(R.id.pinConf3);
        confPin4 = (EditText)findViewById(R.id.pinConf4);
        confPin5 = (EditText)findViewById(R.id.pinConf5);
        confPin6 = (EditText)findViewById(R.id.pinConf6);

        keyboard = new Keyboard(this, R.xml.keyboard);
        keyboardView = findViewById(R.id.keyboard_view);
        keyboardView.setPreviewEnabled(false);
        keyboardView.setKeyboard(keyboard);
        keyboardView.setOnKeyboardActionListener(new PinKeyboardActionListener(this));
        confPin1.requestFocus();

        // Each field is linked back to the one before it, and confPin1 is linked to itself.
        // Forward links below stop at confPin5.
        CommonUtils.bindBackspaceFocus(confPin1, confPin1);
        CommonUtils.bindBackspaceFocus(confPin2, confPin1);
        CommonUtils.bindBackspaceFocus(confPin3, confPin2);
        CommonUtils.bindBackspaceFocus(confPin4, confPin3);
        CommonUtils.bindBackspaceFocus(confPin5, confPin4);
        CommonUtils.bindBackspaceFocus(confPin6, confPin5);

        CommonUtils.bindAutoAdvance(confPin1, confPin2);
        CommonUtils.bindAutoAdvance(confPin2, confPin3);
        CommonUtils.bindAutoAdvance(confPin3, confPin4);
        CommonUtils.bindAutoAdvance(confPin4, confPin5);
        CommonUtils.bindAutoAdvance(confPin5, confPin6);

        // The "loginid" preference is read from here. A missing value gives an empty string, which
        // is then sent as the login id.
        sessionStore = new SessionManager(getBaseContext());

        confPin6.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each time the sixth field becomes one character long, a new request starts.
                // Deleting and retyping that digit therefore starts another request and opens
                // another dialog.
                if(confPin6.length()==1) {
                    // The PIN is encrypted and handed back once the fresh public key has arrived
                    requestLoginPublicKey(sessionStore.getPreferences().getString("loginid", ""));
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    public final void requestLoginPublicKey(String loginId) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Sign In");
        progressDialog.setMessage("Halo Favor Hein...");
        progressDialog.show();

        // The signature is the CommonUtils.sha1Hex of the login id followed by a fixed suffix. The
        // same id is also sent unhashed in the request.
        String string2Hash = loginId + "<SIGNATURE_SALT>";
        // A constant value passed as the request's tl argument.
        String tl = "tet";
        String signature = CommonUtils.sha1Hex(string2Hash);

        // Retrofit runs the request off the main thread and delivers onResponse or onFailure on
        // the Android main thread. This is why the callbacks can touch dialogs and views directly.
        publicKeyCall = ApiClient.getService("https://api.paymentservice.example/").getPublicKey(loginId, signature, tl);
        publicKeyCall.enqueue(new retrofit2.Callback<PublicKeyResponse>() {
            @Override
            public void onFailure(Call<PublicKeyResponse> call, Throwable t) {
                // A failure caused by cancelling is ignored, and the dialog is left as it is. Any
                // other failure closes the dialog and shows the generic server error.
                if (!call.isCanceled()) {
                    progressDialog.dismiss();
                    call.cancel();
                    CommonUtils.showOkAlert(InputPin.this, getResources().getString(R.string.Warning_ResponServer_Error), "");
                }
            }

            @Override
            public void onResponse(Call<PublicKeyResponse> call, Response<PublicKeyResponse> response) {
                try {
                    if (response.isSuccessful()) {
                        progressDialog.dismiss();
                        // Body and data are read without null checks. A missing body throws, and
                        // the catch below handles it.
                        if ("0000".equals(response.body().getResponseCode())) {
                            publicKey = response.body().getData().getPublicKey();
                            SessionManager sessionManager = new SessionManager(InputPin.this);
                            sessionManager.savePublicKey(publicKey);
                            // The digits are joined in field order, so 1, 2, 3, 4, 5, 6 gives
                            // "123456". That string is encrypted with the key just received.
                            String pin = (confPin1.getText().toString() + confPin2.getText().toString() + confPin3.getText().toString() + confPin4.getText().toString() + confPin5.getText().toString() + confPin6.getText().toString());

                            String encPin = CommonUtils.encryptRsa(pin, publicKey);

                            // The result intent carries only the ciphertext under "data", so the
                            // caller reads it from its activity-result callback.
                            Intent intent_result = new Intent();
                            intent_result.putExtra("data", encPin);
                            setResult(RESULT_OK, intent_result);
                            finish();

                        } else if ("0017".equals(response.body().getResponseCode()) || "0016".equals(response.body().getResponseCode())) {
                            // Codes 0016 and 0017 both open the session-expired dialog. No result
                            // is set, and this activity does not finish here.
                            CommonUtils.showSessionExpiredDialog(InputPin.this);
                        } else {
                            // Any other response code shows the server's own message text.
                            CommonUtils.showOkAlert(InputPin.this, response.body().getResponseMessage(), "");
                        }
                    } else {
                        // if response code is not 2xx like 404 etc.
                        progressDialog.dismiss();
                        // The HTTP status is not 2xx here. The completed call is cancelled and the
                        // generic server error is shown.
                        call.cancel();
                        CommonUtils.showOkAlert(InputPin.this, getResources().getString(R.string.Warning_ResponServer_Error), "");
                    }
                } catch (Exception e) {
                    // if thrown an exception
                    progressDialog.dismiss();
                    // Exceptions, including those from encryption or a null body, are only logged.
                    // The user sees no alert and the activity stays open.
                    Log.e(getClass().getSimpleName(), "Exception message [" + e.getMessage() + "]");
                }
                // This final dismiss runs on every path through onResponse. Dismissing a dialog
                // that is already closed has no further effect.
                progressDialog.dismiss();
            }
        });
    }
}
