package com.raltetix.android;

import static com.raltetix.android.TestSupport.loggedInMember;
import static com.raltetix.android.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.inputmethodservice.Keyboard;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.raltetix.android.activity.DatePickerActivity;
import com.raltetix.android.keyboard.CustomKeyboardView;
import com.raltetix.android.main.CreatePin;
import com.raltetix.android.main.KonfirmasiPin;
import com.raltetix.android.main.LoginHPForm;
import com.raltetix.android.main.PinLogin;
import com.raltetix.android.main.RegisterStep;
import com.raltetix.android.main.RegisterSukses;
import com.raltetix.android.main.WalletBaseActivity;
import com.raltetix.android.main.prefix.PrefixActivity;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import backend.WalletBackendServer;
import unnamed.ApiClient;
import unnamed.SessionManager;

/** Phone login, registration, PIN creation, PIN login, forgotten PIN and session expiry, through the screens. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private WalletBackendServer server;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() {
        TestSupport.stopServer(server);
    }

    @Test
    public void languageDialogSwitchesTheLoginTexts() {
        LoginHPForm form = Robolectric.buildActivity(LoginHPForm.class).setup().get();
        String tetum = form.loginText.getText().toString();
        form.timorFlagImage.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.imageView_bilingual_unselected1).performClick();
        LoginHPForm english = Robolectric.buildActivity(LoginHPForm.class, next(form, LoginHPForm.class)).setup().get();
        assertEquals("Hi, Enter your valid phone number to sign up", english.loginText.getText().toString());

        english.flagImage.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.imageView_bilingual_unselected2).performClick();
        LoginHPForm back = Robolectric.buildActivity(LoginHPForm.class, next(english, LoginHPForm.class)).setup().get();
        assertEquals(tetum, back.loginText.getText().toString());
    }

    @Test
    public void newNumberRegistersWithOtpAndPinAndReachesTheHome() {
        LoginHPForm form = Robolectric.buildActivity(LoginHPForm.class).setup().get();
        form.countryCodeLayout.performClick();
        PrefixActivity picker = Robolectric.buildActivity(PrefixActivity.class, next(form, PrefixActivity.class)).setup().get();
        RecyclerView list = picker.findViewById(R.id.recycler_view);
        shadowOf(Looper.getMainLooper()).idle();
        list.getChildAt(0).performClick();
        Intent picked = next(picker, LoginHPForm.class);
        form = Robolectric.buildActivity(LoginHPForm.class, picked).setup().get();
        assertEquals(picked.getStringExtra("countryCode"), form.countryCodeText.getText().toString());
        assertTrue(picked.getIntExtra("flag", 0) != 0);

        form.phoneEditText.setText("77100001");
        form.loginButton.performClick();
        LoginHPForm login = form;
        waitFor(() -> login.otpResponse != null);
        String phone = form.fullPhoneNumber;
        AlertDialog otp = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(context.getString(R.string.auth_otp_body), ((TextView) otp.findViewById(R.id.tvAlertBody)).getText().toString());
        ok(otp);   // no code typed: a wrong try is counted
        assertEquals("1", new SessionManager(context).getPreferences().getString("countfalseotp", ""));
        ok(ShadowDialog.getLatestDialog());   // "SIM": asks again
        enterOtp(form.otpResponse.getData().getOtp());

        RegisterStep register = Robolectric.buildActivity(RegisterStep.class, next(form, RegisterStep.class)).setup().get();
        register.nameInput.setText("Maria Soares");
        register.dateOfBirthInput.setText("02-01-1990");
        register.placeOfBirthInput.setText("Dili");
        register.idNumberInput.setText("1234567");
        register.idTypeSpinner.setSelection(1);
        register.registerButton.performClick();
        waitFor(() -> shadowOf(register).peekNextStartedActivity() != null);
        CreatePin createPin = Robolectric.buildActivity(CreatePin.class, next(register, CreatePin.class)).setup().get();
        type(createPin.keyboardView, createPin.keyboard, "135790");
        KonfirmasiPin confirm = Robolectric.buildActivity(KonfirmasiPin.class, next(createPin, KonfirmasiPin.class)).setup().get();
        waitFor(() -> confirm.publicKey != null);
        type(confirm.keyboardView, confirm.keyboard, "135790");
        waitFor(() -> confirm.isFinishing());

        SharedPreferences session = new SessionManager(context).getPreferences();
        assertEquals(phone, session.getString("loginid", ""));
        assertEquals(confirm.publicKey, session.getString("publickey", ""));
        assertEquals("logged", context.getSharedPreferences("LoginPrefs", Context.MODE_PRIVATE).getString("logged", ""));
        RegisterSukses done = Robolectric.buildActivity(RegisterSukses.class, next(confirm, RegisterSukses.class)).setup().get();
        done.findViewById(R.id.buttonSubmit).performClick();
        next(done, WalletBaseActivity.class);
    }

    @Test
    public void pickedCountriesGiveTheirOwnDialCodes() {
        String[][] picks = {{"Afghanistan", "+93"}, {"Angola", "+244"}, {"Anguilla", "+1264"}, {"El Sa", "+503"},
                {"Sao Tome", "+239"}};
        for (String[] pick : picks) {
            PrefixActivity picker = Robolectric.buildActivity(PrefixActivity.class).setup().get();
            picker.searchInput.setText(pick[0]);
            shadowOf(Looper.getMainLooper()).idle();
            picker.recyclerView.getChildAt(0).performClick();
            assertEquals(pick[0], pick[1], next(picker, LoginHPForm.class).getStringExtra("countryCode"));
        }
    }

    @Test
    public void aRetryAfterTheOtpTimedOutAsksForANewCode() {
        LoginHPForm form = Robolectric.buildActivity(LoginHPForm.class).setup().get();
        form.phoneEditText.setText("77100008");
        form.loginButton.performClick();
        waitFor(() -> form.otpResponse != null);
        ok(ShadowAlertDialog.getLatestAlertDialog());   // no code typed: the wrong-code alert stays open
        Dialog wrongCode = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertNull(form.otpResponse);
        ok(wrongCode);   // "SIM"
        waitFor(() -> form.otpResponse != null);
        enterOtp(form.otpResponse.getData().getOtp());
        next(form, RegisterStep.class);
    }

    @Test
    public void otpCountdownsEndWithTheirScreens() throws Exception {
        ActivityController<LoginHPForm> form = Robolectric.buildActivity(LoginHPForm.class).setup();
        form.get().phoneEditText.setText("77100009");
        form.get().loginButton.performClick();
        waitFor(() -> form.get().otpResponse != null);
        loggedOutMember("67077100010");
        ActivityController<PinLogin> pin = Robolectric.buildActivity(PinLogin.class).setup();
        type(pin.get().keyboardView, pin.get().keyboard, "246810");
        waitFor(() -> pin.get().otpResponse != null);
        Dialog otp = ShadowDialog.getLatestDialog();
        form.pause().stop().destroy();
        pin.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertSame(otp, ShadowDialog.getLatestDialog());   // no time-out alert over a closed screen
    }

    @Test
    public void theFormRoutesByAccountStateAndRefusesAnEmptyNumber() throws Exception {
        LoginHPForm form = Robolectric.buildActivity(LoginHPForm.class).setup().get();
        form.loginButton.performClick();
        assertNull(form.authCall);
        assertEquals("Numeru telefone labele mamuk", alertText());

        ApiClient.WalletApi api = ApiClient.getClient("https://api.ewallet.example/");
        api.RegisterMemberTpay("67077100002", "Ana", "", "1990-01-02", "Dili", "F", "1", "KTP", "w", "en").execute();
        form.phoneEditText.setText("77100002");
        form.loginButton.performClick();
        waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        assertEquals("67077100002", next(form, CreatePin.class).getStringExtra("noHp"));
    }

    @Test
    public void differentConfirmationPinIsRefusedAndCleared() {
        Intent intent = new Intent(context, KonfirmasiPin.class).putExtra("noHp", "67077100003").putExtra("pin", "111111");
        KonfirmasiPin confirm = Robolectric.buildActivity(KonfirmasiPin.class, intent).setup().get();
        waitFor(() -> confirm.publicKey != null);
        type(confirm.keyboardView, confirm.keyboard, "222222");
        assertNull(confirm.createPinCall);
        ok(ShadowDialog.getLatestDialog());
        assertEquals("", confirm.pinField1.getText().toString() + confirm.pinField6.getText());
    }

    @Test
    public void pinLoginAsksForTheOtpThenOpensTheHome() throws Exception {
        loggedOutMember("67077100004");
        PinLogin pin = Robolectric.buildActivity(PinLogin.class).setup().get();
        type(pin.keyboardView, pin.keyboard, "246810");
        waitFor(() -> pin.otpResponse != null);
        enterOtp(pin.otpResponse.getData().getOtp());
        next(pin, WalletBaseActivity.class);
        assertEquals("logged", context.getSharedPreferences("LoginPrefs", Context.MODE_PRIVATE).getString("logged", ""));
    }

    @Test
    public void wrongPinShowsTheServersMessageAndClearsTheBoxes() throws Exception {
        loggedOutMember("67077100005");
        PinLogin pin = Robolectric.buildActivity(PinLogin.class).setup().get();
        type(pin.keyboardView, pin.keyboard, "999999");
        waitFor(() -> alertText() != null);
        assertEquals("PIN laloos", alertText());
        ok(ShadowDialog.getLatestDialog());
        assertEquals("", pin.pinGet1.getText().toString() + pin.pinGet6.getText());
        assertNull(pin.otpResponse);
    }

    @Test
    public void forgotPinResetsWithTheRightBirthDateOnly() throws Exception {
        loggedOutMember("67077100006");
        PinLogin pin = Robolectric.buildActivity(PinLogin.class).setup().get();
        pin.textviewhaluhapin.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ied_submit).performClick();
        DatePickerActivity picker = Robolectric.buildActivity(DatePickerActivity.class, next(pin, DatePickerActivity.class)).setup().get();

        picker.datePicker.updateDate(1991, 0, 2);
        picker.confirmView.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_ied_failed) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ied_failed).performClick();

        picker.datePicker.updateDate(1990, 0, 2);
        picker.confirmView.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_ied_login) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ied_login).performClick();
        next(picker, PinLogin.class);
    }

    @Test
    public void expiredSessionReturnsToTheLogin() throws Exception {
        loggedInMember(context, "67077100007", "246810");
        new SessionManager(context).saveLoginSession("67077100007", "stale");
        PinLogin pin = Robolectric.buildActivity(PinLogin.class).setup().get();
        pin.sendLoginOtp();
        waitFor(() -> alertText() != null);
        assertTrue(alertText().startsWith("Sesaun Remata"));
        ok(ShadowDialog.getLatestDialog());
        next(pin, LoginHPForm.class);
        assertTrue(pin.isFinishing());
        assertFalse(context.getSharedPreferences("LoginPrefs", Context.MODE_PRIVATE).contains("logged"));
    }

    /** A registered member with PIN 246810 and a stored key, logged out as the session-expired dialog leaves it. */
    private void loggedOutMember(String phone) throws Exception {
        loggedInMember(context, phone, "246810");
        context.getSharedPreferences("LoginPrefs", Context.MODE_PRIVATE).edit().remove("logged").commit();
    }

    /** The body of the latest alert in the app's own layout (null for progress dialogs). */
    private static String alertText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView body = dialog == null ? null : dialog.findViewById(R.id.tvAlertBody);
        return body == null ? null : body.getText().toString().replace("\u00a0", "").trim();
    }

    /** The activity the screen started last, checked to be the expected one. */
    private static Intent next(android.app.Activity from, Class<?> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Types the code into the OTP dialog's six boxes and presses OK. */
    private static void enterOtp(String code) {
        AlertDialog otp = ShadowAlertDialog.getLatestAlertDialog();
        int[] boxes = {R.id.pin1, R.id.pin2, R.id.pin3, R.id.pin4, R.id.pin5, R.id.pin6};
        for (int i = 0; i < 6; i++) {
            ((EditText) otp.findViewById(boxes[i])).setText(code.substring(i, i + 1));
        }
        ok(otp);
    }

    /** Presses a dialog's positive button and lets its posted click run. */
    private static void ok(Dialog dialog) {
        (dialog instanceof AlertDialog ? ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE)
                : ((androidx.appcompat.app.AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses the PIN keyboard's keys, each with a tap on the key. */
    private static void type(CustomKeyboardView view, Keyboard keyboard, String digits) {
        shadowOf(Looper.getMainLooper()).idle();
        for (char digit : digits.toCharArray()) {
            for (Keyboard.Key key : keyboard.getKeys()) {
                if (key.codes[0] == digit) {
                    long now = SystemClock.uptimeMillis();
                    float x = key.x + key.width / 2f, y = key.y + key.height / 2f;
                    view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
                    view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
                }
            }
        }
    }
}
