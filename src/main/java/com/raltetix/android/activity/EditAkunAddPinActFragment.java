/*
 * Changes the user's PIN from old, new and confirmation fields. On submit the fields are checked,
 * then the old PIN and the confirmed PIN are RSA-encrypted with the stored public key and sent
 * with the login id and session token. validateAndSubmit gathers every error before deciding.
 * updatePin shows progress, signs the request and enqueues it, and its callback clears the fields
 * and opens a dialog whose OK button finishes the screen. onCreate may request phone-state
 * permission and forces the soft keyboard open; onStop finishes the activity and onDestroy cancels
 * any pending update call.
 */
package com.raltetix.android.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.raltetix.android.R;
import com.raltetix.android.interfaced.CRUDApiInterface;
import com.raltetix.android.model.ResultModelUpdatePIN;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.ApiClient;
import unnamed.AppConstants;
import unnamed.CommonUtils;
import unnamed.SessionManager;

public class EditAkunAddPinActFragment extends AppCompatActivity {

    public EditAkunAddPinActFragment activity;
    public TextView confirmPinField, newPinField, oldPinField;
    public Button submitButton;
    public Toolbar toolbar;
    /**
     * updateCall holds the latest request so onDestroy can cancel it if the screen goes away while
     * the request is in flight.
     */
    public Call<ResultModelUpdatePIN> updateCall;

    public void validateAndSubmit() {
        // cancel and focusView collect results across all checks, and none returns early, so every
        // failing field shows its error; each check sets both, so focusView is non-null whenever
        // cancel is true.
        boolean cancel = false;
        View focusView = null;

        // Store values at the time of the login attempt.
        String password = newPinField.getText().toString();
        String password2 = confirmPinField.getText().toString();

        if (TextUtils.isEmpty(password)) {
            newPinField.setError(getString(R.string.error_field_required));
            focusView = newPinField;
            cancel = true;
        }

        if (TextUtils.isEmpty(password2)) {
            confirmPinField.setError(getString(R.string.error_field_required));
            focusView = confirmPinField;
            cancel = true;
        }
        // Any result other than "00" from CommonUtils.validate with 'P' marks the field invalid.
        if (!CommonUtils.validate(newPinField.getText().toString(), 'P').equals("00")) {
            newPinField.setError(getString(R.string.error_invalid_pin));
            focusView = newPinField;
            cancel = true;
        }
        if (!CommonUtils.validate(confirmPinField.getText().toString(), 'P').equals("00")) {
            confirmPinField.setError(getString(R.string.error_invalid_pin));
            focusView = confirmPinField;
            cancel = true;
        }
        // The match check runs last, so when the two PINs differ its message replaces any earlier
        // error on the confirm field.
        if (!newPinField.getText().toString().equals(confirmPinField.getText().toString())) {
            confirmPinField.setError(getString(R.string.error_invalid_pin_notmatch));
            focusView = confirmPinField;
            cancel = true;
        }
        // focusView ends on the last failing check in source order; for example, a valid new PIN
        // with a mismatched confirmation focuses the confirm field.
        if (cancel) {
            // There was an error; don't attempt login and focus the last
            // form field with an error.
            focusView.requestFocus();
        } else {
            SessionManager sm = new SessionManager(EditAkunAddPinActFragment.this);
            String publicKey = sm.getPreferences().getString("publickey", "");
            // The old PIN goes through none of the checks above; it is only trimmed and encrypted.
            String oldPassword = oldPinField.getText().toString().trim();
            String encryptedOldPin = CommonUtils.encryptRsa(oldPassword, publicKey);

            // The confirmation field is sent as the new PIN, and the match check above guarantees
            // it equals the new PIN field.
            String resetPassword = confirmPinField.getText().toString().trim();
            String encryptedResetPassword = CommonUtils.encryptRsa(resetPassword, publicKey);
            updatePin(encryptedOldPin, encryptedResetPassword);
        }
    }

    public final void updatePin(final String oldPin, final String newPin) {
        try {
            final ProgressDialog progressDialog = new ProgressDialog(EditAkunAddPinActFragment.this);
            progressDialog.setMessage("Halo Favor Hein...");
            progressDialog.show();
            SessionManager sm = new SessionManager(EditAkunAddPinActFragment.this);
            CRUDApiInterface apiService = ApiClient.createService("https://api.example/");

            String mpin = "SIGNATURE_SALT_PLACEHOLDER";
            // Here the signature input is the login id, a fixed string and the session token, and
            // the token is also sent as its own parameter.
            String signatureText = sm.getPreferences().getString("loginid", "") + mpin + sm.getPreferences().getString("token","");
            String signature = CommonUtils.sha1Hex(signatureText);
            updateCall = apiService.updatePIN(sm.getPreferences().getString("loginid", ""), sm.getPreferences().getString("token",""), oldPin, newPin, signature, "tet");
            updateCall.enqueue(new Callback<ResultModelUpdatePIN>() {
                @Override
                public void onResponse(Call<ResultModelUpdatePIN> call, Response<ResultModelUpdatePIN> response) {
                    progressDialog.cancel();
                    if (response.isSuccessful()) {
                        // On code 0000 the three fields are cleared before the dialogs open.
                        if (response.body().getResponseCode().equals("0000")) {
                            newPinField.setText("");
                            confirmPinField.setText("");
                            oldPinField.setText("");

                            CommonUtils.showOkAlert(activity, response.body().getResponseMessage(), "Update PIN");
                            // Two dialogs open, a plain alert and one with an OK button; only the
                            // second carries finishListener, so only its OK closes the screen.
                            CommonUtils.showAlertWithButtons(EditAkunAddPinActFragment.this, false, response.body().getResponseMessage(), "Update PIN", "OK", finishListener, null, null);
                        } else if ("0017".equals(response.body().getResponseCode()) || "0016".equals(response.body().getResponseCode())) {
                            // Codes 0016 and 0017 lead to the session-expired dialog, and any
                            // other code shows the server's message.
                            CommonUtils.showSessionExpiredDialog(EditAkunAddPinActFragment.this);
                        } else {
                            CommonUtils.showOkAlert(activity, response.body().getResponseMessage(), "Update PIN");
                        }
                    } else {
                        call.cancel();
                        CommonUtils.showOkAlert(activity, getResources().getString(R.string.Warning_ResponServer_Error), "Update PIN");
                    }
                }

                @Override
                public void onFailure(Call<ResultModelUpdatePIN> call, Throwable t) {
                    // A call cancelled here or in onDestroy also ends in onFailure, and this guard
                    // stops an alert from appearing then.
                    if (!call.isCanceled()) {
                        progressDialog.cancel();
                        call.cancel();
                        CommonUtils.showOkAlert(activity, getResources().getString(R.string.Warning_ResponServer_Error), "Update PIN");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public DialogInterface.OnClickListener finishListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Only the positive button finishes; other buttons fall through the switch and leave
            // the screen open.
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    finish();
                    break;
            }
        }
    };

    @TargetApi(Build.VERSION_CODES.M)
    public final void requestPhonePermission() {
        // If the system says a rationale should be shown for MODIFY_PHONE_STATE, that permission
        // is requested; otherwise READ_PHONE_STATE is. Both use request code 235.
        if (shouldShowRequestPermissionRationale(Manifest.permission.MODIFY_PHONE_STATE)) {
            requestPermissions(new String[]{Manifest.permission.MODIFY_PHONE_STATE}, 235);
        } else {
            requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, 235);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.edit_akun_add_pin_layout1);
            // Both input caches are reset to empty each time the screen is created.
            AppConstants.inputCache = "";
            AppConstants.inputCacheExtra = "";
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The request runs only on API 23 and up, and only when neither phone-state
                // permission is granted.
                if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED
                        && checkSelfPermission(Manifest.permission.MODIFY_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    requestPhonePermission();
                }
            }
            activity = this;
            toolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.abc_ic_ab_back_material);
            InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            // The keyboard is forced open as soon as the screen is created.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });

            submitButton = (Button) findViewById(R.id.buttonSubmit);
            submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    validateAndSubmit();
                }
            });

            // These lookups come after the submit listener is set, which works because the
            // listener reads the fields only when tapped.
            oldPinField = (TextView) findViewById(R.id.editText_old_pin);
            newPinField = (TextView) findViewById(R.id.editText2);
            confirmPinField = (TextView) findViewById(R.id.editText3);

            CommonUtils.applyFont(activity, findViewById(R.id.toolbar), "fonts/dokuregular.ttf");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


       @Override
    public void onDestroy() {
        // Cancelling here triggers onFailure with a cancelled call, which the guard there ignores.
        super.onDestroy();
        if (updateCall != null) updateCall.cancel();
    }


    @Override
    public void onStop(){
        super.onStop();
        // Because it finishes in onStop, leaving the screen even briefly discards it along with
        // any typed PINs.
        finish();
    }
}
