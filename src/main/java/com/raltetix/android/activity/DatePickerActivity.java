/*
 * Collects a birth date and sends it, with the stored login id, to a reset-PIN call. The latest
 * date the picker allows is seventeen years before now. A confirm tap copies the picked day, month
 * and year into fields through the static accessors, rebuilds them as a zero-padded year-month-day
 * string and passes that to resetPin. resetPin shows a progress dialog, signs the request with a
 * SHA-1 hex digest and chooses a dialog from the response code.
 */
package com.raltetix.android.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.raltetix.android.R;
import com.raltetix.android.interfaced.CRUDApiInterface;
import com.raltetix.android.main.PinLogin;
import com.raltetix.android.model.ResponseResetPIN;

import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.ApiClient;
import unnamed.CommonUtils;
import unnamed.SessionManager;

public class DatePickerActivity extends AppCompatActivity {

    public DatePicker datePicker;
    public TextView pinLoginView, confirmView;
    public Calendar calendar;


    // date picker global variable set zero
    public int year;
    /**
     * These fields hold the picker's values only after a confirm tap, and month is stored
     * one-based.
     */
    public int month;
    public int day;
    public Call<ResponseResetPIN> resetCall;

    @Override
    public void onCreate (Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_date_picker);
        datePicker = (DatePicker)findViewById(R.id.dtgetdate);
        confirmView = (TextView)findViewById(R.id.textView14);
        pinLoginView = (TextView)findViewById(R.id.textView13);

        calendar = Calendar.getInstance();
        // 17 tahun max, "-" dikurangin , "+" ditambahin.
        calendar.add(Calendar.YEAR, -17);
        datePicker.updateDate (calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH)+1, calendar.get(Calendar.DAY_OF_MONTH));
        // setMaxDate caps the picker at exactly seventeen years before now, so no later date can
        // be chosen.
        datePicker.setMaxDate(calendar.getTimeInMillis());

        //menuju layar PIN LOGIN secara langsung.
        pinLoginView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DatePickerActivity.this, PinLogin.class);
                startActivity(intent);
            }
        });

        //klik konfirmasi
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                setDay(DatePickerActivity.this, getDatePicker(DatePickerActivity.this).getDayOfMonth());
                // DatePicker months run from 0 to 11, so one is added to get the calendar month
                // used in the string.
                setMonth(DatePickerActivity.this, getDatePicker(DatePickerActivity.this).getMonth() + 1);
                setYear(DatePickerActivity.this, getDatePicker(DatePickerActivity.this).getYear());

                //parsing dobnya -> year-month-date

                String dob = getYear(DatePickerActivity.this) + "-" + getMonth(DatePickerActivity.this) + "-" + getDay(DatePickerActivity.this);
                // Splitting and padding turn a date such as 2001-3-7 into 2001-03-07; the year is
                // left as it is.
                String dobArr[] = dob.split("-");
                String dateInput = dobArr[2];
                String monthInput = dobArr[1];
                String yearInput = dobArr[0];
                // One leading zero is enough because day and month never exceed two digits.
                if (dateInput.length()<2){
                    dateInput = "0"+dateInput;
                }
                if (monthInput.length()<2){
                    monthInput = "0"+monthInput;
                }
                dob = yearInput + "-" + monthInput + "-" + dateInput;
                System.out.println("DOB nya "+dob);
               resetPin(dob);

            }
        });

    }

    public void resetPin (final String dob) {

        try {
            final ProgressDialog progressDialog = new ProgressDialog(DatePickerActivity.this) ;
            progressDialog.setMessage("Halo Favor Hein...");
            progressDialog.show();
            SessionManager sm = new SessionManager(DatePickerActivity.this);
            CRUDApiInterface apiService = ApiClient.createService("https://api.example/");

            // The signature input is the login id, then a fixed string, then the padded date, in
            // that order; its digest is sent along with the same login id and date.
            String signatureText = sm.getPreferences().getString("loginid", "") + "SIGNATURE_SALT_PLACEHOLDER" + dob/*tanggal lahir*/;
            String signature = CommonUtils.sha1Hex(signatureText);
            resetCall = apiService.resetPIN(sm.getPreferences().getString("loginid", ""), dob/*tanggal lahir*/, signature, "tet");
            resetCall.enqueue(new Callback<ResponseResetPIN>() {
                @Override
                public void onResponse(Call<ResponseResetPIN> call, Response<ResponseResetPIN> response) {
                    // The progress dialog is closed first on every response, successful or not.
                    progressDialog.cancel();
                    if (response.isSuccessful()) {
                        // A successful HTTP status still carries an application code: 0000 shows
                        // the success dialog, 0031 the failure dialog, 0016 or 0017 the
                        // session-expired dialog, and any other code shows the server's own
                        // message.
                        if (response.body().getResponseCode().equals("0000")) {
                            CommonUtils.showResetPinSuccessDialog(DatePickerActivity.this);
                        } else if (response.body().getResponseCode().equals("0031")) {
                            CommonUtils.showResetPinFailedDialog(DatePickerActivity.this);
                        } else if ("0017".equals(response.body().getResponseCode()) || "0016".equals(response.body().getResponseCode())){
                            CommonUtils.showSessionExpiredDialog(DatePickerActivity.this);
                        } else {
                            CommonUtils.showOkAlert(DatePickerActivity.this, response.body().getResponseMessage(), "Reset PIN");
                        }
                    } else {
                        // A response that is not successful shows a generic server-error string
                        // instead of any body message.
                        call.cancel();
                        CommonUtils.showOkAlert(DatePickerActivity.this, getResources().getString(R.string.Warning_ResponServer_Error), "Reset PIN");
                    }
                }

                @Override
                public void onFailure(Call<ResponseResetPIN> call, Throwable t) {
                    // A cancelled call also reaches onFailure; this check skips the alert and
                    // leaves the dialog open in that case.
                    if (!call.isCanceled()) {
                        progressDialog.cancel();
                        call.cancel();
                        CommonUtils.showOkAlert(DatePickerActivity.this, getResources().getString(R.string.Warning_ResponServer_Error), "Reset PIN");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * These static helpers only read or write the instance fields, and each setter returns the
     * value it stored.
     */
    public static DatePicker getDatePicker(DatePickerActivity activity) {
        return activity.datePicker;
    }

    public static int getDay(DatePickerActivity activity) {
        return activity.day;
    }

    public static int getMonth(DatePickerActivity activity) {
        return activity.month;
    }

    public static int getYear (DatePickerActivity activity) {
        return activity.year;
    }

    public static int setDay(DatePickerActivity activity, int init) {
        activity.day = init;
        return init;
    }

    public static int setMonth(DatePickerActivity activity, int init) {
        activity.month = init;
        return init;
    }

    public static int setYear(DatePickerActivity activity, int init) {
        activity.year = init;
        return init;
    }
}
