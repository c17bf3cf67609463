package com.raltetix.android;

import static com.raltetix.android.TestSupport.cashIn;
import static com.raltetix.android.TestSupport.loggedInMember;
import static com.raltetix.android.TestSupport.screen;
import static com.raltetix.android.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.raltetix.android.main.WalletBaseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

import backend.WalletBackendServer;
import unnamed.ActivityListFragment;
import unnamed.ApiClient;
import unnamed.SessionManager;
import unnamed.SuccessFragment;
import unnamed.TransactionDetailFragment;
import unnamed.TransactionSuccessFragment;

/** Issue 9: the member's history, its paging, and the receipt each row opens. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    private static final String PIN = "123456";
    private final Context context = RuntimeEnvironment.getApplication();
    private WalletBackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() {
        TestSupport.stopServer(server);
    }

    @Test
    public void historyShowsAirtimeTransferAndEdtlNewestFirstWithAmountsAndNames() throws Exception {
        loggedInMember(context, "67078000002", PIN);
        purchases("67078000001");
        ActivityListFragment history = openHistory(home());
        assertEquals(5, history.adapter.getItemCount());
        assertRow(history, 0, "Transfere P24", "-$4.00", "Ba : Konta P24");
        assertRow(history, 1, "EDTL", "-$10.00", "Ba : EDTL 5500112233");
        assertRow(history, 2, "Transferensia", "-$3.00", "Ba : Member 67078000002");
        assertRow(history, 3, "Rekarga Pulsa", "-$5.00", null);
        assertRow(history, 4, "Top Up P24", "$50.00", "Husi : Bank");
    }

    @Test
    public void moreRowsThanOnePageLoadAsTheListScrolls() throws Exception {
        String token = loggedInMember(context, "67078000003", PIN);
        for (int i = 1; i <= 23; i++) {
            cashIn("67078000003", token, String.valueOf(i));
        }
        ActivityListFragment history = openHistory(home());
        assertEquals(10, history.adapter.getItemCount());
        waitFor(() -> {
            history.recyclerView.scrollToPosition(history.adapter.getItemCount() - 1);
            return history.adapter.getItemCount() == 23;
        });
        assertRow(history, 22, "Top Up P24", "$1.00", "Husi : Bank");
    }

    @Test
    public void eachRowOpensThatTransactionsReceiptAndSharingGivesAnImageContentUri() throws Exception {
        loggedInMember(context, "67078000002", PIN);
        purchases("67078000004");
        WalletBaseActivity home = home();
        tapRow(openHistory(home), 1);   // and back before the answer comes
        home.onBackPressed();
        home.getSupportFragmentManager().executePendingTransactions();
        TestSupport.runLooperFor(1000);

        tapRow(openHistory(home), 1);
        TransactionDetailFragment edtl = screen(home, TransactionDetailFragment.class);
        assertEquals("5500112233", text(edtl.rootView, R.id.txt_detail_kontador));
        assertEquals(20, text(edtl.rootView, R.id.txt_detail_token).length());

        tapRow(openHistory(home), 3);
        TransactionSuccessFragment airtime = screen(home, TransactionSuccessFragment.class);
        assertEquals("67073001122", airtime.phoneView.getText().toString());
        assertEquals("5", airtime.amountView.getText().toString());

        ActivityListFragment history = openHistory(home);
        history.requestTopup("20000101999999");   // an airtime number the backend does not know
        waitFor(() -> !history.progressDialog.isShowing());
        String receiptNumber = text(row(history, 0), R.id.txt_coreTransactionNumber);
        tapRow(history, 0);
        SuccessFragment bank = screen(home, SuccessFragment.class);
        assertEquals("Transfere P24", bank.titleText.getText().toString());
        assertEquals(receiptNumber, bank.receiptNoText.getText().toString());
        assertEquals("0099887766", bank.operatorText.getText().toString());
        // On a device the public DCIM folder lies inside the external storage root that file_paths.xml shares;
        // Robolectric keeps them apart, and FileProvider keeps the roots of the first test that used it.
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getParentFile().toPath());
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        bank.rootView.findViewById(R.id.fab_share).performClick();
        Intent share = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", image.getScheme());
        assertEquals("com.raltetix.android.provider", image.getAuthority());
        assertTrue(image.getPath().endsWith(".jpg"));
        assertTrue(new File(bank.imagePath).length() > 0);
    }

    @Test
    public void anEmptyHistorySaysSoAndAnExpiredSessionAsksToLogInAgain() throws Exception {
        loggedInMember(context, "67078000005", PIN);
        WalletBaseActivity home = home();
        ActivityListFragment history = openHistory(home);
        assertEquals(View.VISIBLE, history.emptyListLayout.getVisibility());
        home.onBackPressed();
        context.getSharedPreferences("LoginPrefs", Context.MODE_PRIVATE).edit().remove("logged").commit();
        assertEquals(View.VISIBLE, openHistory(home).emptyListLayout.getVisibility());   // signed out meanwhile

        api().doAuthPinApi("67078000005", PIN, "w", "en").execute(); // a login elsewhere: a new token
        shadowOf(home).clickMenuItem(R.id.home_menu_history);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tvAlertBody).startsWith("Sesaun Remata"));
    }

    // ---- steps ------------------------------------------------------------------------------------------------

    /** A member with 50 in the wallet who buys airtime, sends 3 to 67078000002, buys EDTL, then sends 4 to a bank account. */
    private void purchases(String phone) throws Exception {
        String token = loggedInMember(context, phone, PIN);
        cashIn(phone, token, "50");
        ApiClient.WalletApi api = api();
        assertEquals("0000", api.paymentBiller(phone, PIN, "67073001122", token, "5", "5", "w", "airtime", "t", "3", "en")
                .execute().body().getResponseCode());
        assertEquals("0000", api.doTransferP2P(phone, PIN, "67078000002", token, "3", "w", "lunch", "T1", "en")
                .execute().body().getResponseCode());
        assertEquals("0000", api.doCallEDTL(phone, PIN, token, "10", "w", "prepaid", "1", "5500112233", "", "en")
                .execute().body().getResponseCode());
        com.raltetix.android.model.TransferResponse r = api.doRequestPayment(phone, PIN, "0099887766", token, "4", "w",
                "Transfer to Bank", "Bank", "en").execute().body();
        assertEquals("0000", api.doConfirPayment(phone, PIN, "0099887766", token, "4", "w", "Transfer to Bank", "Bank",
                r.getData().getCoreTrxId(), r.getData().getReqId(), "en").execute().body().getResponseCode());
    }

    private WalletBaseActivity home() {
        WalletBaseActivity home = Robolectric.buildActivity(WalletBaseActivity.class).setup().get();
        waitFor(() -> !new SessionManager(context).getPreferences().getString("balanceuser", "").isEmpty());
        shadowOf(home).getNextStartedActivity(); // the dashboard's coach marks, shown once
        return home;
    }

    /** The history as the toolbar's history item opens it, once its first page is on screen. */
    private static ActivityListFragment openHistory(WalletBaseActivity home) {
        shadowOf(home).clickMenuItem(R.id.home_menu_history);
        ActivityListFragment history = screen(home, ActivityListFragment.class);
        waitFor(() -> history.loadPageLayout != null && history.loadPageLayout.getVisibility() == View.GONE);
        return history;
    }

    /** The row on screen; the history loads its first page twice, so the list may be built again meanwhile. */
    private static View row(ActivityListFragment history, int position) {
        RecyclerView list = history.recyclerView;
        waitFor(() -> {
            list.scrollToPosition(position);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void tapRow(ActivityListFragment history, int position) {
        row(history, position).performClick();
    }

    private static void assertRow(ActivityListFragment history, int position, String title, String amount, String party) {
        View row = row(history, position);
        assertEquals(title, text(row, R.id.titleTxt));
        assertEquals(amount, text(row, R.id.totalTxt));
        if (party != null) {
            assertTrue(text(row, R.id.textview_to) + " / " + text(row, R.id.textview_from),
                    party.equals(text(row, R.id.textview_to)) || party.equals(text(row, R.id.textview_from)));
        }
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static ApiClient.WalletApi api() {
        return ApiClient.getClient("https://api.ewallet.example/");
    }
}
