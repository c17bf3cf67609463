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
import com.raltetix.android.model.TokenTarikBelanja;
import com.raltetix.android.model.TokenTarikBelanjaDetail;

import java.math.BigDecimal;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Asks for a shopping ("Kompras"), cash-out ("Dada Osan") or top-up ("Top Up") token, as the "menu"
 * argument says. The user enters the amount and the PIN; the server's token and its expiry
 * (doQueryToken) are then shown by GenerateTokenFragment (TopupTokenFragment for a top-up token),
 * which gets this screen's arguments plus "token", "datetimels" and "amount".
 */
public class ShoppingFragment extends Fragment implements BackHandlerFragment {

    public View rootView;
    public Bundle arguments;
    public int backState;
    public static final String MENU_TOP_UP = "Top Up";
    public String menu = "Kompras";
    public TextView balanceView, infoView;
    public EditText amountField, pinField;
    public Button submitButton;
    public SessionManager session;
    public ProgressDialog progressDialog;
    public Call<TokenTarikBelanja> tokenCall;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.pulsa_shopping_layout, container, false);
        balanceView = (TextView) rootView.findViewById(R.id.pulsa_shop_balance);
        infoView = (TextView) rootView.findViewById(R.id.pulsa_shop_info);
        amountField = (EditText) rootView.findViewById(R.id.pulsa_shop_amount);
        pinField = (EditText) rootView.findViewById(R.id.pulsa_shop_pin);
        submitButton = (Button) rootView.findViewById(R.id.pulsa_shop_submit);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        session = new SessionManager(getActivity());
        arguments = getArguments() != null ? getArguments() : new Bundle();
        backState = arguments.getInt("backstate");
        if (arguments.containsKey("menu")) {
            menu = arguments.getString("menu");
        }
        boolean shopping = menu.equals("Kompras");
        infoView.setText(getString(shopping ? R.string.note_info_token_belanja
                : menu.equals(MENU_TOP_UP) ? R.string.pulsa_token_topup_info : R.string.note_info_token_tarik));
        balanceView.setText(session.getPreferences().getString("balanceuser", ""));

        ((WalletBaseActivity) getActivity()).showScreenToolbar(menu, this);
    }

    /**
     * The stored balance as a number ("$ 12.50", "USD 12,50" give 12.50), or null when it cannot be
     * read.
     */
    public BigDecimal readBalance() {
        String credit = session.getPreferences().getString("balanceuser", "");
        credit = credit.replace("$", "").replace("USD", "").replace(" ", "").replace(",", ".");
        try {
            return new BigDecimal(credit);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Checks the amount (above zero, within the balance unless it is a top-up) and the PIN (six
     * digits), then asks the server for the token.
     */
    public void submit() {
        String amountText = amountField.getText().toString().trim();
        String pin = pinField.getText().toString();
        String amountCheck = CommonUtils.validate(amountText, 'D');
        if (!amountCheck.equals("00") || !amountText.matches("\\d+(\\.\\d{1,2})?")) {
            amountField.setError(getString(amountCheck.equals("01") ? R.string.error_field_required : R.string.error_invalid_format));
            return;
        }
        final BigDecimal amount = new BigDecimal(amountText);
        BigDecimal balance = readBalance();
        if (amount.signum() <= 0) {
            amountField.setError(getString(R.string.error_invalid_format));
            return;
        }
        if (balance != null && !menu.equals(MENU_TOP_UP) && amount.compareTo(balance) > 0) {
            amountField.setError(getString(R.string.amount_insuficiente));
            return;
        }
        if (!CommonUtils.validate(pin, 'P').equals("00")) {
            pinField.setError(getString(R.string.error_invalid_pin));
            return;
        }

        String loginId = session.getPreferences().getString("loginid", "");
        String token = session.getPreferences().getString("token", "");
        String pinHash = CommonUtils.encryptRsa(pin, session.getPreferences().getString("publickey", ""));
        String words = CommonUtils.sha1Hex(loginId.concat(String.valueOf(pinHash)));
        progressDialog = ProgressDialog.show(getActivity(), menu, "Halo Favor Hein...");
        tokenCall = ApiClient.getListApi("https://wallet.example/").doQueryToken(loginId, words, "", token, pinHash, "tet");
        tokenCall.enqueue(new Callback<TokenTarikBelanja>() {
            @Override
            public void onResponse(Call<TokenTarikBelanja> call, Response<TokenTarikBelanja> response) {
                progressDialog.dismiss();
                if (!isAdded()) {
                    return;
                }
                if (response.isSuccessful() && response.body() != null) {
                    TokenTarikBelanja body = response.body();
                    String code = body.getResponseCode();
                    if ("0000".equals(code) && body.getData() != null && Boolean.TRUE.equals(body.getData().getStatus())) {
                        showToken(body.getData(), amount);
                    } else if ("0017".equals(code) || "0016".equals(code)) {
                        CommonUtils.showSessionExpiredDialog(getActivity());
                    } else {
                        CommonUtils.showOkAlert(getActivity(), body.getResponseMessage(), menu);
                    }
                } else {
                    CommonUtils.showOkAlert(getActivity(), getString(R.string.Warning_ResponServer_Error), menu);
                }
            }

            @Override
            public void onFailure(Call<TokenTarikBelanja> call, Throwable t) {
                progressDialog.dismiss();
                if (!call.isCanceled() && isAdded()) {
                    CommonUtils.showOkAlert(getActivity(), getString(R.string.Warning_ResponServer_Error), menu);
                }
            }
        });
    }

    /**
     * Opens GenerateTokenFragment (TopupTokenFragment for a top-up token) with the token and its
     * expiry in milliseconds.
     */
    public void showToken(TokenTarikBelanjaDetail detail, BigDecimal amount) {
        Bundle bundle = new Bundle(arguments);
        bundle.putInt("backstate", backState);
        bundle.putString("menu", menu);
        bundle.putString("token", detail.getToken());
        bundle.putLong("datetimels", detail.getExpiredDate() != null ? detail.getExpiredDate().getTime() : System.currentTimeMillis());
        bundle.putString("amount", amount.toPlainString());
        Fragment fragment = menu.equals(MENU_TOP_UP) ? new TopupTokenFragment() : new GenerateTokenFragment();
        fragment.setArguments(bundle);
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left);
        ft.replace(R.id.main_frame, fragment, "TAG_FRAGMENT");
        ft.commit();
    }

    /**
     * Back to the cash-out menu when it opened this screen (backstate 2), otherwise to the
     * dashboard.
     */
    @Override
    public void goBack() {
        if (tokenCall != null) {
            tokenCall.cancel();
        }
        Bundle bundle = new Bundle();
        Fragment fragment;
        if (backState == 2) {
            bundle.putInt("backstate", 1);
            bundle.putString("menu", "Dada Osan");
            fragment = new CashOutMenuFragment();
        } else {
            bundle.putInt("backstate", 0);
            fragment = new DashboardFragment();
        }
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
