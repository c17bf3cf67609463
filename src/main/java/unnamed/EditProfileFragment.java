/*
 * Shows a profile form, fills it from a profile request, lets the user edit some fields and sends
 * the edited values back. onCreateView only binds the views. onActivityCreated does the rest, but
 * only when the stored login flag reads logged: it starts the load, sets up the toolbar, and wires
 * the date, gender, submit and navigation listeners. The load reply decides, through
 * updateFieldsEnabled, which fields stay editable. Submit runs validateForm, which calls
 * updateProfile only when the required fields are filled; after a successful update,
 * dialogClickListener returns to a dashboard, while backState picks where toolbar navigation and
 * goBack lead.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.raltetix.android.R;
import com.raltetix.android.interfaced.ListApiInterface;
import com.raltetix.android.main.WalletBaseActivity;
import com.raltetix.android.model.DataGetprofile;
import com.raltetix.android.model.DataUpdateProfile;

import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditProfileFragment extends Fragment implements BackHandlerFragment {
    /**
     * Form inputs bound in onCreateView; every other method assumes onCreateView has already run,
     * because until then these are null.
     */
    public EditText phoneInput, emailInput, dateOfBirthInput, nationalityInput, workInput, placeOfBirthInput, nameInput, addressInput, noKtpInput;
    public RadioButton maleRadio, femaleRadio;
    public Button submitButton;
    public RadioGroup genderRadioGroup;
    /**
     * gender starts at M, so it stays M when neither radio is ever checked. validateForm copies
     * the other strings from the inputs just before updateProfile reads them. dateOfBirth is
     * written only by showDatePicker.
     */
    public String gender = "M", nationality, placeOfBirth, work, address, dateOfBirth, email;
    public Toolbar toolbar;
    public AppCompatActivity activity;
    public Bundle arguments;
    /**
     * Navigation code taken from the stateback argument; it stays 0 when there are no arguments or
     * no such key, and 0 routes back to a dashboard.
     */
    public int backState;
    public View rootView;
    /**
     * Kept so onDestroy can cancel a request still in flight; each call to updateProfile or
     * loadProfile overwrites the previous reference.
     */
    public Call<DataUpdateProfile> profileCall;
    public Call<DataGetprofile> profileQueryCall;
    public SharedPreferences loginPreferences;
    /**
     * Created only in onActivityCreated after the login check passes; updateProfile reads the
     * login id and token from it.
     */
    public SessionManager session;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent and returned unattached; the fragment manager places the
        // returned view in the container.
        rootView = inflater.inflate(R.layout.edit_profile_new_layout, null);
        nameInput = rootView.findViewById(R.id.name);
        phoneInput = rootView.findViewById(R.id.phone);
        emailInput = rootView.findViewById(R.id.email);
        noKtpInput = rootView.findViewById(R.id.noKtp);
        addressInput = rootView.findViewById(R.id.alamat);
        nationalityInput = rootView.findViewById(R.id.warga_negara);
        placeOfBirthInput = rootView.findViewById(R.id.tempat_lahir);
        dateOfBirthInput = rootView.findViewById(R.id.tanggal_lahir);
        workInput = rootView.findViewById(R.id.tempat_kerja);
        maleRadio = rootView.findViewById(R.id.male);
        femaleRadio = rootView.findViewById(R.id.female);
        genderRadioGroup = rootView.findViewById(R.id.radio_group);
        submitButton = (Button) rootView.findViewById(R.id.buttonSubmitEdit);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling keeps a late reply from filling views of a destroyed fragment; Retrofit then
        // delivers the cancelled call to onFailure, where the isCanceled check suppresses any
        // dialog.
        if (profileQueryCall != null) {
            profileQueryCall.cancel();
        }
        if (profileCall != null) {
            profileCall.cancel();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Reads the login flag from a private preferences file. Anything but the exact string
        // logged, including a missing key that defaults to empty, leaves the form unwired and
        // skips the load.
        loginPreferences = getActivity().getSharedPreferences("LoginPrefs", Context.MODE_PRIVATE);
        if (loginPreferences.getString("logged", "").equals("logged")) {
            activity = (AppCompatActivity) getActivity();

            // The load is asynchronous, so the toolbar and listeners below are set up before its
            // reply arrives and fills the fields.
            loadProfile();
            activity = (AppCompatActivity) getActivity();

            session = new SessionManager(getActivity());
            activity.getSupportActionBar().setTitle("Kompleta Perfil");
            activity.getSupportActionBar().setHomeAsUpIndicator(R.drawable.abc_ic_ab_back_material);
            // The host must be a WalletBaseActivity to expose this toolbar; any other host fails
            // this cast with ClassCastException.
            toolbar = ((WalletBaseActivity) getActivity()).toolbar;
            toolbar.setVisibility(View.VISIBLE);
            // Removes whatever menu items the shared toolbar still holds, leaving only the
            // navigation icon set above.
            toolbar.getMenu().clear();

            arguments = getArguments();
            if (arguments != null) {
                // A bundle without the stateback key also yields 0.
                backState = arguments.getInt("stateback");
            }

            // Opens the picker on finger lift. Returning true consumes that lift event, while
            // other actions return false and are handled by the field as usual.
            dateOfBirthInput.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_UP:
                            showDatePicker();
                            return true;
                    }
                    return false;
                }
            });

            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same routing as goBack, except for case 0: here it passes backstate 0 to the
                    // dashboard and uses the activity's fragment manager with a tag, whereas
                    // goBack uses the parent manager with no arguments or tag.
                    if (backState == 1) {

                        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.main_frame, new DashboardFragment(), "TAG_FRAGMENT");
                        fragmentTransaction.commit();
                    } else if (backState == 0) {

                        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                        Bundle args = new Bundle();
                        Fragment fragment = new DashboardFragment();

                        args.putInt("backstate", backState);
                        fragment.setArguments(args);
                        fragmentTransaction.replace(R.id.main_frame, fragment, "TAG_FRAGMENT");
                        fragmentTransaction.commit();
                    } else if (backState == 12) {

                        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                        Bundle args = new Bundle();
                        Fragment fragment = new EditAccountFragment();

                        args.putInt("backstate", backState);
                        fragment.setArguments(args);
                        fragmentTransaction.replace(R.id.main_frame, fragment, "TAG_FRAGMENT");
                        fragmentTransaction.commit();
                    } else if (backState == 31) {
                        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                        Bundle args = new Bundle();
                        Fragment fragment = new PagerFragment();

                        args.putInt("backstate", 0);
                        args.putInt("pager_position", 3);
                        fragment.setArguments(args);
                        fragmentTransaction.replace(R.id.main_frame, fragment);
                        fragmentTransaction.commit();
                    } else if (backState == 11) {

                        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                        Bundle args = new Bundle();
                        Fragment fragment = new DashboardFragment();
                        args.putInt("backstate", backState);
                        fragment.setArguments(args);
                        fragmentTransaction.replace(R.id.main_frame, fragment, "TAG_FRAGMENT");
                        fragmentTransaction.commit();
                    } else {

                        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                        Bundle args = new Bundle();
                        Fragment fragment = new EditAccountFragment();

                        args.putInt("backstate", backState);
                        fragment.setArguments(args);
                        fragmentTransaction.replace(R.id.main_frame, fragment, "TAG_FRAGMENT");
                        fragmentTransaction.commit();
                    }
                }

            });

            genderRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // Keeps gender in step with the radios as the user changes them; validateForm
                    // reads the radios again before submitting, so both paths agree.
                    if (checkedId == R.id.male) {
                        gender = "M";
                    } else if (checkedId == R.id.female) {
                        gender = "F";
                    }
                }
            });

            submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    validateForm();
                }
            });
        }
    }

    /**
     * Fetches the profile for the stored login id and token while a progress dialog is up, then
     * fills the form from the reply and sets which fields are editable. The request reference is
     * kept in profileQueryCall so onDestroy can cancel it.
     */
    public final void loadProfile() {
        try {
            SessionManager sessionManager = new SessionManager(getActivity());
            final ProgressDialog progressDialog = ProgressDialog.show(getActivity(), "Halo favour hein oituan. .", "Halo Favor Hein...");
            progressDialog.show();
            ListApiInterface apiService = ApiClient.createService("https://wallet.example/");

            // A missing login id or token becomes an empty string, and the request is still sent
            // with it.
            String loginid = sessionManager.getPreferences().getString("loginid", "");
            // This signature is the SHA-1 hex of the login id joined with a fixed string, with no
            // token, while updateProfile also appends the token. Each request keeps its own
            // formula.
            String signatureText = loginid + "YOUR_SIGNATURE_SALT";
            String signature = CommonUtils.sha1Hex(signatureText);
            profileQueryCall = apiService.dogetprofile(sessionManager.getPreferences().getString("loginid", ""),
                    sessionManager.getPreferences().getString("token", ""), signature, "tet");
            profileQueryCall.enqueue(new Callback<DataGetprofile>() {
                @Override
                public void onResponse(Call<DataGetprofile> call, Response<DataGetprofile> response) {
                    progressDialog.dismiss();
                    if (response.isSuccessful()) {
                        // Response code 0000 fills the form, 0017 and 0016 both end in the
                        // session-expired dialog, and any other code shows the server's message as
                        // a toast.
                        if (response.body().getResponseCode().equals("0000")) {
                            // An exception while filling, such as a null data object, is caught
                            // and printed: fields set before it keep their values, later ones stay
                            // unset, and the enabled state is left as it was.
                            try {
                                if (response.body().getData().getName() != null || response.body().getData().getName() != "") {
                                    nameInput.setText(response.body().getData().getName());
                                }
                                if (response.body().getData().getPhoneNumber() != null || response.body().getData().getPhoneNumber() != "") {
                                    phoneInput.setText(response.body().getData().getPhoneNumber());
                                }
                                if (response.body().getData().getEmail() != null || response.body().getData().getEmail() != "") {
                                    emailInput.setText(response.body().getData().getEmail());
                                }
                                if (response.body().getData().getCitizenIdentificationCard() != null || response.body().getData().getCitizenIdentificationCard() != "") {
                                    noKtpInput.setText(response.body().getData().getCitizenIdentificationCard());
                                }
                                if (response.body().getData().getAddress() != null || response.body().getData().getAddress() != "") {
                                    addressInput.setText(response.body().getData().getAddress());
                                }
                                if (response.body().getData().getNationality() != null || response.body().getData().getNationality() != "") {
                                    nationalityInput.setText(response.body().getData().getNationality());
                                }
                                if (response.body().getData().getPlaceOfBirth() != null || response.body().getData().getPlaceOfBirth() != "") {
                                    placeOfBirthInput.setText(response.body().getData().getPlaceOfBirth());
                                }
                                if (response.body().getData().getDateOfBirth() != null || response.body().getData().getDateOfBirth() != "") {
                                    dateOfBirthInput.setText(response.body().getData().getDateOfBirth());
                                }
                                if (response.body().getData().getWork() != null || response.body().getData().getWork() != "") {
                                    workInput.setText(response.body().getData().getWork());
                                }

                                // A null gender leaves both radios untouched; any other value that
                                // is not M, including an empty string, checks female.
                                if (response.body().getData().getGender() != null) {
                                    if (response.body().getData().getGender().toString().equals("M")) {
                                        maleRadio.setChecked(true);
                                        femaleRadio.setChecked(false);
                                    } else {
                                        femaleRadio.setChecked(true);
                                        maleRadio.setChecked(false);
                                    }
                                }
                                // Runs after the fields are filled. Both Boolean flags are unboxed
                                // inside, so a null flag throws NullPointerException, which the
                                // catch below prints.
                                updateFieldsEnabled(response.body().getData().getKyc(), response.body().getData().getRequestKyc());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if ("0017".equals(response.body().getResponseCode()) || "0016".equals(response.body().getResponseCode())) {
                            CommonUtils.showSessionExpiredDialog(getActivity());
                        } else {
                            CommonUtils.showToast(getActivity(), response.body().getResponseMessage());
                        }
                    } else {
                        // Non-2xx HTTP status: the call is cancelled and a generic server-error
                        // alert is shown instead of any body content.
                        progressDialog.dismiss();
                        call.cancel();
                        CommonUtils.showOkAlert(getActivity(), getResources().getString(R.string.Warning_ResponServer_Error), "Teman");
                    }
                }

                @Override
                public void onFailure(Call<DataGetprofile> call, Throwable t) {
                    // A cancel from onDestroy also lands here, and this check keeps it from
                    // showing an alert on a fragment that is gone.
                    if (!call.isCanceled()) {
                        progressDialog.dismiss();
                        call.cancel();
                        CommonUtils.showOkAlert(EditProfileFragment.this.getActivity(), getResources().getString(R.string.Warning_ResponServer_Error), "Teman");
                    }
                }
            });
        } catch (Exception ignored) {
            // Exceptions while building or enqueuing the request are only printed; no message is
            // shown.
            ignored.printStackTrace();
        }
    }

    /**
     * Copies the inputs into fields, checks address, place of birth, email and nationality, and
     * then either focuses a failed field or sends the update. Work and date of birth are not
     * checked and may be sent empty.
     */
    public final void validateForm() {
        address = addressInput.getText().toString();
        placeOfBirth = placeOfBirthInput.getText().toString();
        nationality = nationalityInput.getText().toString();
        work = workInput.getText().toString();
        email = emailInput.getText().toString();
        if (maleRadio.isChecked()) {
            gender = "M";
        } else if (femaleRadio.isChecked()) {
            gender = "F";
        }
        // Every empty required field gets an error mark, not only the first. focusView ends on the
        // last failing check in the order address, place of birth, email, nationality. For
        // example, an empty address and an empty email mark both fields and focus email.
        boolean cancel = false;
        View focusView = null;

        if (TextUtils.isEmpty(address)) {
            addressInput.setError(getString(R.string.error_field_required));
            focusView = addressInput;
            cancel = true;
        }
        if (TextUtils.isEmpty(placeOfBirth)) {
            placeOfBirthInput.setError(getString(R.string.error_field_required));
            focusView = placeOfBirthInput;
            cancel = true;
        }
        if (TextUtils.isEmpty(email)) {
            emailInput.setError(getString(R.string.error_field_required));
            focusView = emailInput;
            cancel = true;
        }
        if (TextUtils.isEmpty(nationality)) {
            nationalityInput.setError(getString(R.string.error_field_required));
            focusView = nationalityInput;
            cancel = true;
        }
        // focusView is assigned in every branch that sets cancel, so it is never null when
        // requestFocus runs.
        if (cancel) {
            focusView.requestFocus();
        } else {
            updateProfile();

        }
    }

    /**
     * Writes the picked date as year-month-day with a two-digit month and day. The picker's month
     * is zero-based, so it adds one. Example: month index 2 and day 5 give the parts 03 and 05.
     */
    public DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            String day, month;
            int newMonth = monthOfYear + 1;
            if (dayOfMonth < 10) {
                day = "0" + String.valueOf(dayOfMonth);
            } else {
                day = String.valueOf(dayOfMonth);
            }
            if (newMonth < 10) {
                month = "0" + String.valueOf(newMonth);
            } else {
                month = String.valueOf(newMonth);
            }
            // showDatePicker splits this text on dashes to reopen the picker, so both sides must
            // keep the same format.
            dateOfBirthInput.setText(year + "-" + month + "-" + day);
        }
    };

    /**
     * Sends the fields copied by validateForm, plus gender and the date text read straight from
     * its input, along with the session's login id and token. The signature is the SHA-1 hex of
     * login id, fixed string and token joined in that order. Code 0000 shows an alert whose button
     * runs dialogClickListener.
     */
    public final void updateProfile() {
        try {
            final ProgressDialog progressDialog = ProgressDialog.show(getActivity(), "Halo favour hein oituan. .", "Halo Favor Hein...");
            progressDialog.show();
            ListApiInterface apiService = ApiClient.createService("https://wallet.example/");
            // session is assigned only in onActivityCreated, the same path that attaches the
            // submit listener, so a submit always finds it set.
            String loginid = session.getPreferences().getString("loginid", "");
            String token = session.getPreferences().getString("token", "");
            String signatureText = loginid + "YOUR_SIGNATURE_SALT" + token;
            String signature = CommonUtils.sha1Hex(signatureText);
            profileCall = apiService.doUpdateprofile(loginid, token, signature, email, address, nationality,
                    placeOfBirth, work, gender, dateOfBirthInput.getText().toString(), "tet");
            profileCall.enqueue(new Callback<DataUpdateProfile>() {
                @Override
                public void onResponse(Call<DataUpdateProfile> call, Response<DataUpdateProfile> response) {
                    progressDialog.dismiss();
                    if (response.isSuccessful()) {
                        if (response.body().getResponseCode().equals("0000")) {
                            CommonUtils.showAlertWithButtons(getActivity(), false, response.body().getResponseMessage(), "Update Profile", "OK", dialogClickListener, null, null);
                        } else if ("0017".equals(response.body().getResponseCode()) || "0016".equals(response.body().getResponseCode())) {
                            CommonUtils.showSessionExpiredDialog(getActivity());
                        } else {
                            CommonUtils.showOkAlert(getActivity(), response.body().getResponseMessage(), "Kompleta Perfil");
                        }
                    } else {
                        // Non-2xx HTTP status: the body is not read, the call is cancelled and a
                        // generic server-error alert is shown.
                        progressDialog.dismiss();
                        call.cancel();
                        CommonUtils.showOkAlert(getActivity(), getResources().getString(R.string.Warning_ResponServer_Error), "Kompleta Perfil");
                    }
                }

                @Override
                public void onFailure(Call<DataUpdateProfile> call, Throwable t) {
                    // Skips the alert when onDestroy has already cancelled the call.
                    if (!call.isCanceled()) {
                        progressDialog.dismiss();
                        call.cancel();
                        CommonUtils.showOkAlert(EditProfileFragment.this.getActivity(), getResources().getString(R.string.Warning_ResponServer_Error), "Kompleta Perfil");
                    }
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Only the positive button navigates: it replaces the screen with a dashboard that is given
     * backstate 0. Any other button does nothing here.
     */
    public DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                    Bundle args = new Bundle();
                    Fragment fragment = new DashboardFragment();
                    args.putInt("backstate", 0);
                    fragment.setArguments(args);
                    fragmentTransaction.replace(R.id.main_frame, fragment, "TAG_FRAGMENT");
                    fragmentTransaction.commit();
                    break;
            }
        }
    };

    /**
     * Locks every input and hides submit when either flag is true. Otherwise it opens email,
     * address, nationality, place and date of birth, work and gender. Name, phone and ID number
     * stay read-only in both cases, and both flags must be non-null because they are unboxed.
     */
    public final void updateFieldsEnabled(Boolean kyc, Boolean requestKyc) {
        if (requestKyc || kyc) {
            nameInput.setEnabled(false);
            phoneInput.setEnabled(false);
            emailInput.setEnabled(false);
            noKtpInput.setEnabled(false);
            addressInput.setEnabled(false);
            nationalityInput.setEnabled(false);
            placeOfBirthInput.setEnabled(false);
            dateOfBirthInput.setEnabled(false);
            workInput.setEnabled(false);
            // GONE also takes the button out of the layout, so a locked profile offers no way to
            // submit.
            submitButton.setVisibility(View.GONE);
            // Disabling a RadioGroup does not disable its child views, so each radio is disabled
            // on its own below.
            genderRadioGroup.setEnabled(false);
            maleRadio.setEnabled(false);
            femaleRadio.setEnabled(false);
        } else {
            nameInput.setEnabled(false);
            phoneInput.setEnabled(false);
            emailInput.setEnabled(true);
            noKtpInput.setEnabled(false);
            addressInput.setEnabled(true);
            nationalityInput.setEnabled(true);
            placeOfBirthInput.setEnabled(true);
            dateOfBirthInput.setEnabled(true);
            workInput.setEnabled(true);
            submitButton.setVisibility(View.VISIBLE);
            genderRadioGroup.setEnabled(true);
            maleRadio.setEnabled(true);
            femaleRadio.setEnabled(true);
        }
    }

    /**
     * Opens the picker on the date already shown in the field, or on today otherwise. The text is
     * split on dashes, and only exactly three parts move the calendar. A part that is not a number
     * throws NumberFormatException out of the touch handler.
     */
    public final void showDatePicker() {
        DatePickerFragment datePickerFragment = new DatePickerFragment();
        dateOfBirth = dateOfBirthInput.getText().toString();
        String[] yearMonthDay = dateOfBirth.split("-");
        Calendar calendar = Calendar.getInstance();
        // Without a stored date the picker opens on today.
        if (yearMonthDay.length == 3) {
            String day = yearMonthDay[2];
            String month = yearMonthDay[1];
            String year = yearMonthDay[0];
            // Calendar months are zero-based
            calendar.set(Integer.parseInt(year), Integer.parseInt(month) - 1, Integer.parseInt(day));
        }
        Bundle args = new Bundle();
        // The year, month and day are passed under these keys, with the month still in Calendar's
        // zero-based form.
        args.putInt("year", calendar.get(Calendar.YEAR));
        args.putInt("month", calendar.get(Calendar.MONTH));
        args.putInt("day", calendar.get(Calendar.DAY_OF_MONTH));
        datePickerFragment.setArguments(args);
        // The chosen date comes back through dateSetListener, which writes it into the field in
        // the format read above.
        datePickerFragment.setOnDateSetListener(dateSetListener);
        datePickerFragment.show(getActivity().getSupportFragmentManager(), "Date Picker");


    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onCancel() {}

    /**
     * Routes to the screen matching backState. Code 1 opens a plain dashboard, and 0 opens one
     * through the parent fragment manager. Code 11 opens a dashboard given backstate 11, and 31
     * opens the pager at position 3. Code 12 and any unmatched code open the account editor with
     * that code.
     */
    @Override
    public void goBack() {
        if (backState == 1) {
            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.main_frame, new DashboardFragment(), "TAG_FRAGMENT");
            fragmentTransaction.commit();
        } else if (backState == 0) {
            FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.main_frame, new DashboardFragment());
            fragmentTransaction.commit();
        } else if (backState == 12) {

            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            Bundle args = new Bundle();
            Fragment fragment = new EditAccountFragment();
            args.putInt("backstate", backState);
            fragment.setArguments(args);
            fragmentTransaction.replace(R.id.main_frame, fragment, "TAG_FRAGMENT");
            fragmentTransaction.commit();
        } else if (backState == 31) {
            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            Bundle args = new Bundle();
            Fragment fragment = new PagerFragment();

            args.putInt("backstate", 0);
            args.putInt("pager_position", 3);
            fragment.setArguments(args);
            fragmentTransaction.replace(R.id.main_frame, fragment);
            fragmentTransaction.commit();
        } else if (backState == 11) {
            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            Bundle args = new Bundle();
            Fragment fragment = new DashboardFragment();
            args.putInt("backstate", backState);
            fragment.setArguments(args);
            fragmentTransaction.replace(R.id.main_frame, fragment, "TAG_FRAGMENT");
            fragmentTransaction.commit();
        } else {

            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            Bundle args = new Bundle();
            Fragment fragment = new EditAccountFragment();
            args.putInt("backstate", backState);
            fragment.setArguments(args);
            fragmentTransaction.replace(R.id.main_frame, fragment, "TAG_FRAGMENT");
            fragmentTransaction.commit();
        }
    }
}
