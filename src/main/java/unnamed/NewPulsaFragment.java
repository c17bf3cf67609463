package unnamed;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.raltetix.android.R;
import com.raltetix.android.main.WalletBaseActivity;
import com.raltetix.android.model.ListPhoneModel;
import com.raltetix.android.model.PhoneFavoriteResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Form that adds a number to the airtime favourites. The number and its contact name are saved on
 * the server (doCreateFav) and kept in the local phone table, then the favourites list
 * (PulsaFragment) opens again with the bundle this screen was given.
 */
public class NewPulsaFragment extends Fragment implements BackHandlerFragment {

    /** The biller type stored with numbers added here. */
    public static final String TYPE_BILLER = "Pulsa";

    public View rootView;
    public EditText numberField, nameField;
    public Button saveButton;
    public Bundle arguments;
    public SessionManager session;
    public ProgressDialog progressDialog;
    public Call<PhoneFavoriteResponse> createCall;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.pulsa_new_number_layout, container, false);
        arguments = getArguments() != null ? getArguments() : new Bundle();
        numberField = (EditText) rootView.findViewById(R.id.pulsa_new_number);
        nameField = (EditText) rootView.findViewById(R.id.pulsa_new_name);
        saveButton = (Button) rootView.findViewById(R.id.pulsa_new_save);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        session = new SessionManager(getActivity());
        ((WalletBaseActivity) getActivity()).showScreenToolbar(getString(R.string.pulsa_new_title), this);
    }

    /**
     * Checks both fields, then sends the number to the server; on success it is kept locally and
     * the list opens again.
     */
    public void save() {
        final String number = numberField.getText().toString().trim();
        final String name = nameField.getText().toString().trim();
        String numberCheck = CommonUtils.validate(number, 'M');
        if (!numberCheck.equals("00")) {
            numberField.setError(getString(numberCheck.equals("01") ? R.string.error_field_required : R.string.error_invalid_format));
            return;
        }
        String nameCheck = CommonUtils.validate(name, 'S');
        if (!nameCheck.equals("00")) {
            nameField.setError(getString(nameCheck.equals("01") ? R.string.error_field_required : R.string.error_invalid_format));
            return;
        }
        final String loginId = session.getPreferences().getString("loginid", "");
        progressDialog = ProgressDialog.show(getActivity(), "Loading. .", "Halo Favor Hein...");
        createCall = ApiClient.getListApi("https://wallet.example/").doCreateFav(number, loginId, name, "tet");
        createCall.enqueue(new Callback<PhoneFavoriteResponse>() {
            @Override
            public void onResponse(Call<PhoneFavoriteResponse> call, Response<PhoneFavoriteResponse> response) {
                progressDialog.dismiss();
                if (!isAdded()) {
                    return;
                }
                if (response.isSuccessful() && response.body() != null) {
                    String code = response.body().getResponseCode();
                    if ("0000".equals(code)) {
                        keepLocally(number, name, loginId);
                        goBack();
                    } else if ("0017".equals(code) || "0016".equals(code)) {
                        CommonUtils.showSessionExpiredDialog(getActivity());
                    } else {
                        CommonUtils.showOkAlert(getActivity(), response.body().getResponseMessage(), "Pulsa");
                    }
                } else {
                    CommonUtils.showOkAlert(getActivity(), getString(R.string.Warning_ResponServer_Error), "Pulsa");
                }
            }

            @Override
            public void onFailure(Call<PhoneFavoriteResponse> call, Throwable t) {
                progressDialog.dismiss();
                if (!call.isCanceled() && isAdded()) {
                    CommonUtils.showOkAlert(getActivity(), getString(R.string.Warning_ResponServer_Error), "Pulsa");
                }
            }
        });
    }

    /**
     * Stores the number in the local phone table under the signed-in account.
     */
    public void keepLocally(String number, String name, String loginId) {
        ListPhoneModel phone = new ListPhoneModel(number, name, "", "1", loginId, "", "", TYPE_BILLER);
        new WalletDatabaseHelper(getActivity()).savePhone(phone);
    }

    /**
     * Back to the favourites list, which reloads the numbers.
     */
    @Override
    public void goBack() {
        if (createCall != null) {
            createCall.cancel();
        }
        Fragment fragment = new PulsaFragment();
        fragment.setArguments(arguments);
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right);
        ft.replace(R.id.main_frame, fragment, "TAG_FRAGMENT");
        ft.commit();
    }

    @Override
    public void onCancel() {
    }
}
