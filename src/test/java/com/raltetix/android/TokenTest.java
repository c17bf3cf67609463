package com.raltetix.android;

import static com.raltetix.android.TestSupport.cashIn;
import static com.raltetix.android.TestSupport.loggedInMember;
import static com.raltetix.android.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.raltetix.android.main.WalletBaseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.TimeZone;

import backend.WalletBackendServer;
import unnamed.ApiClient;
import unnamed.DashboardFragment;
import unnamed.GenerateTokenFragment;
import unnamed.CashOutMenuFragment;
import unnamed.FavoriteMenuFragment;
import unnamed.ShoppingFragment;
import unnamed.TokenFragment;
import unnamed.TokenResultFragment;
import unnamed.TopupTokenFragment;

/** Shopping, cash-out and top-up tokens (text, QR, expiry) and the EDTL electricity token, from the home screen. */
@RunWith(RobolectricTestRunner.class)
public class TokenTest {

    private static final String PIN = "975310";
    private WalletBackendServer server;
    private WalletBaseActivity home;
    private String token;
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        // a zone where the tokens, valid for 30 minutes, run out in the afternoon
        int hour = ZonedDateTime.now(ZoneOffset.UTC).plusMinutes(30).getHour();
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(Math.floorMod(15 - hour + 12, 24) - 12)));
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
        TestSupport.stopServer(server);
    }

    @Test
    public void aShoppingTokenIsShownAsTextAndAsAQrCodeThatDecodesToIt() throws Exception {
        openHome("67078200001", "15.00");
        ShoppingFragment shop = (ShoppingFragment) openTile(3);
        GenerateTokenFragment shown = (GenerateTokenFragment) askToken(shop, "12.50", PIN);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.note_info_token_belanja),
                shown.tokenInfoView.getText().toString());
        assertTokenShown(shown.tokenView, shown.tokenImage, shown.expiredView);

        shown.getView().findViewById(R.id.saveGalery).performClick();   // the permission request is cut short
        home.onRequestPermissionsResult(shadowOf(home).getLastRequestedPermission().requestCode, new String[0], new int[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shown.getView().findViewById(R.id.saveGalery).performClick();
        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Example Pay").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".jpg") && saved[0].length() > 0);
    }

    @Test
    public void theAgentRowGivesACashOutTokenAndAWrongPinOrTooHighAmountIsRefused() throws Exception {
        openHome("67078200002", "5.00");
        CashOutMenuFragment agent = (CashOutMenuFragment) openTile(2);
        agent.getListView().performItemClick(agent.getListView().getChildAt(0), 0, 0);
        waitFor(() -> current() instanceof ShoppingFragment);
        ShoppingFragment shop = (ShoppingFragment) current();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.note_info_token_tarik), shop.infoView.getText().toString());

        shop.amountField.setText("5.01");
        shop.pinField.setText(PIN);
        shop.submitButton.performClick();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.amount_insuficiente), shop.amountField.getError().toString());

        shop.amountField.setText("5.00");
        shop.pinField.setText("123123");
        shop.submitButton.performClick();
        waitFor(() -> !shop.progressDialog.isShowing());
        assertTrue(alertText().startsWith("PIN laloos"));
        assertTrue(current() instanceof ShoppingFragment);

        GenerateTokenFragment shown = (GenerateTokenFragment) askToken(shop, "5.00", PIN);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.note_info_token_tarik),
                shown.tokenInfoView.getText().toString());
        assertTokenShown(shown.tokenView, shown.tokenImage, shown.expiredView);
    }

    @Test
    public void theAgentMenusTopUpRowGivesATopUpTokenShownTheSameWay() throws Exception {
        openHome("67078200003", null);
        CashOutMenuFragment agent = (CashOutMenuFragment) openTile(2);
        agent.getListView().performItemClick(agent.getListView().getChildAt(2), 2, 2);
        waitFor(() -> current() instanceof ShoppingFragment);
        TopupTokenFragment shown = (TopupTokenFragment) askToken((ShoppingFragment) current(), "20.00", PIN);
        assertTokenShown(shown.tokenText, shown.tokenImage, shown.expiredText);
        home.onBackPressed();   // back to the form, still the screen on show
        waitFor(() -> current() instanceof ShoppingFragment);
    }

    @Test
    public void anEdtlPurchaseLowersTheBalanceAndShowsItsToken() throws Exception {
        openHome("67078200004", "40.00");
        TokenFragment form = (TokenFragment) openTile(7);
        assertEquals("$40.00", ((TextView) form.getView().findViewById(R.id.txt_nominal)).getText().toString());
        type(form.meterField, "54321098765");
        type(form.amountField, "25");
        assertTrue(form.checkButton.isEnabled());
        form.checkButton.performClick();
        waitFor(() -> current() instanceof TokenResultFragment);
        TokenResultFragment pay = (TokenResultFragment) current();
        assertEquals("54321098765", pay.meterView.getText().toString());
        pay.pinField.setText(PIN);
        pay.payButton.performClick();
        waitFor(() -> pay.resultLayout.getVisibility() == View.VISIBLE);
        assertTrue(pay.tokenView.getText().toString().matches("\\d{20}"));
        assertEquals("15.00", balance("67078200004"));
    }

    @Test
    public void outOfRangeAmountsAndShortMeterNumbersAreRefusedOnTheForm() throws Exception {
        openHome("67078200005", "40.00");
        TokenFragment form = (TokenFragment) openTile(7);
        type(form.meterField, "54321098765");
        type(form.amountField, "0");
        assertEquals("", form.amountField.getText().toString());
        assertFalse(form.checkButton.isEnabled());
        type(form.amountField, "301");
        assertEquals("30", form.amountField.getText().toString());   // the digit that passes 300 is refused
        assertTrue(form.checkButton.isEnabled());
        form.meterField.getText().delete(10, 11);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.no_kontador_invalid), form.meterField.getError().toString());
        assertFalse(form.checkButton.isEnabled());
    }

    // ---- steps ----

    private void openHome(String phone, String amount) throws Exception {
        token = loggedInMember(RuntimeEnvironment.getApplication(), phone, PIN);
        if (amount != null) {
            cashIn(phone, token, amount);
        }
        home = Robolectric.buildActivity(WalletBaseActivity.class).setup().get();
        waitFor(() -> ("$" + (amount == null ? "0.00" : amount)).equals(((DashboardFragment) current()).balanceText.getText().toString()));
    }

    private Fragment openTile(int menuId) {
        FavoriteMenuFragment grid = (FavoriteMenuFragment) current().getChildFragmentManager().findFragmentById(R.id.dashboard_menu);
        for (int i = 0; i < grid.gridAdapter.getCount(); i++) {
            if (grid.menuItems.get(i).getMenuId() == menuId) {
                grid.gridView.performItemClick(grid.gridView.getChildAt(i), i, i);
            }
        }
        waitFor(() -> !(current() instanceof DashboardFragment));
        return current();
    }

    private Fragment askToken(ShoppingFragment shop, String amount, String pin) {
        shop.amountField.setText(amount);
        shop.pinField.setText(pin);
        shop.submitButton.performClick();
        waitFor(() -> current() != shop && current().getView() != null);
        ImageView qr = current().getView().findViewById(R.id.token_image);
        waitFor(() -> qr.getDrawable() != null);
        return current();
    }

    /** The token as text, a QR code that zxing reads back as the same text, and the expiry time. */
    private static void assertTokenShown(TextView text, ImageView qr, TextView expiry) throws Exception {
        assertTrue(text.getText().toString().matches("\\d{12}"));
        assertEquals(text.getText().toString(), decodeQr(qr));
        String shown = expiry.getText().toString();
        assertTrue(shown.matches("Valid until : \\d\\d:\\d\\d:\\d{4} \\d\\d:\\d\\d:\\d\\d"));
        long left = new SimpleDateFormat("dd:MM:yyyy HH:mm:ss").parse(shown.substring(14)).getTime() - System.currentTimeMillis();
        assertTrue(shown, left > 25 * 60_000 && left <= 30 * 60_000);   // the backend's 30 minutes, on the 24-hour clock
    }

    private static String decodeQr(ImageView image) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }

    /** Types the text key by key, as the soft keyboard does (each key passes the field's input filters). */
    private static void type(EditText field, String text) {
        field.setText("");
        for (char c : text.toCharArray()) {
            field.getText().append(c);
        }
    }

    private static String alertText() {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvAlertBody)).getText().toString().trim();
    }

    private Fragment current() {
        return home.getSupportFragmentManager().findFragmentByTag("TAG_FRAGMENT");
    }

    private String balance(String phone) throws Exception {
        return ApiClient.getClient("https://wallet.example/").getlastbalance(phone, token, "w", "en").execute().body()
                .getData().getBalance();
    }
}
