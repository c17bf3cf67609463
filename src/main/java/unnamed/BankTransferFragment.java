package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.raltetix.android.R;
import com.raltetix.android.activity.PinKeyboard;
import com.raltetix.android.main.WalletBaseActivity;
import com.raltetix.android.model.ReversalResponse;
import com.raltetix.android.model.TransferResponse;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Transfer between the wallet and a bank account through the switching service (the transfer
 * menu's second row): to the account (cash-out request and confirm) or, when chosen, a top up from
 * it (cash-in request and confirm). It takes the account, holder name and amount, then the PIN
 * (encrypted with the stored public key), sends the request, shows its answer, and confirms with
 * the request's coreTrxId and reqId. A failed confirm is reversed. The receipt is SuccessFragment.
 */
public class BankTransferFragment extends Fragment implements BackHandlerFragment {

    public View rootView;
    public EditText accountInput, accountNameInput, amountInput;
    public RadioButton fromBankButton;
    public SessionManager session;
    public ProgressDialog progressDialog;
    /** Set by CashOutBankTransferFragment: cash-out only, with its own title and description. */
    public boolean cashOutOnly;
    public boolean cashIn;
    public String account, accountName, amount, pin, coreTrxId, reqId;
    public Call<TransferResponse> requestCall, confirmCall;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_bank_transfer, container, false);
        session = new SessionManager(getActivity());
        ((TextView) rootView.findViewById(R.id.txt_trf_balance)).setText(session.getPreferences().getString("balanceuser", ""));
        accountInput = (EditText) rootView.findViewById(R.id.edit_trf_account);
        accountNameInput = (EditText) rootView.findViewById(R.id.edit_trf_account_name);
        amountInput = (EditText) rootView.findViewById(R.id.edit_trf_amount);
        fromBankButton = (RadioButton) rootView.findViewById(R.id.radio_trf_from_bank);
        rootView.findViewById(R.id.radio_trf_direction).setVisibility(cashOutOnly ? View.GONE : View.VISIBLE);
        Button nextButton = (Button) rootView.findViewById(R.id.btn_trf_next);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((WalletBaseActivity) getActivity()).showScreenToolbar(screenTitle(), this);
    }

    public String screenTitle() {
        return getString(cashOutOnly ? R.string.trf_cashout_title : R.string.trf_bank_title);
    }

    /** The description the history later shows the transaction by. */
    public String description() {
        return cashOutOnly ? "Cashout to Bank" : cashIn ? "Cash In From Bank" : "Transfer to Bank";
    }

    /** Checks the form, then asks the PIN. */
    public void submit() {
        account = accountInput.getText().toString().trim();
        accountName = accountNameInput.getText().toString().trim();
        amount = amountInput.getText().toString().trim();
        cashIn = !cashOutOnly && fromBankButton.isChecked();
        if (account.isEmpty()) {
            accountInput.setError(getString(R.string.error_field_required));
            accountInput.requestFocus();
        } else if (accountName.isEmpty()) {
            accountNameInput.setError(getString(R.string.error_field_required));
            accountNameInput.requestFocus();
        } else if (!amount.matches("\\d+(\\.\\d{1,2})?")) {
            amountInput.setError(getString(R.string.error_invalid_format));
            amountInput.requestFocus();
        } else if (new BigDecimal(amount).signum() <= 0) {
            amountInput.setError(getString(R.string.trf_amount_zero));
            amountInput.requestFocus();
        } else {
            startActivityForResult(new Intent(getActivity(), PinKeyboard.class), 300);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        if (requestCode != 300 || resultCode != Activity.RESULT_OK || result == null) {
            return;
        }
        pin = CommonUtils.encryptRsa(result.getStringExtra("getpin"), session.getPreferences().getString("publickey", ""));
        sendRequest();
    }

    public String words() {
        return CommonUtils.sha1Hex(session.getPreferences().getString("loginid", "") + "YOUR_WORDS_SALT" + amount + account
                + session.getPreferences().getString("token", ""));
    }

    /** First step: the request, whose answer carries the coreTrxId and reqId of the confirm. */
    public void sendRequest() {
        progressDialog = ProgressDialog.show(getActivity(), "Loading. .", "Halo Favor Hein...");
        String loginId = session.getPreferences().getString("loginid", "");
        String token = session.getPreferences().getString("token", "");
        ApiClient.WalletApi api = ApiClient.getClient("https://api.wallet.example/");
        requestCall = cashIn
                ? api.requestPaymentCashIn(loginId, pin, account, token, amount, words(), description(), accountName, "tet")
                : api.doRequestPayment(loginId, pin, account, token, amount, words(), description(), accountName, "tet");
        requestCall.enqueue(new Callback<TransferResponse>() {
            @Override
            public void onResponse(Call<TransferResponse> call, Response<TransferResponse> response) {
                progressDialog.dismiss();
                if (getActivity() == null) {
                    return;
                }
                TransferResponse body = response.body();
                if (!response.isSuccessful() || body == null) {
                    showError(getString(R.string.Warning_ResponServer_Error));
                } else if ("0000".equals(body.getResponseCode()) && body.getData() != null) {
                    coreTrxId = body.getData().getCoreTrxId();
                    reqId = body.getData().getReqId();
                    showRequest(body.getData().getAmount() != null ? body.getData().getAmount() : amount);
                } else if ("0017".equals(body.getResponseCode()) || "0016".equals(body.getResponseCode())) {
                    CommonUtils.showSessionExpiredDialog(getActivity());
                } else {
                    showError(body.getResponseMessage() + ", " + getString(R.string.kontaktu_center));
                }
            }

            @Override
            public void onFailure(Call<TransferResponse> call, Throwable t) {
                if (!call.isCanceled() && getActivity() != null) {
                    progressDialog.dismiss();
                    showError(getString(R.string.Warning_ResponServer_Error));
                }
            }
        });
    }

    /** Shows the request's answer; sending it on confirms. */
    public void showRequest(String requestedAmount) {
        CommonUtils.showAlertWithButtons(getActivity(), false,
                getString(R.string.trf_request_summary, account, accountName, requestedAmount), screenTitle(),
                getString(R.string.trf_send), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        sendConfirm();
                    }
                }, getString(R.string.trf_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
    }

    /** Second step: the confirm; any failure but an expired session reverses the request. */
    public void sendConfirm() {
        progressDialog = ProgressDialog.show(getActivity(), screenTitle(), "Halo favór hein oituan, ami prosesa daudaun ita-nia pagamentu");
        String loginId = session.getPreferences().getString("loginid", "");
        String token = session.getPreferences().getString("token", "");
        ApiClient.WalletApi api = ApiClient.getClient("https://api.wallet.example/");
        confirmCall = cashIn
                ? api.doConfirPaymentCashIn(loginId, pin, account, token, amount, words(), description(), accountName, coreTrxId, reqId, "tet")
                : api.doConfirPayment(loginId, pin, account, token, amount, words(), description(), accountName, coreTrxId, reqId, "tet");
        confirmCall.enqueue(new Callback<TransferResponse>() {
            @Override
            public void onResponse(Call<TransferResponse> call, Response<TransferResponse> response) {
                progressDialog.dismiss();
                TransferResponse body = response.body();
                if (response.isSuccessful() && body != null && "0000".equals(body.getResponseCode())) {
                    if (getActivity() != null) {
                        showReceipt(body);
                    }
                } else if (body != null && ("0017".equals(body.getResponseCode()) || "0016".equals(body.getResponseCode()))) {
                    CommonUtils.showSessionExpiredDialog(getActivity());
                } else {
                    sendReversal();
                    if (getActivity() != null) {
                        showError(body != null && response.isSuccessful()
                                ? body.getResponseMessage() + ", " + getString(R.string.kontaktu_center)
                                : getString(R.string.Warning_ResponServer_Error));
                    }
                }
            }

            @Override
            public void onFailure(Call<TransferResponse> call, Throwable t) {
                if (!call.isCanceled()) {
                    progressDialog.dismiss();
                    sendReversal();
                    if (getActivity() != null) {
                        showError(getString(R.string.Warning_ResponServer_Error));
                    }
                }
            }
        });
    }

    /** Reverses the requested transaction, keyed by the request's coreTrxId. */
    public void sendReversal() {
        ApiClient.getClient("https://api.wallet.example/").doReversal(coreTrxId, "tet").enqueue(new Callback<ReversalResponse>() {
            @Override
            public void onResponse(Call<ReversalResponse> call, Response<ReversalResponse> response) {
                Log.d("BankTransfer", "reversal of " + coreTrxId + ": "
                        + (response.body() != null ? response.body().getResponseMessage() : response.code()));
            }

            @Override
            public void onFailure(Call<ReversalResponse> call, Throwable t) {
                Log.e("BankTransfer", "reversal of " + coreTrxId + " failed: " + t.getMessage());
            }
        });
    }

    /** The result on SuccessFragment, the receipt the history also opens for these transfers. */
    public void showReceipt(TransferResponse body) {
        TransferResponse.Data data = body.getData();
        Bundle args = new Bundle();
        args.putString("title", cashOutOnly ? getString(R.string.dadaosanp24) : cashIn ? getString(R.string.trf_from_bank) : getString(R.string.transferP24));
        args.putString("OPERATOR", account + " - " + accountName);
        args.putString("status", body.getResponseMessage() != null ? body.getResponseMessage() : getString(R.string.trx_berhasil));
        args.putString("NO_RESI", data != null && data.getTransactionNumber() != null ? data.getTransactionNumber() : coreTrxId);
        args.putString("HP", session.getPreferences().getString("loginid", ""));
        args.putString("date", data != null && data.getTransactionDate() != null ? data.getTransactionDate()
                : new SimpleDateFormat("dd:MM:yyyy HH:mm:ss").format(new Date()));
        Fragment fragment = new SuccessFragment();
        fragment.setArguments(args);
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_frame, fragment, "TAG_FRAGMENT").commit();
    }

    public void showError(String message) {
        CommonUtils.showOkAlert(getActivity(), message, screenTitle());
    }

    @Override
    public void onCancel() {

    }

    /** Back to the transfer menu with the arguments it handed over. */
    @Override
    public void goBack() {
        Fragment fragment = new MenuFragment();
        fragment.setArguments(getArguments());
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_frame, fragment, "TAG_FRAGMENT").commit();
    }
}
