package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.raltetix.android.R;
import com.raltetix.android.activity.PinKeyboard;
import com.raltetix.android.main.WalletBaseActivity;
import com.raltetix.android.model.TransferInquiryP2PDataResponse;
import com.raltetix.android.model.TransferInquiryP2PResponse;
import com.raltetix.android.model.TransferP2P;

import java.math.BigDecimal;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Transfer to another e-wallet member (the transfer menu's first row): asks the receiver's number,
 * the amount and a note, shows the inquiry's answer (receiver, fee, total), then takes the PIN,
 * sends it encrypted with the stored public key and shows the transfer's result. The receiver and
 * note wait in AppConstants.pendingNumber / pendingNote, which the menu clears.
 */
public class WalletTransferFragment extends Fragment implements BackHandlerFragment {

    public View rootView;
    public EditText receiverInput, amountInput, noteInput;
    public SessionManager session;
    public ProgressDialog progressDialog;
    public String receiver, amount, note, traceNumber;
    public Call<TransferInquiryP2PResponse> inquiryCall;
    public Call<TransferP2P> transferCall;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_wallet_transfer, container, false);
        session = new SessionManager(getActivity());
        ((TextView) rootView.findViewById(R.id.txt_trf_balance)).setText(session.getPreferences().getString("balanceuser", ""));
        receiverInput = (EditText) rootView.findViewById(R.id.edit_trf_receiver);
        amountInput = (EditText) rootView.findViewById(R.id.edit_trf_amount);
        noteInput = (EditText) rootView.findViewById(R.id.edit_trf_note);
        receiverInput.setText(AppConstants.pendingNumber);
        noteInput.setText(AppConstants.pendingNote);
        Button nextButton = (Button) rootView.findViewById(R.id.btn_trf_next);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitInquiry();
            }
        });
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        String menu = getArguments() != null ? getArguments().getString("menu") : null;
        ((WalletBaseActivity) getActivity()).showScreenToolbar(menu != null ? menu : getString(R.string.trf_wallet_title), this);
    }

    /** Checks the form, then asks the backend who receives and what the transfer costs. */
    public void submitInquiry() {
        receiver = receiverInput.getText().toString().trim();
        amount = amountInput.getText().toString().trim();
        note = noteInput.getText().toString().trim();
        if (receiver.isEmpty()) {
            receiverInput.setError(getString(R.string.error_field_required));
            receiverInput.requestFocus();
            return;
        }
        if (!amount.matches("\\d+(\\.\\d{1,2})?")) {
            amountInput.setError(getString(R.string.error_invalid_format));
            amountInput.requestFocus();
            return;
        }
        if (new BigDecimal(amount).signum() <= 0) {
            amountInput.setError(getString(R.string.trf_amount_zero));
            amountInput.requestFocus();
            return;
        }
        AppConstants.pendingNumber = receiver;
        AppConstants.pendingNote = note;

        progressDialog = ProgressDialog.show(getActivity(), "Loading. .", "Halo Favor Hein...");
        String loginId = session.getPreferences().getString("loginid", "");
        String token = session.getPreferences().getString("token", "");
        String words = CommonUtils.sha1Hex(loginId + "YOUR_WORDS_SALT" + amount + receiver + token);
        inquiryCall = ApiClient.getClient("https://api.wallet.example/").doInquiryTransferP2P(loginId, receiver, amount, words, token, "tet");
        inquiryCall.enqueue(new Callback<TransferInquiryP2PResponse>() {
            @Override
            public void onResponse(Call<TransferInquiryP2PResponse> call, Response<TransferInquiryP2PResponse> response) {
                progressDialog.dismiss();
                if (getActivity() == null) {
                    return;
                }
                if (!response.isSuccessful() || response.body() == null) {
                    showError(getString(R.string.Warning_ResponServer_Error));
                } else if ("0000".equals(response.body().getResponseCode())) {
                    showInquiry(response.body().getData());
                } else if ("0017".equals(response.body().getResponseCode()) || "0016".equals(response.body().getResponseCode())) {
                    CommonUtils.showSessionExpiredDialog(getActivity());
                } else {
                    showError(response.body().getResponseMessage() + ", " + getString(R.string.kontaktu_center));
                }
            }

            @Override
            public void onFailure(Call<TransferInquiryP2PResponse> call, Throwable t) {
                if (!call.isCanceled() && getActivity() != null) {
                    progressDialog.dismiss();
                    showError(getString(R.string.Warning_ResponServer_Error));
                }
            }
        });
    }

    /** Shows the inquiry's answer; going on asks the PIN. One trace number per confirmed inquiry. */
    public void showInquiry(TransferInquiryP2PDataResponse data) {
        String name = data != null && data.getToMember() != null && data.getToMember().getName() != null
                ? data.getToMember().getName() : receiver;
        String message = getString(R.string.trf_inquiry_summary, name, receiver,
                data != null && data.getAmount() != null ? data.getAmount() : amount,
                data != null && data.getTotalFee() != null ? data.getTotalFee() : "0",
                data != null && data.getFinalAmount() != null ? data.getFinalAmount() : amount);
        traceNumber = String.valueOf(System.currentTimeMillis());
        CommonUtils.showAlertWithButtons(getActivity(), false, message, getString(R.string.trf_wallet_title),
                getString(R.string.trf_next), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivityForResult(new Intent(getActivity(), PinKeyboard.class), 300);
                    }
                }, getString(R.string.trf_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        if (requestCode != 300 || resultCode != Activity.RESULT_OK || result == null) {
            return;
        }
        String pin = CommonUtils.encryptRsa(result.getStringExtra("getpin"), session.getPreferences().getString("publickey", ""));
        sendTransfer(pin);
    }

    /** Sends the transfer with the encrypted PIN and shows its result. */
    public void sendTransfer(String pin) {
        progressDialog = ProgressDialog.show(getActivity(), "Transferensia", "Halo favór hein oituan, ami prosesa daudaun ita-nia transferensia");
        String loginId = session.getPreferences().getString("loginid", "");
        String token = session.getPreferences().getString("token", "");
        String words = CommonUtils.sha1Hex(loginId + "YOUR_WORDS_SALT" + amount + receiver + token);
        transferCall = ApiClient.getClient("https://api.wallet.example/").doTransferP2P(loginId, pin, receiver, token, amount, words, note, traceNumber, "tet");
        transferCall.enqueue(new Callback<TransferP2P>() {
            @Override
            public void onResponse(Call<TransferP2P> call, Response<TransferP2P> response) {
                progressDialog.dismiss();
                if (getActivity() == null) {
                    return;
                }
                if (!response.isSuccessful() || response.body() == null) {
                    showError(getString(R.string.Warning_ResponServer_Error));
                } else if ("0000".equals(response.body().getResponseCode())) {
                    AppConstants.pendingNumber = "";
                    AppConstants.pendingNote = "";
                    CommonUtils.showAlertWithButtons(getActivity(), false, response.body().getResponseMessage(),
                            getString(R.string.trf_wallet_title), getString(R.string.trf_ok), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    showHome();
                                }
                            }, null, null);
                } else if ("0017".equals(response.body().getResponseCode()) || "0016".equals(response.body().getResponseCode())) {
                    CommonUtils.showSessionExpiredDialog(getActivity());
                } else if ("PIN laloos".equalsIgnoreCase(response.body().getResponseMessage())) {
                    showError(response.body().getResponseMessage());
                } else {
                    showError(response.body().getResponseMessage() + ", " + getString(R.string.kontaktu_center));
                }
            }

            @Override
            public void onFailure(Call<TransferP2P> call, Throwable t) {
                if (!call.isCanceled() && getActivity() != null) {
                    progressDialog.dismiss();
                    showError(getString(R.string.Warning_ResponServer_Error));
                }
            }
        });
    }

    public void showError(String message) {
        CommonUtils.showOkAlert(getActivity(), message, getString(R.string.trf_wallet_title));
    }

    public void showHome() {
        Bundle data = new Bundle();
        data.putInt("backstate", 0);
        Fragment fragment = new DashboardFragment();
        fragment.setArguments(data);
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_frame, fragment, "TAG_FRAGMENT").commit();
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
