package unnamed;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.raltetix.android.R;
import com.raltetix.android.main.WalletBaseActivity;
import com.raltetix.android.model.ResponseEdtl;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Confirms an electricity token purchase for the "kontador" (meter) and "amount" arguments of
 * TokenFragment: the user enters the PIN, the purchase is sent (doCallEDTL) and the token that comes
 * back is shown with its transaction number and date.
 */
public class TokenResultFragment extends Fragment implements BackHandlerFragment {

    public View rootView;
    public String amount, kontador;
    public TextView meterView, amountView, tokenView, trxView, dateView;
    public View resultLayout, pinLayout;
    public EditText pinField;
    public Button payButton;
    public SessionManager session;
    public ProgressDialog progressDialog;
    public Call<ResponseEdtl> edtlCall;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.pulsa_token_result_layout, container, false);
        meterView = (TextView) rootView.findViewById(R.id.pulsa_edtl_meter);
        amountView = (TextView) rootView.findViewById(R.id.pulsa_edtl_amount);
        pinLayout = rootView.findViewById(R.id.pulsa_edtl_pin_layout);
        pinField = (EditText) rootView.findViewById(R.id.pulsa_edtl_pin);
        payButton = (Button) rootView.findViewById(R.id.pulsa_edtl_pay);
        resultLayout = rootView.findViewById(R.id.pulsa_edtl_result);
        tokenView = (TextView) rootView.findViewById(R.id.pulsa_edtl_token);
        trxView = (TextView) rootView.findViewById(R.id.pulsa_edtl_trx);
        dateView = (TextView) rootView.findViewById(R.id.pulsa_edtl_date);
        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay();
            }
        });
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        session = new SessionManager(getActivity());
        Bundle arguments = getArguments() != null ? getArguments() : new Bundle();
        amount = arguments.getString("amount", "");
        kontador = arguments.getString("kontador", "");
        meterView.setText(kontador);
        amountView.setText("$ " + amount);

        ((WalletBaseActivity) getActivity()).showScreenToolbar("Token EDTL", this);
    }

    /**
     * Checks the PIN (six digits) and sends the purchase.
     */
    public void pay() {
        String pin = pinField.getText().toString();
        if (!CommonUtils.validate(pin, 'P').equals("00")) {
            pinField.setError(getString(R.string.error_invalid_pin));
            return;
        }
        String loginId = session.getPreferences().getString("loginid", "");
        String token = session.getPreferences().getString("token", "");
        String pinHash = CommonUtils.encryptRsa(pin, session.getPreferences().getString("publickey", ""));
        String words = CommonUtils.sha1Hex(loginId.concat(String.valueOf(pinHash)));
        progressDialog = ProgressDialog.show(getActivity(), "EDTL", "Halo Favor Hein...");
        edtlCall = ApiClient.getApi("https://wallet.example/").doCallEDTL(loginId, pinHash, token, amount, words,
                "prepaid", "EDTL", kontador, "Token EDTL " + kontador, "tet");
        edtlCall.enqueue(new Callback<ResponseEdtl>() {
            @Override
            public void onResponse(Call<ResponseEdtl> call, Response<ResponseEdtl> response) {
                progressDialog.dismiss();
                if (!isAdded()) {
                    return;
                }
                if (response.isSuccessful() && response.body() != null) {
                    ResponseEdtl body = response.body();
                    String code = body.getResponseCode();
                    if ("0000".equals(code) && body.getData() != null) {
                        showResult(body);
                    } else if ("0017".equals(code) || "0016".equals(code)) {
                        CommonUtils.showSessionExpiredDialog(getActivity());
                    } else {
                        CommonUtils.showOkAlert(getActivity(), body.getResponseMessage(), "EDTL");
                    }
                } else {
                    CommonUtils.showOkAlert(getActivity(), getString(R.string.Warning_ResponServer_Error), "EDTL");
                }
            }

            @Override
            public void onFailure(Call<ResponseEdtl> call, Throwable t) {
                progressDialog.dismiss();
                if (!call.isCanceled() && isAdded()) {
                    CommonUtils.showOkAlert(getActivity(), getString(R.string.Warning_ResponServer_Error), "EDTL");
                }
            }
        });
    }

    /**
     * Hides the PIN entry and shows the token, the transaction number and the date.
     */
    public void showResult(ResponseEdtl body) {
        pinLayout.setVisibility(View.GONE);
        resultLayout.setVisibility(View.VISIBLE);
        tokenView.setText(body.getData().getToken());
        trxView.setText(body.getCoreTrxNumber());
        dateView.setText(body.getDate());
    }

    /**
     * Back to the meter and amount form.
     */
    @Override
    public void goBack() {
        if (edtlCall != null) {
            edtlCall.cancel();
        }
        Bundle bundle = new Bundle();
        bundle.putInt("backstate", 0);
        Fragment fragment = new TokenFragment();
        fragment.setArguments(bundle);
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right);
        ft.replace(R.id.main_frame, fragment, "TAG_FRAGMENT");
        ft.commit();
    }

    @Override
    public void onCancel() {
    }
}
