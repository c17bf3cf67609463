/*
 * Shows a toolbar with a fixed title and a vertical list whose adapter is put in funds mode.
 * Tapping the row at position 1 opens NearbyTopupBankAct, and the toolbar's back arrow closes the
 * screen. All setup runs inside onCreate, and any exception there is only printed, so a failure
 * partway through leaves the screen partly built instead of crashing.
 */
package com.raltetix.android.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltetix.android.R;
import com.raltetix.android.main.WalletBaseActivity;

import unnamed.CommonUtils;
import unnamed.ItemListAdapter;
import androidx.recyclerview.widget.DividerItemDecoration;
import unnamed.RecyclerItemClickListener;

public class BeliPulsaSaldoNolFragment extends AppCompatActivity {

    public BeliPulsaSaldoNolFragment activity;
    public Toolbar toolbar;
    public RecyclerView recyclerView;
    public ItemListAdapter mAdapter;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.beli_pulsa_saldo_nol_layout);
            // activity holds this same instance so the anonymous listeners below can pass it as a
            // Context.
            activity = this;
            toolbar = (Toolbar) findViewById(R.id.toolbar);
            toolbar.setTitle("Saldo La-to'o");
            // The toolbar becomes the action bar here, and that is what the getSupportActionBar
            // calls below configure.
            setSupportActionBar(toolbar);

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.abc_ic_ab_back_material);
            // The navigation click only finishes the activity, which returns to whatever screen
            // launched it.
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });

            recyclerView = (RecyclerView)findViewById(R.id.recyclerview);
            recyclerView.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
            mAdapter = new ItemListAdapter(this);
            // The type is set before the adapter is attached, so the list binds its rows in funds
            // mode from the first layout.
            mAdapter.setType(ItemListAdapter.TYPE_FUNDS);
            recyclerView.setLayoutManager(new LinearLayoutManager (activity));

            recyclerView.setAdapter(mAdapter);
            recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(activity, recyclerView,
                    new WalletBaseActivity.ItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // Only position 1 reacts; taps on any other row, and every long press,
                            // do nothing.
                            if (position == 1) startActivity(new android.content.Intent(activity, NearbyTopupBankAct.class));
                        }

                        @Override
                        public void onItemLongClick(View view, int position) {
                        }
                    }));
            CommonUtils.applyFont(activity, findViewById(R.id.toolbar), "fonts/dokuregular.ttf");
        } catch (Exception e){
            e.printStackTrace();
        }
    }






    @Override
    public void onResume() {
        super.onResume();
    }


}
