package com.raltetix.android;

import static com.raltetix.android.TestSupport.cashIn;
import static com.raltetix.android.TestSupport.dialogText;
import static com.raltetix.android.TestSupport.loggedInMember;
import static com.raltetix.android.TestSupport.positive;
import static com.raltetix.android.TestSupport.screen;
import static com.raltetix.android.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.raltetix.android.activity.PinKeyboard;
import com.raltetix.android.fragment.qrcode.ScanQr;
import com.raltetix.android.fragment.qrcode.inquiryQr;
import com.raltetix.android.main.InputPin;
import com.raltetix.android.main.WalletBaseActivity;
import com.raltetix.android.model.Transaction;
import com.raltetix.android.model.TransferResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;

import backend.WalletBackendServer;
import unnamed.ApiClient;
import unnamed.BankTransferFragment;
import unnamed.CashOutBankTransferFragment;
import unnamed.DashboardFragment;
import unnamed.CashOutMenuFragment;
import unnamed.FavoriteMenuFragment;
import unnamed.MenuFragment;
import unnamed.SuccessFragment;
import unnamed.WalletTransferFragment;

/** Issue 7: money moves to a member, to a merchant by QR, and to and from a bank, through the app's screens. */
@RunWith(RobolectricTestRunner.class)
public class TransferTest {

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
    public void walletTransferMovesMoneyToAnotherMemberAndBothHistoriesShowIt() throws Exception {
        String bToken = loggedInMember(context, "67077000002", PIN);
        String aToken = member("67077000001", "40");
        WalletTransferFragment screen = walletTransfer(home(), "67077000002", "12.50");
        assertTrue(dialogText().contains("Member 67077000002"));
        positive();
        typePin(screen.getActivity(), PIN);
        waitFor(() -> dialogText().contains("Transfer success"));
        assertEquals("27.50", balance("67077000001", aToken));
        assertEquals("12.50", balance("67077000002", bToken));
        assertEquals("Transfer Member", history("67077000001", aToken).get(0).getTransferType());
        assertEquals("12.50", history("67077000002", bToken).get(0).getAmount());
    }

    @Test
    public void aWrongPinOrTooHighAnAmountIsRefusedAndMovesNothing() throws Exception {
        String bToken = loggedInMember(context, "67077000004", PIN);
        String aToken = member("67077000003", "10");
        WalletTransferFragment screen = walletTransfer(home(), "67077000004", "5");
        positive();
        typePin(screen.getActivity(), "654321");
        waitFor(() -> dialogText().contains("PIN laloos"));

        screen.amountInput.setText("10.01");
        screen.rootView.findViewById(R.id.btn_trf_next).performClick();
        waitFor(() -> dialogText().contains("Insufficient balance"));
        assertNull(shadowOf(screen.getActivity()).getNextStartedActivity());
        assertEquals("10.00", balance("67077000003", aToken));
        assertEquals("0.00", balance("67077000004", bToken));
    }

    @Test
    public void qrPaymentPaysTheMerchantAndReturnsHome() throws Exception {
        String shopToken = loggedInMember(context, "67077000006", PIN);
        String token = member("67077000005", "30");
        WalletBaseActivity home = home();
        assertTrue(home.toolbar.getMenu().performIdentifierAction(R.id.home_menu_scan, 0));   // the toolbar's scan item
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ScanQr scanner = Robolectric.buildActivity(ScanQr.class, shadowOf(home).getNextStartedActivity()).setup().get();
        Camera camera = scanner.camera;
        shadowOf(camera).invokePreviewCallback(qrFrame("67077000006;Loja Diak", shadowOf(camera).getAddedCallbackBuffers().get(0)));
        waitFor(() -> scanner.isFinishing() && shadowOf(camera).isReleased());
        Intent inquiry = shadowOf(scanner).getNextStartedActivity();
        assertTrue(inquiry.hasExtra("trace"));
        inquiryQr qr = Robolectric.buildActivity(inquiryQr.class, inquiry).setup().get();
        assertEquals("Loja Diak", qr.merchantLabel.getText().toString());
        qr.amountInput.setText("7,5");
        qr.nextButton.performClick();
        assertNull(shadowOf(qr).getNextStartedActivity());
        qr.amountInput.setText("7.50");
        qr.nextButton.performClick();
        waitFor(() -> shadowOf(qr).peekNextStartedActivity() != null);
        Intent pinRequest = shadowOf(qr).getNextStartedActivity();
        assertEquals(InputPin.class.getName(), pinRequest.getComponent().getClassName());
        InputPin pin = Robolectric.buildActivity(InputPin.class, pinRequest).setup().get();
        new unnamed.SessionManager(context).savePublicKey("");   // no key stored yet: the PIN waits for it
        TextView[] boxes = {pin.confPin1, pin.confPin2, pin.confPin3, pin.confPin4, pin.confPin5, pin.confPin6};
        for (int i = 0; i < 6; i++) {
            boxes[i].setText(PIN.substring(i, i + 1));
        }
        waitFor(pin::isFinishing);
        shadowOf(qr).receiveResult(pinRequest, Activity.RESULT_OK, shadowOf(pin).getResultIntent());
        waitFor(() -> dialogText().contains("Payment success"));
        positive();
        assertEquals(WalletBaseActivity.class.getName(), shadowOf(qr).getNextStartedActivity().getComponent().getClassName());
        assertEquals("22.50", balance("67077000005", token));
        assertEquals("7.50", balance("67077000006", shopToken));
        assertEquals("Purchase", history("67077000006", shopToken).get(0).getTransferType());
    }

    @Test
    public void cashOutAndCashInThroughTheBankScreensChangeTheBalance() throws Exception {
        String token = member("67077000007", "20");
        WalletBaseActivity home = home();
        tapHomeMenu(home, 1);
        screen(home, CashOutMenuFragment.class).getListView().performItemClick(null, 1, 1);
        bankForm(screen(home, CashOutBankTransferFragment.class), "6.00");
        positive();
        SuccessFragment receipt = screen(home, SuccessFragment.class);
        assertEquals("Dada Osan P24", receipt.titleText.getText().toString());
        assertEquals("14.00", balance("67077000007", token));

        receipt.goBack();
        BankTransferFragment bank = bankScreen(home);
        bank.fromBankButton.setChecked(true);
        bankForm(bank, "4.00");
        positive();
        screen(home, SuccessFragment.class);
        assertEquals("18.00", balance("67077000007", token));
        assertEquals("Cash In From Bank", history("67077000007", token).get(0).getDescription());
    }

    @Test
    public void aConfirmThatFailsIsReversedAndMovesNothing() throws Exception {
        String token = member("67077000008", "10");
        BankTransferFragment bank = bankScreen(home());
        bankForm(bank, "8.00");
        cashOutNow("67077000008", token, "5"); // spent before the confirm
        positive();
        waitFor(() -> dialogText().contains("Insufficient balance"));
        waitFor(() -> !ShadowLog.getLogsForTag("BankTransfer").isEmpty());
        cashIn("67077000008", token, "10");
        assertEquals("0025", api().doConfirPayment("67077000008", "", "0012345", token, "8.00", "w", "Transfer to Bank",
                "Maria", bank.coreTrxId, bank.reqId, "en").execute().body().getResponseCode());
        assertEquals("15.00", balance("67077000008", token));
    }

    private String member(String phone, String amount) throws Exception {
        String token = loggedInMember(context, phone, PIN);
        cashIn(phone, token, amount);
        return token;
    }

    private void cashOutNow(String phone, String token, String amount) throws Exception {
        TransferResponse.Data r = api().doRequestPayment(phone, "", "1", token, amount, "w", "", "", "en").execute().body().getData();
        api().doConfirPayment(phone, "", "1", token, amount, "w", "", "", r.getCoreTrxId(), r.getReqId(), "en").execute();
    }

    /** The home as the logged-in member opens it, once its balance has come. */
    private WalletBaseActivity home() {
        WalletBaseActivity home = Robolectric.buildActivity(WalletBaseActivity.class).setup().get();
        waitFor(() -> !new unnamed.SessionManager(context).getPreferences().getString("balanceuser", "").isEmpty());
        shadowOf(home).getNextStartedActivity(); // the dashboard's coach marks, shown once
        return home;
    }

    private static void tapHomeMenu(WalletBaseActivity home, int position) {
        DashboardFragment dashboard = screen(home, DashboardFragment.class);
        ((FavoriteMenuFragment) dashboard.getChildFragmentManager().findFragmentById(R.id.dashboard_menu)).gridView
                .performItemClick(null, position, position);
    }

    private WalletTransferFragment walletTransfer(WalletBaseActivity home, String receiver, String amount) {
        tapHomeMenu(home, 3);
        screen(home, MenuFragment.class).getListView().performItemClick(null, 0, 0);
        WalletTransferFragment screen = screen(home, WalletTransferFragment.class);
        screen.receiverInput.setText(receiver);
        screen.amountInput.setText(amount);
        screen.rootView.findViewById(R.id.btn_trf_next).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return screen;
    }

    private static BankTransferFragment bankScreen(WalletBaseActivity home) {
        tapHomeMenu(home, 3);
        screen(home, MenuFragment.class).getListView().performItemClick(null, 1, 1);
        return screen(home, BankTransferFragment.class);
    }

    /** Fills the bank form, types the PIN and waits for the request's answer. */
    private void bankForm(BankTransferFragment screen, String amount) {
        screen.accountInput.setText("0012345");
        screen.accountNameInput.setText("Maria");
        screen.amountInput.setText(amount);
        screen.rootView.findViewById(R.id.btn_trf_next).performClick();
        typePin(screen.getActivity(), PIN);
        waitFor(() -> dialogText().contains("Account: 0012345"));
    }

    /** Types the PIN on the PIN keyboard the screen opened and hands its answer back. */
    private void typePin(Activity caller, String pin) {
        Intent request = shadowOf(caller).getNextStartedActivity();
        assertEquals(PinKeyboard.class.getName(), request.getComponent().getClassName());
        PinKeyboard keyboard = Robolectric.buildActivity(PinKeyboard.class, request).setup().get();
        keyboard.pinField.setText(pin);
        keyboard.confirmButton.performClick();
        shadowOf(caller).receiveResult(request, shadowOf(keyboard).getResultCode(), shadowOf(keyboard).getResultIntent());
    }

    /** Fills a 640 x 480 NV21 preview frame with a picture of a QR code of the text. */
    private static byte[] qrFrame(String text, byte[] frame) throws Exception {
        BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400);
        Arrays.fill(frame, (byte) 128);
        for (int y = 0; y < 480; y++) {
            for (int x = 0; x < 640; x++) {
                frame[y * 640 + x] = x >= 120 && x < 520 && y >= 40 && y < 440 && qr.get(x - 120, y - 40) ? 0 : (byte) 255;
            }
        }
        return frame;
    }

    private static ApiClient.WalletApi api() {
        return ApiClient.getClient("https://api.ewallet.example/");
    }

    private String balance(String phone, String token) throws Exception {
        return api().getlastbalance(phone, token, "w", "en").execute().body().getData().getBalance();
    }

    private List<Transaction> history(String phone, String token) throws Exception {
        return api().getListTransactions(phone, token, "w", "", "en").execute().body().getListTransData().getListTransaction();
    }
}
