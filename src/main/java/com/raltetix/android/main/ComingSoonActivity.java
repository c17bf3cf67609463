/*
 * Shows a placeholder screen whose description text is chosen from the "fromForm" intent extra,
 * and closes itself when the back button is pressed.
 */
package com.raltetix.android.main;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.raltetix.android.R;

public class ComingSoonActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coming_soon);

        Button btnBack = (Button) findViewById(R.id.btn_comingsoon_back);
        TextView tvComingSoonPage = (TextView) findViewById(R.id.tv_comingsoon_keteranganfitur);

        String status = getIntent().getStringExtra("fromForm");

        // A missing extra, or any value other than "pulsa" or "token", leaves the description text
        // from the layout unchanged.
        if(status != null) {
            if("pulsa".equals(status)) {
                tvComingSoonPage.setText(getString(R.string.fitur_pulsa));
            }else if("token".equals(status)) {
                tvComingSoonPage.setText(getString(R.string.fitur_edtl));
            }
        }


        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No result is set before finishing, so a caller waiting for a result gets the
                // default cancelled result.
                finish();
            }
        });
    }
}
