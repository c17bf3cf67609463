/*
 * Shows a full-screen overlay that stores a flag under beliPulsaCoach and closes when tapped;
 * pressing back or leaving the screen also closes it, but without saving the flag.
 */
package com.raltetix.android.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.raltetix.android.R;

import unnamed.CommonUtils;

public class Coach_Mark_Pulsa_Activity extends FragmentActivity {

    public LinearLayout overlayLayout;

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.coach_mark_pulsa_view);

        overlayLayout = (LinearLayout) findViewById(R.id.overlayLayout);
        this.overlayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonUtils.saveObject("beliPulsaCoach", getApplicationContext(), "1");
                Coach_Mark_Pulsa_Activity.this.finish();
            }
        });
    }

    /**
     * Because it finishes on pause, the overlay never comes back when the user returns to the app.
     */
    @Override
    public void onPause() {
        super.onPause();
        finish();
    }
}
