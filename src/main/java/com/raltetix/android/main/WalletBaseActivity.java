package com.raltetix.android.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.raltetix.android.R;
import com.raltetix.android.fragment.qrcode.ScanQr;
import com.raltetix.android.util.HeaderView;

import unnamed.ActivityListFragment;
import unnamed.BackHandlerFragment;
import unnamed.DashboardFragment;
import unnamed.SessionManager;

/**
 * Host of every logged-in screen: the toolbar (with the header view the biller screens fill), the frame
 * R.id.main_frame that each screen replaces under the tag "TAG_FRAGMENT", and the bottom button layout where the
 * home grid puts its delete zone. It opens on the dashboard. When a push notification opened it, the push's
 * lastBalance becomes the stored balance, and a push about a transaction (refId or notifType) opens the history.
 */
public class WalletBaseActivity extends AppCompatActivity {

    /** The host on screen; the session-expired dialog finishes it. */
    public static WalletBaseActivity currentActivity;

    public Toolbar toolbar;
    public HeaderView headerView;
    public RelativeLayout buttonLayout;

    /**
     * Taps and long presses on a row of a list (see RecyclerItemClickListener).
     */
    public interface ItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppTheme_NoActionBar);
        super.onCreate(savedInstanceState);
        currentActivity = this;
        setContentView(R.layout.activity_wallet_base);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The screens set their own up indicator and navigation listener; the dashboard hides the indicator.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        headerView = (HeaderView) findViewById(R.id.header_view);
        buttonLayout = (RelativeLayout) findViewById(R.id.button_layout);
        if (savedInstanceState == null) {
            openFromIntent(getIntent());
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        openFromIntent(intent);
    }

    /** Keeps a pushed balance, then shows the history for a transaction push and the dashboard otherwise. */
    private void openFromIntent(Intent intent) {
        String lastBalance = intent.getStringExtra("lastBalance");
        if (lastBalance != null && !lastBalance.isEmpty()) {
            new SessionManager(this).getPreferences().edit().putString("balanceuser", lastBalance).apply();
        }
        if (intent.getStringExtra("refId") != null || intent.getStringExtra("notifType") != null) {
            openHistory();
        } else {
            show(new DashboardFragment());
        }
    }

    /** Opens the transaction history, whose back leads to the dashboard. */
    private void openHistory() {
        Bundle arguments = new Bundle();
        arguments.putString("stfrom", "1");
        Fragment fragment = new ActivityListFragment();
        fragment.setArguments(arguments);
        show(fragment);
    }

    private void show(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.main_frame, fragment, "TAG_FRAGMENT").commit();
    }

    /** On the dashboard the toolbar offers the QR scanner and the history; the other screens clear the menu. */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (getSupportFragmentManager().findFragmentByTag("TAG_FRAGMENT") instanceof DashboardFragment) {
            menu.add(Menu.NONE, R.id.home_menu_scan, Menu.NONE, R.string.home_scan)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            menu.add(Menu.NONE, R.id.home_menu_history, Menu.NONE, R.string.home_history)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.home_menu_scan) {
            startActivity(new Intent(this, ScanQr.class));
            return true;
        }
        if (item.getItemId() == R.id.home_menu_history) {
            openHistory();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Shows the toolbar with a screen's title and a back arrow that asks that screen to go back. */
    public void showScreenToolbar(CharSequence title, final BackHandlerFragment screen) {
        getSupportActionBar().setTitle(title);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.abc_ic_ab_back_material);
        toolbar.setVisibility(View.VISIBLE);
        toolbar.getMenu().clear();
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                screen.goBack();
            }
        });
    }

    /** The screen on show goes back its own way when it can. */
    @Override
    public void onBackPressed() {
        Fragment current = getSupportFragmentManager().findFragmentByTag("TAG_FRAGMENT");
        if (current instanceof BackHandlerFragment) {
            ((BackHandlerFragment) current).goBack();
        } else {
            super.onBackPressed();
        }
    }
}
