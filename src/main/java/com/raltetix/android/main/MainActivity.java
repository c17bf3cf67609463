/*
 * Launch router: it reads the 'logged' flag from LoginPrefs and sends a returning user to the
 * wallet screen, and otherwise chooses among the splash screen, PIN login and phone login. It
 * finishes itself in onCreate on both paths, so it does not stay on the back stack, and it closes
 * its database helper in onDestroy.
 */
package com.raltetix.android.main;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;

import com.raltetix.android.R;

import unnamed.SessionManager;
import unnamed.WalletDatabaseHelper;
import unnamed.AppConstants;
import unnamed.CommonUtils;

 public class MainActivity extends FragmentActivity {
     public MainActivity activity;
     public WalletDatabaseHelper databaseHelper;
     public SharedPreferences loginPrefs;

     /** Called when the activity is first created. */
     @Override
     public void onCreate(Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);
         requestWindowFeature(Window.FEATURE_NO_TITLE);
         setContentView(R.layout.activity_main_slide);
         activity = MainActivity.this;
         // The shared user id is cleared on every launch before routing.
         AppConstants.userId = "";
         databaseHelper = new WalletDatabaseHelper(getApplicationContext());

         loginPrefs = getSharedPreferences("LoginPrefs", MODE_PRIVATE);

         //Jika User sudah pernah login, langsung ke halaman utama
         if (loginPrefs.getString("logged", "").equals("logged")) {
             Intent i = new Intent(this, WalletBaseActivity.class);
             startActivity(i);

             //Jika User belum pernah login, ke Halaman Register / Login
         } else {
             routeToStartScreen();
         }

        finish();
     }
     @Override
     public void onDestroy() {
         super.onDestroy();
         databaseHelper.close();
     }
     public void routeToStartScreen() {
         // onUpgrade from version 1 to 2 runs each time the start screen is chosen, before the
         // saved-object check.
         databaseHelper.onUpgrade(databaseHelper.getWritableDatabase(),1,2);
         // A missing 'slideone' object sends the user to the splash screen first. Otherwise a
         // non-empty stored 'publickey' leads to PIN login, and an empty one leads to phone login.
         if (CommonUtils.loadObject("slideone", getBaseContext()) == null) {
             startActivityForResult(new Intent(this, SplashScreenActivity.class), 0);
             return;
         }
         else {
             String publicKey = (new SessionManager(this)).getPreferences().getString("publickey", "");
             if(!publicKey.equalsIgnoreCase("")){
                 String patternStatus = (String) CommonUtils.loadObject("PATTERNSTAT", getBaseContext());
                 startActivityForResult(new Intent(activity, PinLogin.class), 0);
             }
             else{
                 startActivityForResult(new Intent(activity, LoginHPForm.class), 0);
             }
             return;
         }
     }
     @Override
     public void onBackPressed(){
         finish();
     }


}
