package com.raltetix.android.main;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.raltetix.android.R;
import com.raltetix.android.model.RegistrasiResponse;

import java.util.Calendar;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.ApiClient;
import unnamed.CommonUtils;
import unnamed.SessionManager;

/**
 * Registration form for a number the OTP has confirmed (extra "noHp"). It sends the member's
 * data with RegisterMemberTpay and, once the account exists, goes on to CreatePin for the same
 * number.
 */
public class RegisterStep extends AppCompatActivity {

    public static final String[] ID_TYPES = {"-- Pilih Type Identitas --", "Bilhete Identidade", "Pasaporte",
            "Kartaun Eleitoral"};

    public TextView titleText, phoneText;
    public EditText nameInput, emailInput, dateOfBirthInput, placeOfBirthInput, idNumberInput;
    public RadioGroup genderGroup;
    public Spinner idTypeSpinner;
    public Button registerButton;
    public ProgressDialog progressDialog;
    public Call<RegistrasiResponse> registerCall;
    public String phoneNumber;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_step);
        titleText = findViewById(R.id.register_title);
        phoneText = findViewById(R.id.register_phone);
        nameInput = findViewById(R.id.register_name);
        emailInput = findViewById(R.id.register_email);
        dateOfBirthInput = findViewById(R.id.register_date_of_birth);
        placeOfBirthInput = findViewById(R.id.register_place_of_birth);
        genderGroup = findViewById(R.id.register_gender);
        idTypeSpinner = findViewById(R.id.register_id_type);
        idNumberInput = findViewById(R.id.register_id_number);
        registerButton = findViewById(R.id.register_submit);

        phoneNumber = getIntent().getStringExtra("noHp");
        phoneText.setText("+" + phoneNumber);

        ArrayAdapter<String> idTypes = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, ID_TYPES);
        idTypes.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        idTypeSpinner.setAdapter(idTypes);

        if ("en".equals(new SessionManager(this).getPreferences().getString("tl", ""))) {
            titleText.setText("Create your account");
            nameInput.setHint("Full name");
            emailInput.setHint("Email (optional)");
            dateOfBirthInput.setHint("Date of birth (dd-mm-yyyy)");
            placeOfBirthInput.setHint("Place of birth");
            idNumberInput.setHint("Identity number");
            ((TextView) findViewById(R.id.register_male)).setText("Male");
            ((TextView) findViewById(R.id.register_female)).setText("Female");
            registerButton.setText("REGISTER");
        }

        dateOfBirthInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDatePicker();
            }
        });
        registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });
        CommonUtils.applyFont(this, findViewById(R.id.register_root), "fonts/dokuregular.ttf");
    }

    /** Offers a date at least 17 years back, written into the field as dd-mm-yyyy. */
    public void showDatePicker() {
        Calendar latest = Calendar.getInstance();
        latest.add(Calendar.YEAR, -17);
        DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                dateOfBirthInput.setText(String.format(Locale.US, "%02d-%02d-%04d", dayOfMonth, month + 1, year));
                dateOfBirthInput.setError(null);
            }
        }, latest.get(Calendar.YEAR), latest.get(Calendar.MONTH), latest.get(Calendar.DAY_OF_MONTH));
        dialog.getDatePicker().setMaxDate(latest.getTimeInMillis());
        dialog.show();
    }

    /** Checks the fields, marking the first wrong one, and sends the registration when all pass. */
    public void submit() {
        String name = nameInput.getText().toString().trim();
        String email = emailInput.getText().toString().trim();
        String dateOfBirth = dateOfBirthInput.getText().toString().trim();
        String placeOfBirth = placeOfBirthInput.getText().toString().trim();
        String idType = idTypeSpinner.getSelectedItem() == null ? "" : idTypeSpinner.getSelectedItem().toString();
        String idNumber = idNumberInput.getText().toString().trim();

        if (!checkField(nameInput, CommonUtils.validateWithRange(name, 'S', 3, 50))
                || (!email.isEmpty() && !checkField(emailInput, CommonUtils.validate(email, 'E')))
                || !checkField(dateOfBirthInput, CommonUtils.validate(dateOfBirth, 'B'))
                || !checkField(placeOfBirthInput, CommonUtils.validate(placeOfBirth, 'S'))
                || !checkField(idNumberInput, CommonUtils.validate(idNumber, 'X'))) {
            return;
        }
        if (!"00".equals(CommonUtils.validate(idType, 'X'))) {
            CommonUtils.showOkAlert(this, getString(R.string.error_field_required), "Identidade");
            return;
        }
        String gender = genderGroup.getCheckedRadioButtonId() == R.id.register_female ? "F" : "M";
        // d-m-yyyy as typed becomes yyyy-mm-dd, the form the backend keeps
        String[] date = dateOfBirth.split("[/\\-]");
        String isoDate = String.format(Locale.US, "%s-%02d-%02d", date[2], Integer.parseInt(date[1]),
                Integer.parseInt(date[0]));
        register(name, email, isoDate, placeOfBirth, gender, idNumber, idType);
    }

    /** "00" passes; "01" (empty) and any other code set the matching error on the field. */
    public boolean checkField(EditText field, String result) {
        if ("00".equals(result)) {
            field.setError(null);
            return true;
        }
        field.setError(getString("01".equals(result) ? R.string.error_field_required : R.string.error_invalid_format));
        field.requestFocus();
        return false;
    }

    public void register(String name, String email, String dateOfBirth, String placeOfBirth, String gender,
                         String idNumber, String idType) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Rejistu");
        progressDialog.setMessage("Halo Favor Hein...");
        progressDialog.show();
        String signature = CommonUtils.sha1Hex(phoneNumber + "SIGNATURE_SALT_PLACEHOLDER");
        registerCall = ApiClient.getClient("https://api.ewallet.example/").RegisterMemberTpay(phoneNumber, name,
                email, dateOfBirth, placeOfBirth, gender, idNumber, idType, signature, "tet");
        registerCall.enqueue(new Callback<RegistrasiResponse>() {
            @Override
            public void onResponse(Call<RegistrasiResponse> call, Response<RegistrasiResponse> response) {
                progressDialog.dismiss();
                try {
                    if (!response.isSuccessful()) {
                        CommonUtils.showOkAlert(RegisterStep.this,
                                getResources().getString(R.string.Warning_ResponServer_Error), "Rejistu");
                    } else if ("0000".equals(response.body().getResponseCode())) {
                        Intent intent = new Intent(RegisterStep.this, CreatePin.class);
                        intent.putExtra("noHp", phoneNumber);
                        startActivity(intent);
                        finish();
                    } else {
                        CommonUtils.showOkAlert(RegisterStep.this, response.body().getResponseMessage(), "Rejistu");
                    }
                } catch (Exception e) {
                    Log.e(getClass().getSimpleName(), "Exception message [" + e.getMessage() + "]");
                }
            }

            @Override
            public void onFailure(Call<RegistrasiResponse> call, Throwable t) {
                if (!call.isCanceled()) {
                    progressDialog.dismiss();
                    CommonUtils.showOkAlert(RegisterStep.this,
                            getResources().getString(R.string.Warning_ResponServer_Error), "Rejistu");
                }
            }
        });
    }
}
