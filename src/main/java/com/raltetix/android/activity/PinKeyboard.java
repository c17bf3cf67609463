/*
 * Collects a PIN through an on-screen custom keyboard and returns it to the caller as the "getpin"
 * extra with RESULT_OK. Touches on the PIN field are swallowed, so input arrives only through
 * CustomKeyboardView, whose keys are handled by a PinKeyboardActionListener that is given this
 * activity. The confirm button returns a non-empty PIN and finishes; an empty field shows an alert
 * and keeps the screen open. A link starts EditAkunAddPinActFragment for a result with request
 * code 1.
 */
package com.raltetix.android.activity;

import android.content.Intent;
import android.inputmethodservice.Keyboard;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.raltetix.android.R;
import com.raltetix.android.keyboard.CustomKeyboardView;

import unnamed.CommonUtils;
import unnamed.PinKeyboardActionListener;

public class PinKeyboard extends AppCompatActivity{
    public EditText pinField;
    public Keyboard keyboard;
    /**
     * Set to this in onCreate and passed as the activity to the key listener and the font helper.
     */
    public PinKeyboard activity;
    public Toolbar toolbar;
    public CustomKeyboardView keyboardView;
    // Consumes touches on the PIN field so only the custom keyboard is used
    public View.OnTouchListener touchBlocker = new View.OnTouchListener() {@Override
    public boolean onTouch(View v, MotionEvent event) { return true;}};
    public Button confirmButton;
    public TextView forgotLink;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pinkeyboard);
        activity = this;
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Konfirmasaun PIN");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        pinField = findViewById(R.id.target);
        pinField.setOnTouchListener(touchBlocker);
        // Focus is requested in code because the touch blocker stops a tap from focusing the
        // field.
        pinField.requestFocus();
        forgotLink = findViewById(R.id.linkForgotPswd);
        forgotLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PinKeyboard.this, EditAkunAddPinActFragment.class);
                // This class does not override onActivityResult, so the result for request code 1
                // is not handled here.
                startActivityForResult(intent, 1);
            }
        });
        confirmButton = findViewById(R.id.btnkirim);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an exactly empty string is rejected; any other text, even spaces, is
                // returned.
                if(!getPinField().getText().toString().equals("")){
                    Intent intent = new Intent();
                    intent.putExtra("getpin",getPinField().getText().toString());
                    // The result is set before finish so the caller receives the PIN in its result
                    // callback.
                    PinKeyboard.this.setResult(RESULT_OK, intent);
                    PinKeyboard.this.finish();
                }else{
                    CommonUtils.showOkAlert(PinKeyboard.this, "PIN sei mamuk", "PIN");
                }
            }
        });
        keyboard = new Keyboard(this, R.xml.keyboard);
        keyboardView = findViewById(R.id.keyboard_view);
        // With previews off, no popup appears above a pressed key.
        keyboardView.setPreviewEnabled(false);
        keyboardView.setKeyboard(keyboard);
        keyboardView.setOnKeyboardActionListener(new PinKeyboardActionListener(activity));
        CommonUtils.applyFont(activity,toolbar,"fonts/dokuregular.ttf");
    }

    private EditText getPinField(){
        return pinField;
    }
}
