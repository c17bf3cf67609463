/*
 * Shows the registration-success screen. onCreate marks registration complete through
 * SessionManager as soon as the layout is set, and the submit button then opens WalletBaseActivity
 * and finishes this screen. All setup is inside one try block, so an exception stops the remaining
 * setup and only prints its trace.
 */
package com.raltetix.android.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;

import com.raltetix.android.R;

import unnamed.CommonUtils;
import unnamed.SessionManager;

public class RegisterSukses extends FragmentActivity{
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
		try{
	         super.onCreate(savedInstanceState);
	         setContentView(R.layout.register_sukses);
	         
	         Button button = (Button)findViewById(R.id.buttonSubmit);
	         // Registration is marked complete on arrival, before the button is tapped.
	         new SessionManager(this).markRegistrationComplete();
	         button.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					Intent intent = new Intent(RegisterSukses.this,WalletBaseActivity.class);
					startActivity(intent);
					RegisterSukses.this.finish();
				}
			});
	         
	         // Sets the same bundled font on seven text views and the submit button.
	         CommonUtils.applyFont(this, findViewById(R.id.textView1), "fonts/dokuregular.ttf");
			 CommonUtils.applyFont(this, findViewById(R.id.textView2), "fonts/dokuregular.ttf");
			 CommonUtils.applyFont(this, findViewById(R.id.textView3), "fonts/dokuregular.ttf");
			 CommonUtils.applyFont(this, findViewById(R.id.textView4), "fonts/dokuregular.ttf");
			 CommonUtils.applyFont(this, findViewById(R.id.textView5), "fonts/dokuregular.ttf");
			 CommonUtils.applyFont(this, findViewById(R.id.textView6), "fonts/dokuregular.ttf");
			CommonUtils.applyFont(this, findViewById(R.id.textView21), "fonts/dokuregular.ttf");
			CommonUtils.applyFont(this, findViewById(R.id.buttonSubmit), "fonts/dokuregular.ttf");
		 }catch(Exception e){
			 e.printStackTrace();
		 }
	}
	
}
