/*
 * Form screen that takes a meter number and an amount and opens TokenResultFragment with both.
 * Setup runs in onActivityCreated, and only when the "LoginPrefs" preference "logged" holds
 * "logged"; otherwise the views, session and listeners stay unset. Text watchers on both fields
 * call updateButtonState after every edit, which keeps the check button enabled only while both
 * fields are valid. The button runs submit, which checks the amount against the stored balance
 * before replacing the main frame. Back navigation, from goBack or the toolbar, replaces the main
 * frame with DashboardFragment instead.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.raltetix.android.R;
import com.raltetix.android.main.WalletBaseActivity;

import java.math.BigDecimal;

public class TokenFragment extends Fragment implements BackHandlerFragment,View.OnClickListener{

    /**
     * Created in onActivityCreated; its preferences supply the "balanceuser" string read by submit
     * and shown in the balance view.
     */
    public SessionManager session;

    public EditText amountField;
    public EditText meterField;
    public AppCompatActivity activity;
    public SharedPreferences prefs;
    public View rootView;
    public Toolbar toolbar;
    public String meterNumber,errorMessage;
    public Button checkButton;
    /**
     * Last amount parsed by submit; it is sent to the result screen as its plain string, so 12.50
     * stays "12.50".
     */
    public BigDecimal amount = new BigDecimal(0);

    public void submit() {
        String balanceuser = session.getPreferences().getString("balanceuser", "");
        boolean errorExists=false;
        errorMessage=getString(R.string.error_invalid_format);
        // The pattern needs one or more digits with an optional one or two decimal places: "12"
        // and "12.5" pass, while "12.345", ".5" and an empty field fail.
        if (!amountField.getText().toString().matches("\\d+(\\.\\d{1,2})?$")) {
            amountField.setError(getString(R.string.error_invalid_format));
            errorExists = true;
        }else if(!"".equals(amountField.getText().toString())) {
            amount = new BigDecimal(amountField.getText().toString());
            // Drops the first character of the stored balance and keeps the part before the first
            // dot, so "A25.50" becomes 25; an empty stored balance makes substring(1) throw.
            BigDecimal balanceValue = new BigDecimal(balanceuser.substring(1).split("\\.")[0]);
            int balance = balanceValue.intValue();
            // Only integer parts are compared: with balance 25, amount 0.50 has intValue 0 and is
            // rejected, while amount 5 passes.
            if (balance > amount.intValue() && amount.intValue() < 1) {
                errorMessage=getString(R.string.amount_insuficiente);
                errorExists = true;
            }
        }
        if (errorExists) 
        {
            CommonUtils.showOkAlert(getActivity(),errorMessage,"EDTL");
        } else {
            FragmentTransaction ft = null;
            if (getActivity() != null) {
                ft = getActivity().getSupportFragmentManager().beginTransaction();
            }
            Bundle bundle = new Bundle();
            // The result screen receives backstate 1, the amount string and the raw meter text
            // under "kontador".
            bundle.putInt("backstate", 1);
            bundle.putString("amount", amount.toString());
            bundle.putString("kontador", meterField.getText().toString());
            // The soft keyboard is hidden from the focused view, if any, before the screen is
            // swapped.
            InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            View view = activity.getCurrentFocus();
            if (view != null) {
                inputManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
            Fragment confirm = new TokenResultFragment();
            confirm.setArguments(bundle);
            ft.replace(R.id.main_frame, confirm, "TAG_FRAGMENT");
            ft.commit();
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflated without a parent, so the layout parameters of the XML root are not applied.
        rootView = inflater.inflate(R.layout.fragment_edtl, null);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
    
    @Override
    public void onCancel() {
    }
    
    public void updateButtonState(){
        // The button is disabled first and re-enabled only at the end when both checks pass, so
        // any failing field leaves it off.
        checkButton.setEnabled(false);
        boolean meterEnabled = false;
        boolean nilaiEnabled = false;
        Integer nilaiValue = 0;

        meterNumber = this.meterField.getText().toString();
        // The meter number must have at least 11 characters; with 10, the field shows an error and
        // the button stays off.
        if(meterNumber.length() < Integer.parseInt("11")){
            errorMessage =getString(R.string.no_kontador_invalid);
            this.meterField.setError(errorMessage);
        }else {
        	meterEnabled=true;        	
        }
               
        if(amountField.getText().toString().matches("\\d+(\\.\\d{1,2})?$")){
           // nilaiValue stays 0 when the text fails the pattern, so an empty or malformed amount
           // reports an insufficient amount.
           nilaiValue = Integer.parseInt(amountField.getText().toString());
        }
        
        if(nilaiValue == 0){
        	errorMessage =getString(R.string.amount_insuficiente);
            this.amountField.setError(errorMessage);       
        }else{
        	 // For a non-zero value, a leading zero is a format error and anything over 300 is too
        	 // large: "050" fails the format check, "301" fails the maximum, and "300" is
        	 // accepted.
        	 if(amountField.getText().toString().startsWith("0")){
        		 errorMessage =getString(R.string.error_invalid_format);
                 this.amountField.setError(errorMessage); 
        	 }else if(nilaiValue > Integer.parseInt("300")){
        		 errorMessage =getString(R.string.amount_invalid_max_300);
                 this.amountField.setError(errorMessage); 
        	 }else{
        		 nilaiEnabled = true;
        	 }
        }

        if (nilaiEnabled && meterEnabled) {
            this.checkButton.setEnabled(true);
        }
    }

    /**
     * Clicks are handled by the check button's own listener set in onActivityCreated, not here.
     */
    @Override
    public void onClick(View v) {
      
    }

    @Override
    public void goBack() {      
        // The dashboard is opened with backstate 0, the same as in the toolbar navigation handler.
        Bundle bundle = new Bundle();
        bundle.putInt("backstate", 0);
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        Fragment fragment = new DashboardFragment();
        fragment.setArguments(bundle);
        ft.replace(R.id.main_frame, fragment, "TAG_FRAGMENT");
        ft.commit();
    }

    @Override
    @SuppressLint("NewApi")
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        prefs = getActivity().getSharedPreferences("LoginPrefs",Context.MODE_PRIVATE);
        String status =prefs.getString("logged", "");
        if(status.equals("logged")) {           
            activity = (AppCompatActivity) getActivity();
            session = new SessionManager(getActivity());
            TextView balance = (TextView) rootView.findViewById(R.id.txt_nominal);
            amountField = (EditText) rootView.findViewById(R.id.txt_amount);
            InputFilter[] filters = new InputFilter[1];
            // setFilters replaces any filters already on the field with just this range filter.
            filters[0] = new RangeInputFilter("1", "300");
            amountField.setFilters(filters);
            meterField = (EditText) rootView.findViewById(R.id.txt_nomor_meter);
            if (session.getPreferences().getString("balanceuser", "") != null) {
                balance.setText(session.getPreferences().getString("balanceuser", ""));
            }
            checkButton = (Button) rootView.findViewById(R.id.btnCheck);
            // Starts disabled; only updateButtonState, run by the text watchers, can enable it.
            checkButton.setEnabled(false);
          
            meterField.addTextChangedListener(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    updateButtonState();
                }
            });
            amountField.addTextChangedListener(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    updateButtonState();
                }
            });

            checkButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                	submit();                	
                }
            }); 
            activity.getSupportActionBar().setTitle("Token EDTL");
            activity.getSupportActionBar().setHomeAsUpIndicator(R.drawable.abc_ic_ab_back_material);
            // The host activity must be a WalletBaseActivity, or this cast throws
            // ClassCastException.
            toolbar = ((WalletBaseActivity)getActivity()).toolbar;
            toolbar.setVisibility(View.VISIBLE);  
            // Clears every menu item from the shared toolbar.
            toolbar.getMenu().clear();
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                    Fragment fragment = new DashboardFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("backstate", 0);
                    fragment.setArguments(bundle);
                    ft.replace(R.id.main_frame, fragment, "TAG_FRAGMENT");
                    ft.commit();
                }
            });
        }

    }
}
