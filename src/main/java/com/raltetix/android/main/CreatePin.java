/*
 * Collects a new six-digit PIN and passes it to KonfirmasiPin, together with the phone number this
 * screen received. Six one-character fields take their input from a custom keyboard view whose
 * keys go to a PinKeyboardActionListener built with this activity. CommonUtils helpers link each
 * field to the next field and to the previous one. Taps on the fields are consumed, and the system
 * soft keyboard is not shown on focus. When the sixth field receives a character, the digits are
 * joined, the confirmation screen is started and this one finishes.
 */
package com.raltetix.android.main;

import android.content.Intent;
import android.inputmethodservice.Keyboard;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.raltetix.android.R;
import com.raltetix.android.keyboard.CustomKeyboardView;

import unnamed.PinKeyboardActionListener;
import unnamed.CommonUtils;
import unnamed.SessionManager;

public class CreatePin extends AppCompatActivity {

    /**
     * The fields are read in order from pin1 to pin6 to build the PIN, and only a change to pin6
     * starts the hand-off.
     */
    public EditText pin1, pin2, pin3, pin4, pin5, pin6;
    public CustomKeyboardView keyboardView;
    public Keyboard keyboard;
    public TextView titleText, subtitleText;
    /**
     * Taken from the "noHp" extra. It stays null when the activity is started without extras, and
     * it is forwarded as null in that case.
     */
    public String phoneNumber;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_pin);
        pin1 = (EditText)findViewById(R.id.pin1);
        // touchBlocker consumes every touch event, so tapping a field does not reach the EditText
        // itself.
        pin1.setOnTouchListener(touchBlocker);
        pin2 = (EditText)findViewById(R.id.pin2);
        pin2.setOnTouchListener(touchBlocker);
        pin3 = (EditText)findViewById(R.id.pin3);
        pin3.setOnTouchListener(touchBlocker);
        pin4 = (EditText)findViewById(R.id.pin4);
        pin4.setOnTouchListener(touchBlocker);
        pin5 = (EditText)findViewById(R.id.pin5);
        pin5.setOnTouchListener(touchBlocker);
        pin6 = (EditText)findViewById(R.id.pin6);
        pin6.setOnTouchListener(touchBlocker);

        titleText = (TextView)findViewById(R.id.text1);
        subtitleText = (TextView)findViewById(R.id.text2);

        // setShowSoftInputOnFocus needs API 21, so devices running older versions skip these
        // calls.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            pin1.setShowSoftInputOnFocus(false);
            pin2.setShowSoftInputOnFocus(false);
            pin3.setShowSoftInputOnFocus(false);
            pin4.setShowSoftInputOnFocus(false);
            pin5.setShowSoftInputOnFocus(false);
            pin6.setShowSoftInputOnFocus(false);
        }

        Bundle extras = getIntent().getExtras();
        if(extras != null){
            phoneNumber = extras.getString("noHp");
        }

        SessionManager sessionStore = new SessionManager(this);
        // The "tl" preference defaults to an empty string, so the value is never null here. Only
        // "en" switches both headings to English, and any other value keeps the layout text.
        String lang = sessionStore.getPreferences().getString("tl", "");
        if(lang.equals("en")){
            titleText.setText("Create your PIN");
            subtitleText.setText("Keep your PIN information secure");
        }
        keyboard = new Keyboard(this, R.xml.keyboard);
        keyboardView = findViewById(R.id.keyboard_view);
        keyboardView.setPreviewEnabled(false);
        keyboardView.setKeyboard(keyboard);
        keyboardView.setOnKeyboardActionListener(new PinKeyboardActionListener(this));
        pin1.requestFocus();

        // Each field is paired with the field before it. pin1 is paired with itself because no
        // field comes before it.
        CommonUtils.bindBackspaceFocus(pin1, pin1);
        CommonUtils.bindBackspaceFocus(pin2, pin1);
        CommonUtils.bindBackspaceFocus(pin3, pin2);
        CommonUtils.bindBackspaceFocus(pin4, pin3);
        CommonUtils.bindBackspaceFocus(pin5, pin4);
        CommonUtils.bindBackspaceFocus(pin6, pin5);

        // The forward links stop at pin5, because pin6 has no next field and its own watcher below
        // handles the end of entry.
        CommonUtils.bindAutoAdvance(pin1, pin2);
        CommonUtils.bindAutoAdvance(pin2, pin3);
        CommonUtils.bindAutoAdvance(pin3, pin4);
        CommonUtils.bindAutoAdvance(pin4, pin5);
        CommonUtils.bindAutoAdvance(pin5, pin6);

        pin6.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The watcher runs on every change to pin6, but only a length of exactly 1
                // continues. Clearing the field to length 0 does nothing. For example, the digits
                // 1, 2, 3, 4, 5 and 6 in the six fields give the string "123456".
                if(pin6.length() == 1){
                    //dipindah otomatis ke konfirmasi pin
                    String pin = (pin1.getText().toString() + pin2.getText().toString() + pin3.getText().toString() + pin4.getText().toString() + pin5.getText().toString() + pin6.getText().toString());
                    // The joined PIN travels as the "pin" extra and the phone number as "noHp".
                    Intent intent = new Intent(CreatePin.this, KonfirmasiPin.class);
                    intent.putExtra("pin", pin);
                    intent.putExtra("noHp", phoneNumber);
                    startActivity(intent);
                    // Finishing removes this screen from the back stack, so pressing back on the
                    // confirmation screen does not return here.
                    finish();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Returning true marks each touch event as handled, so the EditText never processes taps or
     * cursor moves.
     */
    public View.OnTouchListener touchBlocker = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return true;
        }
    };
}
