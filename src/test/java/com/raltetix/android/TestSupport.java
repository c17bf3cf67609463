package com.raltetix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.raltetix.android.main.WalletBaseActivity;

import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowDialog;

import backend.WalletBackendServer;
import unnamed.ApiClient;
import unnamed.CommonUtils;
import unnamed.SessionManager;

/** Shared steps of the end-to-end tests: the stand-in backend, a registered member, waiting for answers. */
public final class TestSupport {

    private TestSupport() {
    }

    /** Starts the stand-in backend on a free port and points the app's backend setting at it. */
    public static WalletBackendServer startServer() throws Exception {
        WalletBackendServer server = new WalletBackendServer().start(0);
        System.setProperty(ApiClient.BACKEND_URL_PROPERTY, server.baseUrl());
        return server;
    }

    public static void stopServer(WalletBackendServer server) {
        System.clearProperty(ApiClient.BACKEND_URL_PROPERTY);
        server.stop();
    }

    /** Runs the main looper until the condition holds (backend answers arrive on OkHttp's threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for the app");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Runs the main looper for that long, so that answers coming meanwhile are handled. */
    public static void runLooperFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /**
     * Registers a member with a PIN through the backend API and logs the app in as that member (session, public
     * key and LoginPrefs "logged", as KonfirmasiPin leaves them). Returns the session token.
     */
    public static String loggedInMember(Context context, String phone, String pin) throws Exception {
        ApiClient.WalletApi api = ApiClient.getClient("https://api.ewallet.example/");
        api.doCallOTP(phone, "w", "en").execute();
        assertEquals("0000", api.RegisterMemberTpay(phone, "Member " + phone, phone + "@mail.example", "02-01-1990",
                "Dili", "F", "ID" + phone, "KTP", "w", "en").execute().body().getResponseCode());
        String key = api.getPublicKey(phone, "w", "en").execute().body().getData().getPublicKey();
        String token = api.doCreateApi(phone, CommonUtils.encryptRsa(pin, key), "w", "en").execute().body().getData().getToken();
        SessionManager session = new SessionManager(context);
        session.savePublicKey(key);
        session.saveLoginSession(phone, token);
        session.saveUserData("Member " + phone, "false", "false", "");
        context.getSharedPreferences("LoginPrefs", Context.MODE_PRIVATE).edit().putString("logged", "logged").commit();
        return token;
    }

    /** Adds money to a member's wallet through the cash-in pair. */
    public static void cashIn(String phone, String token, String amount) throws Exception {
        ApiClient.WalletApi api = ApiClient.getClient("https://api.ewallet.example/");
        com.raltetix.android.model.TransferResponse request = api.requestPaymentCashIn(phone, "", phone, token, amount,
                "w", "cash in", "Bank", "en").execute().body();
        assertEquals("0000", api.doConfirPaymentCashIn(phone, "", phone, token, amount, "w", "cash in", "Bank",
                request.getData().getCoreTrxId(), request.getData().getReqId(), "en").execute().body().getResponseCode());
    }

    /** Waits until the host shows a screen of that type under "TAG_FRAGMENT", and returns it. */
    public static <T extends Fragment> T screen(WalletBaseActivity home, Class<T> type) {
        waitFor(() -> type.isInstance(home.getSupportFragmentManager().findFragmentByTag("TAG_FRAGMENT")));
        return type.cast(home.getSupportFragmentManager().findFragmentByTag("TAG_FRAGMENT"));
    }

    /** The body of the app's alert on show (CommonUtils' dialogs), or "" when none shows. */
    public static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView body = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(R.id.tvAlertBody);
        return body == null ? "" : body.getText().toString();
    }

    /** Presses the latest alert's positive button. */
    public static void positive() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
