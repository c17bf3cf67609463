package com.raltetix.android;

import static com.raltetix.android.TestSupport.cashIn;
import static com.raltetix.android.TestSupport.loggedInMember;
import static com.raltetix.android.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.inputmethodservice.Keyboard;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.raltetix.android.activity.BeliPulsaSaldoNolFragment;
import com.raltetix.android.activity.EditAkunAddPinActFragment;
import com.raltetix.android.activity.PinKeyboard;
import com.raltetix.android.main.WalletBaseActivity;
import com.raltetix.android.model.ListPhoneModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.time.Duration;

import backend.WalletBackendServer;
import unnamed.ApiClient;
import unnamed.DashboardFragment;
import unnamed.FavoriteMenuFragment;
import unnamed.NewPulsaFragment;
import unnamed.PulsaBillerFragment;
import unnamed.PulsaFragment;
import unnamed.TransactionSuccessFragment;
import unnamed.WalletDatabaseHelper;

/** Airtime (pulsa) from the home tile: favourite numbers, the purchase with the PIN keyboard, and its refusals. */
@RunWith(RobolectricTestRunner.class)
public class AirtimeTest {

    private static final String PIN = "246810";
    private WalletBackendServer server;
    private ActivityController<WalletBaseActivity> host;
    private WalletBaseActivity home;
    private String token;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() {
        TestSupport.stopServer(server);
    }

    @Test
    public void aNewNumberShowsInTheListIsKeptLocallyAndPullToRefreshReloads() throws Exception {
        PulsaFragment list = openAirtime(member("67077100001", null));
        list.addButton.performClick();
        waitFor(() -> current() instanceof NewPulsaFragment);
        NewPulsaFragment form = (NewPulsaFragment) current();
        form.numberField.setText("67078123456");
        form.nameField.setText("Mana Ana");
        form.saveButton.performClick();
        waitFor(() -> current() instanceof PulsaFragment && ((PulsaFragment) current()).adapter != null);
        View row = ((PulsaFragment) current()).recyclerView.getChildAt(0);
        assertEquals("67078123456", text(row, R.id.txt));
        assertEquals("Mana Ana", text(row, R.id.puname));
        WalletDatabaseHelper numbers = new WalletDatabaseHelper(home);
        numbers.savePhone(new ListPhoneModel("67073000111", "Any biller", "", "1", "67077100099", "", "", numbers.wildcardBiller));
        assertEquals(1, numbers.getPhones("67077100001", "Pulsa").size());   // not another member's numbers
        assertEquals("67078123456", numbers.getPhones("67077100001", "Pulsa").get(0).getphonenumber());

        favourite("67077100001", "67073999000", "Added elsewhere");   // pulling the list down reloads it
        pullDown(((PulsaFragment) current()).refreshLayout);
        waitFor(() -> ((PulsaFragment) current()).adapter.getItemCount() == 2);
    }

    @Test
    public void aMemberBuysAirtimeForTwoNumbersAndTheBalanceFallsByEachPrice() throws Exception {
        String phone = member("67077100002", "20.00");
        favourite(phone, "67073111222", "Maun");
        favourite(phone, "67076333444", "Alin");
        buy(openAirtime(phone), 0, 1, PIN);
        assertReceipt(phone, "67073111222", "USD 2 - $2.00", "18.00");

        home.onBackPressed();   // back from the receipt leads home
        waitFor(() -> current() instanceof DashboardFragment
                && "$18.00".equals(((DashboardFragment) current()).balanceText.getText().toString()));
        buy(openTile(1), 1, 3, PIN);
        assertReceipt(phone, "67076333444", "USD 10 - $10.00", "8.00");
    }

    @Test
    public void aBalanceBelowThePriceOpensTheLowBalanceScreenAndChargesNothing() throws Exception {
        String phone = member("67077100003", "4.00");
        favourite(phone, "67073555666", "Maun");
        PulsaBillerFragment biller = chooseDenomination(openAirtime(phone), 0, 2);   // 5.00 USD
        biller.nextButton.performClick();
        Intent low = shadowOf(home).getNextStartedActivity();
        assertEquals(BeliPulsaSaldoNolFragment.class.getName(), low.getComponent().getClassName());
        BeliPulsaSaldoNolFragment screen = Robolectric.buildActivity(BeliPulsaSaldoNolFragment.class, low).setup().get();
        assertEquals(3, screen.recyclerView.getAdapter().getItemCount());
        assertEquals("4.00", balance(phone));
    }

    @Test
    public void aWrongPinIsRefusedAndForgotOpensThePinChange() throws Exception {
        String phone = member("67077100004", "9.00");
        favourite(phone, "67073777888", "Maun");
        PulsaBillerFragment biller = chooseDenomination(openAirtime(phone), 0, 0);
        biller.nextButton.performClick();
        Intent pinRequest = shadowOf(home).getNextStartedActivityForResult().intent;
        PinKeyboard keyboard = Robolectric.buildActivity(PinKeyboard.class, pinRequest).setup().get();
        keyboard.forgotLink.performClick();
        assertEquals(EditAkunAddPinActFragment.class.getName(),
                shadowOf(keyboard).getNextStartedActivity().getComponent().getClassName());
        type(keyboard, "111111");
        keyboard.confirmButton.performClick();
        shadowOf(home).receiveResult(pinRequest, shadowOf(keyboard).getResultCode(), shadowOf(keyboard).getResultIntent());
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        assertTrue(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tvAlertBody).startsWith("PIN laloos"));
        assertTrue(current() instanceof PulsaBillerFragment);
        assertEquals("9.00", balance(phone));
    }

    @Test
    public void aTurnOfTheScreenKeepsTheListAndAPurchaseLeftRunningDoesNotCrash() throws Exception {
        String phone = member("67077100005", "20.00");
        favourite(phone, "67073111333", "Maun");
        openAirtime(phone);
        rotate();
        waitFor(() -> current() instanceof PulsaFragment && ((PulsaFragment) current()).adapter != null);
        pay(chooseDenomination((PulsaFragment) current(), 0, 1), PIN);
        rotate();   // its answer comes after the screen that asked is gone
        TestSupport.runLooperFor(1000);   // the purchase may or may not have reached the backend before it was cancelled
        assertTrue(current() instanceof PulsaBillerFragment);
    }

    // ---- steps ----

    /** A new member, logged in on the app, with money when an amount is given. */
    private String member(String phone, String amount) throws Exception {
        token = loggedInMember(RuntimeEnvironment.getApplication(), phone, PIN);
        if (amount != null) {
            cashIn(phone, token, amount);
        }
        return phone;
    }

    /** Opens the home screen, waits for the balance, then taps the airtime tile. */
    private PulsaFragment openAirtime(String phone) throws Exception {
        String shown = "$" + balance(phone);
        host = Robolectric.buildActivity(WalletBaseActivity.class).setup();
        home = host.get();
        waitFor(() -> shown.equals(((DashboardFragment) current()).balanceText.getText().toString()));
        return openTile(1);
    }

    private PulsaFragment openTile(int menuId) {
        FavoriteMenuFragment grid = (FavoriteMenuFragment) current().getChildFragmentManager().findFragmentById(R.id.dashboard_menu);
        for (int i = 0; i < grid.gridAdapter.getCount(); i++) {
            if (grid.menuItems.get(i).getMenuId() == menuId) {
                grid.gridView.performItemClick(grid.gridView.getChildAt(i), i, i);
            }
        }
        waitFor(() -> current() instanceof PulsaFragment && ((PulsaFragment) current()).progressDialog != null
                && !((PulsaFragment) current()).progressDialog.isShowing());
        return (PulsaFragment) current();
    }

    private PulsaBillerFragment chooseDenomination(PulsaFragment list, int row, int denomination) {
        tap(list.recyclerView, row);
        waitFor(() -> current() instanceof PulsaBillerFragment && ((PulsaBillerFragment) current()).progressDialog != null
                && !((PulsaBillerFragment) current()).progressDialog.isShowing());
        PulsaBillerFragment biller = (PulsaBillerFragment) current();
        assertEquals(text(list.recyclerView.getChildAt(row), R.id.txt), biller.phoneNumberView.getText().toString());
        biller.packageButton.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ListView denominations = dialog.findViewById(R.id.listdata);
        denominations.performItemClick(null, denomination, denomination);
        assertFalse(dialog.isShowing());
        return biller;
    }

    private void buy(PulsaFragment list, int row, int denomination, String pin) {
        pay(chooseDenomination(list, row, denomination), pin);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> current() instanceof TransactionSuccessFragment);
    }

    private void assertReceipt(String phone, String number, String denomination, String balanceAfter) throws Exception {
        View receipt = current().getView();
        assertEquals(number, text(receipt, R.id.txt_nomor_ponsel));
        assertEquals(denomination, text(receipt, R.id.txt_pulsa));
        assertTrue(text(receipt, R.id.txt_sn).matches("\\d{12}"));
        assertTrue(text(receipt, R.id.txt_no_resi).matches("\\d{14}"));
        assertEquals(balanceAfter, balance(phone));
    }

    /** Goes on to the PIN keyboard, types the PIN and confirms: the purchase is sent. */
    private void pay(PulsaBillerFragment biller, String pin) {
        biller.nextButton.performClick();
        Intent pinRequest = shadowOf(home).getNextStartedActivityForResult().intent;
        PinKeyboard keyboard = Robolectric.buildActivity(PinKeyboard.class, pinRequest).setup().get();
        type(keyboard, pin);
        keyboard.confirmButton.performClick();
        shadowOf(home).receiveResult(pinRequest, shadowOf(keyboard).getResultCode(), shadowOf(keyboard).getResultIntent());
    }

    /** The device turns: the host is made again from its saved state. */
    private void rotate() {
        host.recreate();
        home = host.get();
    }

    /** Taps the PIN keyboard's keys. */
    private static void type(PinKeyboard keyboard, String digits) {
        // Robolectric's Activity.getCurrentFocus is a field of its own: give it the focus the window holds.
        shadowOf(keyboard).setCurrentFocus(keyboard.getWindow().getDecorView().findFocus());
        for (char digit : digits.toCharArray()) {
            for (Keyboard.Key key : keyboard.keyboard.getKeys()) {
                if (key.codes[0] == digit) {
                    touch(keyboard.keyboardView, key.x + key.width / 2f, key.y + key.height / 2f, 0);
                }
            }
        }
        assertEquals(digits, keyboard.pinField.getText().toString());
    }

    private static void tap(RecyclerView rows, int position) {
        View row = rows.getChildAt(position);
        touch(rows, row.getLeft() + row.getWidth() / 2f, row.getTop() + row.getHeight() / 2f, 0);
    }

    private static void pullDown(ViewGroup list) throws Exception {
        touch(list, 100, 10, 600);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Robolectric plays the spinner's animation but not the View.onAnimationEnd a drawn frame would call.
        Method end = View.class.getDeclaredMethod("onAnimationEnd");
        end.setAccessible(true);
        end.invoke(list.getChildAt(list.getChildAt(0) instanceof RecyclerView ? 1 : 0));
    }

    /** A finger put down at (x, y), moved down by pull pixels, and lifted. */
    private static void touch(View view, float x, float y, int pull) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int dy = 40; dy <= pull; dy += 40) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + dy, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + pull + 50, MotionEvent.ACTION_UP, x, y + pull, 0));
    }

    private Fragment current() {
        return home.getSupportFragmentManager().findFragmentByTag("TAG_FRAGMENT");
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private void favourite(String phone, String number, String name) throws Exception {
        assertEquals("0000", ApiClient.getClient("https://wallet.example/").doCreateFav(number, phone, name, "en")
                .execute().body().getResponseCode());
    }

    private String balance(String phone) throws Exception {
        return ApiClient.getClient("https://wallet.example/").getlastbalance(phone, token, "w", "en").execute().body()
                .getData().getBalance();
    }
}
