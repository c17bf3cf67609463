/*
 * Shows a fixed list of banks in a RecyclerView and, when a row is tapped, opens TabLayoutBankAct
 * for that bank with tab labels, tab count, bank index and title in the Intent extras. The
 * set*Tabs helpers replace the shared tabData field just before each Intent is filled, so every
 * branch sends the array it has just built. Each of row positions 0 to 10 has its own branch, and
 * a tap on any other position does nothing. Both the toolbar arrow and the goBack callback finish
 * the activity.
 */
package com.raltetix.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltetix.android.R;
import com.raltetix.android.main.WalletBaseActivity;

import unnamed.BackHandlerFragment;
import unnamed.BankListAdapter;
import unnamed.RecyclerItemClickListener;

/**
 * Implements BackHandlerFragment so code holding that interface can close this screen through
 * goBack; onCancel does nothing here.
 */
public class NearbyTopupBankAct extends AppCompatActivity implements
        BackHandlerFragment {
    public Toolbar toolbar;
    public RecyclerView recyclerView;
    public BankListAdapter adapter;
    /**
     * Holds this activity, set in onCreate, so the anonymous click listener can pass the activity
     * as a Context (inside the listener, "this" would mean the listener).
     */
    public NearbyTopupBankAct activity;
    /**
     * Tab labels for the next TabLayoutBankAct launch; null until the first row tap, then replaced
     * by a new array of length 1, 2 or 3.
     */
    public String[] tabData;
    /**
     * Passed to the BankListAdapter constructor; nothing in this class changes it, so the adapter
     * always receives 0.
     */
    public int position =0;
    /**
     * Each helper allocates a new array sized to its argument count, so the array length always
     * matches the tablength extra sent beside it, e.g. setSingleTab("ATM") gives a length of 1.
     */
    public void setSingleTab(String data1){
        tabData = new String[1];
        tabData[0] = data1;
    }

    public void setDualTabs(String data1, String data2){
        tabData = new String[2];
        tabData[0] = data1;
        tabData[1] = data2;
    }
    public void setTripleTabs(String data1, String data2, String data3){
        tabData = new String[3];
        tabData[0] = data1;
        tabData[1] = data2;
        tabData[2] = data3;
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
        // If any setup step throws, the exception is only printed and the steps after it are
        // skipped.
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.list_near_new);
            activity = this;
            toolbar = findViewById(R.id.toolbar);
            toolbar.setTitle("Bank Terdekat");
            setSupportActionBar(toolbar);
            // getSupportActionBar is non-null here because setSupportActionBar was given the
            // toolbar on the line above.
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
            recyclerView = findViewById(R.id.recyclerview);
            // The adapter gets the activity both as Context and as the activity itself, plus
            // position 0; view type 1 is set before the adapter is attached.
            adapter = new BankListAdapter(activity, this, position);
            adapter.setViewType(1);
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            recyclerView.setAdapter(adapter);
            // RecyclerItemClickListener turns touches on the list into row positions; the branches
            // below send a bank index equal to the tapped position.
            recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(activity, recyclerView, new WalletBaseActivity.ItemClickListener() {
                @Override
                public void onItemClick(View view, int passedPosition) {
                    // Every branch fills the same extras: tabdata, tablength equal to the array
                    // length, bank equal to the position, fromact 1, backstate 0 and a title.
                    // TabLayoutBankAct's onCreate reads all of these except backstate.
                    if(passedPosition == 0){
                        {
                            Intent i = new Intent(activity, TabLayoutBankAct.class);
                            // The setter must run before putExtra, because tabData is shared; here
                            // position 0 sends three labels with tablength 3.
                            setTripleTabs("ATM","Internet Banking","Mobile Banking");
                            i.putExtra("tabdata", tabData);
                            i.putExtra("backstate", 0);
                            i.putExtra("bank", 0);
                            i.putExtra("tablength", 3);
                            i.putExtra("fromact", 1);
                            i.putExtra("title", "Bank Mandiri");
                            startActivity(i);
                        }

                    } else if(passedPosition == 1){{
                        Intent i = new Intent(activity, TabLayoutBankAct.class);
                        setTripleTabs("ATM","Permata Net","Permata Mobile");
                        i.putExtra("tabdata", tabData);
                        i.putExtra("backstate", 0);
                        i.putExtra("bank", 1);
                        i.putExtra("tablength", 3);
                        i.putExtra("fromact", 1);
                        i.putExtra("title", "Bank Permata");
                        startActivity(i);
                    }} else if(passedPosition == 2){{
                        Intent i = new Intent(activity, TabLayoutBankAct.class);
                        // A two-tab bank: setDualTabs builds a two-element array, and tablength 2
                        // is sent to match it.
                        setDualTabs("ATM","D-MOBILE");
                        i.putExtra("tabdata", tabData);
                        i.putExtra("backstate", 0);
                        i.putExtra("bank", 2);
                        i.putExtra("tablength", 2);
                        i.putExtra("fromact", 1);
                        i.putExtra("title", "Bank Danamon");
                        startActivity(i);
                    }}else if(passedPosition == 3){{
                        Intent i = new Intent(activity, TabLayoutBankAct.class);
                        setTripleTabs("ATM","CIMBClicks","Go Mobile");
                        i.putExtra("tabdata", tabData);
                        i.putExtra("backstate", 0);
                        i.putExtra("bank", 3);
                        i.putExtra("tablength", 3);
                        i.putExtra("fromact", 1);
                        i.putExtra("title", "Bank CIMB Niaga");
                        startActivity(i);
                    }}else if(passedPosition == 4) {{
                        Intent i = new Intent(activity, TabLayoutBankAct.class);
                        setDualTabs("ATM","m-BCA");
                        i.putExtra("tabdata", tabData);
                        i.putExtra("backstate", 0);
                        i.putExtra("bank", 4);
                        i.putExtra("tablength", 2);
                        i.putExtra("fromact", 1);
                        i.putExtra("title", "Bank BCA");
                        startActivity(i);
                    }}else if(passedPosition == 5) {{
                        Intent i = new Intent(activity, TabLayoutBankAct.class);
                        setTripleTabs("ATM","BRI Internet Banking","BRI Mobile");
                        i.putExtra("tabdata", tabData);
                        i.putExtra("backstate", 0);
                        i.putExtra("bank", 5);
                        i.putExtra("tablength", 3);
                        i.putExtra("fromact", 1);
                        i.putExtra("title", "Bank BRI");
                        startActivity(i);
                    }}else if(passedPosition == 6) {{
                        Intent i = new Intent(activity, TabLayoutBankAct.class);
                        // Positions 6 to 10 all send a single "ATM" tab with tablength 1, so they
                        // differ only in bank index and title.
                        setSingleTab("ATM");
                        i.putExtra("tabdata", tabData);
                        i.putExtra("backstate", 0);
                        i.putExtra("bank", 6);
                        i.putExtra("tablength", 1);
                        i.putExtra("fromact", 1);
                        i.putExtra("title", "Bank BNI");
                        startActivity(i);
                    }}else if(passedPosition == 7) {{
                        Intent i = new Intent(activity, TabLayoutBankAct.class);
                        setSingleTab("ATM");
                        i.putExtra("tabdata", tabData);
                        i.putExtra("backstate", 0);
                        i.putExtra("bank", 7);
                        i.putExtra("tablength", 1);
                        i.putExtra("fromact", 1);
                        i.putExtra("title", "Bank Panin");
                        startActivity(i);
                    }}else if(passedPosition == 8) {{
                        Intent i = new Intent(activity, TabLayoutBankAct.class);
                        setSingleTab("ATM");
                        i.putExtra("tabdata", tabData);
                        i.putExtra("backstate", 0);
                        i.putExtra("bank", 8);
                        i.putExtra("tablength", 1);
                        i.putExtra("fromact", 1);
                        i.putExtra("title", "Bank Maybank");
                        startActivity(i);
                    }}else if(passedPosition == 9) {{
                        Intent i = new Intent(activity, TabLayoutBankAct.class);
                        setSingleTab("ATM");
                        i.putExtra("tabdata", tabData);
                        i.putExtra("backstate", 0);
                        i.putExtra("bank", 9);
                        i.putExtra("tablength", 1);
                        i.putExtra("fromact", 1);
                        i.putExtra("title", "Bank BTN");
                        startActivity(i);
                    }}else if(passedPosition == 10) {{
                        Intent i = new Intent(activity, TabLayoutBankAct.class);
                        setSingleTab("ATM");
                        i.putExtra("tabdata", tabData);
                        i.putExtra("backstate", 0);
                        i.putExtra("bank", 10);
                        i.putExtra("tablength", 1);
                        i.putExtra("fromact", 1);
                        i.putExtra("title", "Bank Lainnya");
                        startActivity(i);
                    }}
                }

                // Long presses on a row are ignored.
                @Override
                public void onItemLongClick(View view, int passedPosition) {

                }
            }));

        }
        catch (Exception e) {
            e.printStackTrace();
        }

    }
}
