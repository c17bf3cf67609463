/*
 * Pays a scanned QR code from the wallet in two server round trips. onCreate parses the scanned
 * "code;name" string and shows the stored balance, and the Next button validates the amount and
 * calls doInquiryTransfer. A 0000 inquiry response opens the PIN screen through startPinFlow;
 * onActivityResult takes the encrypted PIN it returns and sends the transfer with the same qrCode,
 * amount and trace. Both requests sign login ID, a fixed salt, amount, QR code and token with
 * SHA-1, share one progressDialog, and send codes 0016 and 0017 to the session-expired dialog.
 */
package com.raltetix.android.fragment.qrcode;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.raltetix.android.R;
import com.raltetix.android.main.InputPin;
import com.raltetix.android.main.WalletBaseActivity;
import com.raltetix.android.model.TransferInquiryP2PResponse;
import com.raltetix.android.model.TransferP2P;

import java.math.BigDecimal;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.ApiClient;
import unnamed.CommonUtils;
import unnamed.SessionManager;

public class inquiryQr extends AppCompatActivity {

    public EditText amountInput;
    public String recipientName = "";
    public String qrCode = "";
    public BigDecimal amount = new BigDecimal(0);
    public boolean amountInvalid = false;
    public Button nextButton;
    public SessionManager session;
    /**
     * Taken from the launching intent and passed unchanged into the transfer request; null when
     * the extra is absent.
     */
    public String trace;
    /**
     * Rebuilt before each request and appended to server error messages shown to the user.
     */
    public String centerSuffix = "";
    public Call<TransferInquiryP2PResponse> inquiryCall;
    public Call<TransferP2P> transferCall;
    /**
     * Shared by both requests: shown before each enqueue and dismissed in the callbacks.
     */
    public ProgressDialog progressDialog;
    public TextView balanceText,merchantLabel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inquiry_qr);

        session = new SessionManager(this);

        amountInput = (EditText)findViewById(R.id.edittext_inquiryqr_amount);

        balanceText = (TextView)findViewById(R.id.textView9);
        // Shown exactly as stored; the click handler later parses this same preference string.
        balanceText.setText(session.getPreferences().getString("balanceuser", ""));

        merchantLabel = (TextView)findViewById(R.id.textView37);
        nextButton = (Button)findViewById(R.id.buttonNext);

        String qrresult = "";
        Intent i = getIntent();
        qrresult = i.getStringExtra("data");
        trace = i.getStringExtra("trace");
        amountInput.setError(null);
        if (qrresult != null) {
            try {
                // Element 1 is read before element 0, so a string with no semicolon throws before
                // qrCode is set, leaving qrCode empty and the merchant label unchanged.
                String[] stringSplit = qrresult.split(";");
                recipientName = stringSplit[1];
                qrCode = stringSplit[0];

                merchantLabel.setText(recipientName);
            } catch(Exception ex) {
                ex.printStackTrace();
            }
        }

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // matches() must cover the whole text: 150000 and 12.5 pass, while 12.345, .5,
                // 1,000 or empty text fail and set the error.
                if (amountInput.getText().toString().matches("\\d+(\\.\\d{1,2})?$")) {
                    if(!"".equals(amountInput.getText().toString()))
                        amount = new BigDecimal(amountInput.getText().toString());
                    amountInvalid = false;
                } else {
                    amountInput.setError(getString(R.string.error_invalid_format));
                    amountInvalid = true;
                }

                //Remove balance (Rp.) symbol and cents, become integer value
                String saldoStr = session.getPreferences().getString("balanceuser", "");
                // With no stored balance only the alert is shown and no request is made, whatever
                // the amount.
                if (!"".equals(saldoStr)) {
                    // Traced with a stored balance of X25000.75: substring(1) gives 25000.75, the
                    // split on the escaped dot gives 25000, which BigDecimal then parses.
                    saldoStr = saldoStr.substring(1);
                    String[] cents = saldoStr.split("\\.");
                    saldoStr = cents[0];

                    BigDecimal saldo = new BigDecimal(saldoStr);

                    BigDecimal result = saldo.subtract(amount);

                    if (amountInvalid) {
                        // There was an error; don't attempt the transfer and focus the
                        // form field with an error.
                        amountInput.requestFocus();
                    } else {
                        // hit API to perform inquiry transfer
                        progressDialog = ProgressDialog.show(inquiryQr.this,"Loading. .","Halo Favor Hein...");
                        // The raw input text, not the parsed BigDecimal, is sent as the amount,
                        // and the PIN is empty because it is collected only after the inquiry
                        // succeeds.
                        doInquiryTransfer(session.getPreferences().getString("loginid",""), qrCode, amountInput.getText().toString(), session.getPreferences().getString("token",""),"");
                    }
                } else CommonUtils.showOkAlert(inquiryQr.this, getResources().getString(R.string.Warning_ResponServer_Error),"Scan QR");
            }
        });
    }

    public void doInquiryTransfer(final String userid, final String mid, final String amount, final String doku_token, final String pin){
        centerSuffix = ", "+ getResources().getString(R.string.kontaktu_center);
        // Concatenates login ID, salt, amount text, merchant code and token in this order;
        // onActivityResult signs the transfer with the same order and inputs.
        String words = CommonUtils.sha1Hex(session.getPreferences().getString("loginid","") + "YOUR_WORDS_SALT"+amountInput.getText().toString() + mid + session.getPreferences().getString("token",""));

        inquiryCall = ApiClient.getService("https://api.example/").doInquiryTransferP2PPurchase(userid,mid,amount,words,doku_token,"tet");
        inquiryCall.enqueue(new Callback<TransferInquiryP2PResponse>() {
            @Override
            public void onFailure(Call<TransferInquiryP2PResponse> call, Throwable t) {
                // A canceled call gets neither the dismiss nor the alert.
                if (!call.isCanceled()) {
                    call.cancel();
                    progressDialog.dismiss();
                    CommonUtils.showOkAlert(inquiryQr.this, getResources().getString(R.string.Warning_ResponServer_Error),"QR Scan");
                }
            }

            @Override
            public void onResponse(Call<TransferInquiryP2PResponse> call, Response<TransferInquiryP2PResponse> response) {
                // A null body makes getResponseCode throw into the catch, which only logs, so the
                // dialog is dismissed before the body is read.
                progressDialog.dismiss();
                try {
                    progressDialog.dismiss();
                    if (response.isSuccessful()) {
                        // 0000 continues to the PIN screen, 0016 and 0017 show the session-expired
                        // dialog, and any other code shows the server message plus centerSuffix.
                        if("0000".equals(response.body().getResponseCode())){
                            startPinFlow("QR Scan");
                        }else if("0017".equals(response.body().getResponseCode()) || "0016".equals(response.body().getResponseCode())){
                            CommonUtils.showSessionExpiredDialog(inquiryQr.this);
                        }else {
                            CommonUtils.showOkAlert(inquiryQr.this, response.body().getResponseMessage().concat(centerSuffix),"QR Scan");
                        }
                    }else {
                        call.cancel();
                        CommonUtils.showOkAlert(inquiryQr.this, getResources().getString(R.string.Warning_ResponServer_Error),"QR Scan");
                    }
                } catch (Exception e) {
                    Log.e(getClass().getSimpleName(), "Exception message [" + e.getMessage() + "]");
                }
            }
        });
    }

    public final void startPinFlow(String context) {
        Intent intent = new Intent(this, InputPin.class);
        // The result arrives in onActivityResult, which reads the returned intent's data extra as
        // the encrypted PIN.
        this.startActivityForResult(intent, 300);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        centerSuffix = ", "+ getResources().getString(R.string.kontaktu_center);
        // Any result carrying a non-null intent starts the transfer, whatever the request or
        // result code; a PIN screen closed without data sends nothing.
        if(data!=null) {
            progressDialog = ProgressDialog.show(inquiryQr.this,"Loading. .","Halo Favor Hein...");

            String encryptedPin = data.getStringExtra("data");
            // Re-read from the field rather than kept from the inquiry, and used both in the
            // signature and as the request amount.
            final String amount = amountInput.getText().toString();

            String words = CommonUtils.sha1Hex(session.getPreferences().getString("loginid","") + "YOUR_WORDS_SALT" + amount + qrCode + session.getPreferences().getString("token",""));

            transferCall = ApiClient.getService("https://api.example/").doTransferP2pPurchase(
                    session.getPreferences().getString("loginid",""),
                    encryptedPin,
                    qrCode,
                    session.getPreferences().getString("token",""),
                    amount,
                    words,
                    "",
                    trace,
                    "tet");

            transferCall.enqueue(new Callback<TransferP2P>() {
                @Override
                public void onFailure(Call<TransferP2P> call, Throwable t) {
                    if (!call.isCanceled()) {
                        progressDialog.dismiss();
                        call.cancel();
                        CommonUtils.showOkAlert(inquiryQr.this, getResources().getString(R.string.Warning_ResponServer_Error),"QR Scan");
                    }

                }

                @Override
                public void onResponse(Call<TransferP2P> call, Response<TransferP2P> response) {
                    progressDialog.dismiss();
                    try {
                        if (response.isSuccessful()) {
                            if ("0000".equals(response.body().getResponseCode())) {
                                Log.d("SUKSES", response.body().getResponseMessage());
                                // On 0000 the server message is shown in a dialog whose OK button
                                // is handled by dialogClickListener.
                                CommonUtils.showAlertWithButtons(inquiryQr.this, false, response.body().getResponseMessage(),
                                        "QR Scan","OK    ", dialogClickListener, null, null);
                            } else if ("0017".equals(response.body().getResponseCode()) ||
                                    "0016".equals(response.body().getResponseCode()) ){
                                CommonUtils.showSessionExpiredDialog(inquiryQr.this);
                            } else if(response.body().getResponseMessage().equalsIgnoreCase("PIN laloos")){
                                CommonUtils.showOkAlert(inquiryQr.this, response.body().getResponseMessage(),
                                        "QR Scan");
                            }else {
                                CommonUtils.showOkAlert(inquiryQr.this,
                                        response.body().getResponseMessage().concat(centerSuffix),
                                        "QR Scan");
                            }
                        } else {
                            call.cancel();
                            CommonUtils.showOkAlert(inquiryQr.this, getResources().getString(R.string.Warning_ResponServer_Error),"QR Scan");
                        }
                    } catch (Exception e) {
                        Log.e(getClass().getSimpleName(), "Exception message [" + e.getMessage() + "]");
                    }
                }
            });
        }
    }

    public DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Positive opens WalletBaseActivity without finishing this screen; negative does
            // nothing.
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    Intent i = new Intent(inquiryQr.this, WalletBaseActivity.class);
                    startActivity(i);
                    break;
                case DialogInterface.BUTTON_NEGATIVE:
                    break;
            }
        }
    };

}
