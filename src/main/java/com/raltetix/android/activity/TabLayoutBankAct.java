/*
 * Shows one bank's tabs in a ViewPager, set up from the Intent extras that NearbyTopupBankAct
 * writes: title, tab labels, tab count, bank index and source screen. These values are handed
 * unchanged to TabPagerAdapter, and a TabLayout is linked to the pager in a posted runnable. Back
 * navigation finishes the activity.
 */
package com.raltetix.android.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.raltetix.android.R;
import com.google.android.material.tabs.TabLayout;

import unnamed.BackHandlerFragment;
import unnamed.CommonUtils;
import unnamed.TabPagerAdapter;

public class TabLayoutBankAct extends AppCompatActivity implements BackHandlerFragment {
	public Toolbar toolbar;
	public int fromAct;
	public int bankIndex;
	public String[] tabData;
	public String title;
	public int tabLength;
	public Bundle extras;
	
	public final void setupPager(ViewPager vp)
	{
		TabPagerAdapter adapter = new TabPagerAdapter(this, tabData, bankIndex, tabLength, fromAct);
		vp.setAdapter(adapter);
	}

	@Override
	public void goBack() {
		finish();
	}

	@Override
	public void onCancel() {
		
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.list_tab_layout_bank_act);
			// With no extras, every field keeps its default: title and tabData are null and the
			// ints are 0.
			extras= getIntent().getExtras();
			if(extras != null) {
				title = extras.getString("title");
				tabLength = extras.getInt("tablength");
				// The array allocated here is replaced on the next line, so tabData takes the
				// length of the array the sender put in, not tablength.
				tabData = new String[tabLength];
				tabData = extras.getStringArray("tabdata");
				fromAct = extras.getInt("fromact");
				bankIndex = extras.getInt("bank");
			}
			toolbar = findViewById(R.id.toolbar);
			toolbar.setTitle(title);
			setSupportActionBar(toolbar);
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setDisplayShowHomeEnabled(true);
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setHomeAsUpIndicator(R.drawable.abc_ic_ab_back_material);
			toolbar.setNavigationOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			});
			final ViewPager vp = findViewById(R.id.rmpager);
			// The pager receives its adapter here, before the posted runnable below links the tabs
			// to it.
			setupPager(vp);

			final TabLayout rmIndicator = findViewById(R.id.rmindicator);
			rmIndicator.setSelectedTabIndicatorColor(Color.parseColor("#FFFFFF"));
			// setupWithViewPager is posted, so it runs after onCreate returns, on a later pass of
			// the main thread's message loop.
			rmIndicator.post(new Runnable() {
				@Override
				public void run() {
					rmIndicator.setupWithViewPager(vp);
				}
			});
			CommonUtils.applyFont(this, rmIndicator,"fonts/dokuregular.ttf");
			CommonUtils.applyFont(this, vp,"fonts/dokuregular.ttf");
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	 /**
	  * Does nothing beyond the superclass call.
	  */
	 @Override
		public void onResume() {  // After a pause OR at startup
		 super.onResume();
	 }
}
