package com.raltetix.android;

import static com.raltetix.android.TestSupport.dialogText;
import static com.raltetix.android.TestSupport.loggedInMember;
import static com.raltetix.android.TestSupport.positive;
import static com.raltetix.android.TestSupport.screen;
import static com.raltetix.android.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.gson.Gson;
import com.raltetix.android.activity.EditAkunAddPinActFragment;
import com.raltetix.android.activity.TakePhotoAllDevice;
import com.raltetix.android.main.PinLogin;
import com.raltetix.android.main.WalletBaseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;

import backend.WalletBackendServer;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import unnamed.CompleteProfileFragment;
import unnamed.DashboardFragment;
import unnamed.EditAccountFragment;
import unnamed.EditProfileFragment;
import unnamed.FavoriteMenuFragment;
import unnamed.SessionManager;

/** Issue 10: the account screens (home tile 8): profile edit, PIN change (also after an OTP), KYC with two photos. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private static final String PIN = "123456";
    private static final String NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
    private static final int[] BOXES = {R.id.pin1, R.id.pin2, R.id.pin3, R.id.pin4, R.id.pin5, R.id.pin6};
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
    public void anEditedProfileReadsBackChangedOnceItsRequiredFieldsAreFilled() throws Exception {
        loggedInMember(context, "67010000001", PIN);
        WalletBaseActivity home = home();
        EditProfileFragment profile = openProfile(home, true);
        profile.addressInput.setText("Rua Comoro 5");
        profile.submitButton.performClick();   // a new member has no nationality yet
        assertEquals(context.getString(R.string.error_field_required), profile.nationalityInput.getError().toString());
        assertNull(profile.profileCall);
        profile.nationalityInput.setText("Timorese");
        profile.workInput.setText("Teacher");
        profile.maleRadio.performClick();
        profile.dateOfBirthInput.setText("");   // as for a member with no date of birth stored
        profile.dateOfBirthInput.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog picker = (DatePickerDialog) ((DialogFragment) home.getSupportFragmentManager()
                .findFragmentByTag("Date Picker")).getDialog();
        picker.updateDate(1985, 4, 9);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        profile.submitButton.performClick();
        waitFor(() -> dialogText().contains("Profile updated"));
        positive();
        screen(home, DashboardFragment.class);

        EditProfileFragment again = openProfile(home, true);
        assertEquals("Rua Comoro 5|Timorese|Teacher|1985-05-09|true", again.addressInput.getText() + "|"
                + again.nationalityInput.getText() + "|" + again.workInput.getText() + "|"
                + again.dateOfBirthInput.getText() + "|" + again.maleRadio.isChecked());
    }

    @Test
    public void afterAPinChangeOnlyTheNewPinLogsIn() throws Exception {
        loggedInMember(context, "67010000003", PIN);
        EditAkunAddPinActFragment change = openPinChange(home());
        typePins(change, PIN, "654321", "654321");
        waitFor(() -> dialogText().contains("PIN updated"));
        positive();
        assertTrue(change.isFinishing());
        assertFalse(logsIn(PIN));
        assertTrue(dialogText().contains("PIN laloos"));
        assertTrue(logsIn("654321"));
    }

    @Test
    public void shortOrUnmatchedOrWrongOldPinsAreRefused() throws Exception {
        loggedInMember(context, "67010000004", PIN);
        EditAkunAddPinActFragment change = openPinChange(home());
        typePins(change, PIN, "65432", "65432");
        assertEquals(context.getString(R.string.error_invalid_pin), change.newPinField.getError().toString());
        typePins(change, PIN, "654321", "654322");
        assertEquals(context.getString(R.string.error_invalid_pin_notmatch), change.confirmPinField.getError().toString());
        assertNull(change.updateCall);
        typePins(change, "111111", "654321", "654321");
        waitFor(() -> dialogText().contains("PIN laloos"));
        assertTrue(logsIn(PIN));
    }

    @Test
    public void theOtpPathOpensThePinChangeOnlyForTheRightCode() throws Exception {
        loggedInMember(context, "67010000005", PIN);   // no wrong-OTP count stored yet
        WalletBaseActivity home = home();
        tapTile(home, 8);
        EditAccountFragment account = screen(home, EditAccountFragment.class);
        assertEquals("Versi 1.0", ((TextView) account.getView().findViewById(R.id.version)).getText().toString());
        account.requestOtp();
        waitFor(() -> account.otpResponse != null);
        typeOtp("000000");
        waitFor(() -> dialogText().contains(context.getString(R.string.OTP_Wrong)));
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals("1", new SessionManager(context).getPreferences().getString("countfalseotp", ""));
        positive();
        typeOtp(account.otpResponse.getData().getOtp());
        assertEquals(EditAkunAddPinActFragment.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void kycStoresBothPhotosAndTheFieldsShowsTheRequestedStatusAndLocksTheProfile() throws Exception {
        String token = loggedInMember(context, "67010000006", PIN);
        addCameras();
        WalletBaseActivity home = home();
        tapTile(home, 8);
        tapRow(home, 0);
        CompleteProfileFragment kyc = screen(home, CompleteProfileFragment.class);
        waitFor(() -> kyc.ktpInput.getText().length() > 0);
        kyc.addressInput.setText("Rua Balide 9");
        kyc.nationalityInput.setText("Timorese");
        kyc.submitButton.performClick();   // no photos yet
        assertEquals(View.VISIBLE, home.findViewById(R.id.pic_not_found).getVisibility());
        assertNull(kyc.uploadCall);
        String idPhoto = takePhoto(home, kyc.ktpContainer);
        String selfie = takePhoto(home, kyc.ktpSelfieContainer);
        kyc.workInput.setText("Nurse");
        kyc.bankSpinner.setSelection(2);
        kyc.bankAccountInput.setText("0099887766");
        kyc.submitButton.performClick();
        waitFor(() -> dialogText().contains("KYC request received"));
        positive();
        assertEquals(View.VISIBLE, home.findViewById(R.id.rel_isProgKyc).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.isKycLayout).getVisibility());

        Map<?, ?> member = detailMember("67010000006", token);
        assertEquals("Rua Balide 9|Timorese|Nurse|BNCTL|0099887766|true", member.get("address") + "|"
                + member.get("nationality") + "|" + member.get("work") + "|" + member.get("bankName") + "|"
                + member.get("bankAccount") + "|" + member.get("requestKyc"));
        assertArrayEquals(Files.readAllBytes(Paths.get(idPhoto)), fetch(new Request.Builder().url((String) member.get("image1")).build()));
        assertArrayEquals(Files.readAllBytes(Paths.get(selfie)), fetch(new Request.Builder().url((String) member.get("image2")).build()));

        home.onBackPressed();   // coming back: "in process", the saved bank selected, the profile locked
        tapRow(home, 0);
        CompleteProfileFragment again = screen(home, CompleteProfileFragment.class);
        waitFor(() -> "Atualiza ita nia KONTA prosesa daudaun".equals(again.descKycTop.getText().toString()));
        assertEquals(2, again.bankSpinner.getSelectedItemPosition());
        home.onBackPressed();
        EditProfileFragment profile = openProfile(home, false);
        waitFor(() -> !profile.addressInput.isEnabled());
        assertEquals(View.GONE, profile.submitButton.getVisibility());
    }

    @Test
    public void thePinChangeStaysOpenWhilePausedAndClosesOnceLeft() {
        ActivityController<EditAkunAddPinActFragment> screen = Robolectric.buildActivity(EditAkunAddPinActFragment.class).setup();
        screen.pause();   // e.g. behind the phone permission prompt it asks for
        assertFalse(screen.get().isFinishing());
        screen.resume().pause().stop();
        assertTrue(screen.get().isFinishing());
    }

    @Test
    public void aPhotoThatCannotBeSavedIsNotHandedBack() throws Exception {
        addCameras();
        File photos = context.getDir(Environment.DIRECTORY_DCIM, Context.MODE_PRIVATE);
        assertTrue(photos.delete() && photos.createNewFile());   // a file where the photos' folder should be
        TakePhotoAllDevice camera = Robolectric.buildActivity(TakePhotoAllDevice.class).setup().get();
        camera.findViewById(R.id.capture).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertFalse(camera.isFinishing());
    }

    @Test
    public void aRefusedPhotoBoxCanBeTappedAgainAndTheCameraOpensOnceItIsAllowed() throws Exception {
        loggedInMember(context, "67010000007", PIN);
        WalletBaseActivity home = home();
        tapTile(home, 8);
        tapRow(home, 0);
        CompleteProfileFragment kyc = screen(home, CompleteProfileFragment.class);
        while (started(home) != null) ;   // the coach marks a first home opens
        int no = PackageManager.PERMISSION_DENIED, yes = PackageManager.PERMISSION_GRANTED;
        assertNull(answer(home, tapBox(home, kyc.ktpContainer), no, no));
        assertTrue(kyc.ktpContainer.isClickable());
        String camera = TakePhotoAllDevice.class.getName();
        // storage refused, as newer Android does, and the camera allowed
        assertEquals(camera, answer(home, tapBox(home, kyc.ktpContainer), no, yes).getComponent().getClassName());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);   // no more asking
        assertEquals(camera, tapBox(home, kyc.ktpSelfieContainer).getComponent().getClassName());
    }

    @Test
    public void leavingTheOtpRequestOrTheKycScreenBeforeTheAnswerKeepsTheAppRunning() throws Exception {
        loggedInMember(context, "67010000008", PIN);
        ActivityController<WalletBaseActivity> app = Robolectric.buildActivity(WalletBaseActivity.class).setup();
        WalletBaseActivity home = app.get();
        tapTile(home, 8);
        screen(home, EditAccountFragment.class).requestOtp();
        ShadowDialog.getLatestDialog().cancel();   // back closes the wait, back again leaves the screen
        home.onBackPressed();
        tapTile(home, 8);
        tapRow(home, 0);
        home.getSupportFragmentManager().executePendingTransactions();   // the KYC screen asks for the profile
        app.pause().stop().destroy();   // and the app closes before it arrives
        TestSupport.runLooperFor(1000);   // the answers arrive meanwhile
    }

    // ---- steps ------------------------------------------------------------------------------------------------

    private static void addCameras() {
        for (int facing : new int[]{Camera.CameraInfo.CAMERA_FACING_BACK, Camera.CameraInfo.CAMERA_FACING_FRONT}) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = facing;
            ShadowCamera.addCameraInfo(facing, info);
        }
    }

    private WalletBaseActivity home() {
        WalletBaseActivity home = Robolectric.buildActivity(WalletBaseActivity.class).setup().get();
        screen(home, DashboardFragment.class);
        while (shadowOf(home).getNextStartedActivity() != null) {
            // the coach marks a first home opens
        }
        return home;
    }

    private static void tapTile(WalletBaseActivity home, int menuId) {
        FavoriteMenuFragment grid = (FavoriteMenuFragment) screen(home, DashboardFragment.class).getChildFragmentManager()
                .findFragmentById(R.id.dashboard_menu);
        for (int position = 0; position < grid.gridAdapter.getCount(); position++) {
            if (grid.gridAdapter.getItem(position).getMenuId() == menuId) {
                grid.gridView.performItemClick(null, position, menuId);
            }
        }
    }

    private static void tapRow(WalletBaseActivity home, int row) {
        screen(home, EditAccountFragment.class).getListView().performItemClick(null, row, row);
    }

    private static EditProfileFragment openProfile(WalletBaseActivity home, boolean fromHome) {
        if (fromHome) {
            tapTile(home, 8);
        }
        tapRow(home, 2);
        EditProfileFragment profile = screen(home, EditProfileFragment.class);
        waitFor(() -> profile.emailInput.getText().length() > 0);
        return profile;
    }

    private static EditAkunAddPinActFragment openPinChange(WalletBaseActivity home) {
        tapTile(home, 8);
        tapRow(home, 1);
        return Robolectric.buildActivity(EditAkunAddPinActFragment.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    private static void typePins(EditAkunAddPinActFragment screen, String old, String fresh, String confirm) {
        screen.oldPinField.setText(old);
        screen.newPinField.setText(fresh);
        screen.confirmPinField.setText(confirm);
        screen.submitButton.performClick();
    }

    /** Types the PIN on the login screen; true when the member got in (a new session token), false on a refusal. */
    private boolean logsIn(String pin) {
        PinLogin login = Robolectric.buildActivity(PinLogin.class).setup().get();
        SharedPreferences session = new SessionManager(context).getPreferences();
        String before = session.getString("token", "");
        for (int i = 0; i < 6; i++) {
            ((EditText) login.findViewById(BOXES[i])).setText(pin.substring(i, i + 1));
        }
        waitFor(() -> !dialogText().isEmpty() || !before.equals(session.getString("token", "")));
        return !before.equals(session.getString("token", ""));
    }

    private static void typeOtp(String otp) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        for (int i = 0; i < 6; i++) {
            ((EditText) dialog.findViewById(BOXES[i])).setText(otp.substring(i, i + 1));
        }
        ((android.app.AlertDialog) dialog).getButton(Dialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a photo box, allows the camera, takes the photo on the camera screen and hands it back; gives its file. */
    private static String takePhoto(WalletBaseActivity home, View box) {
        Intent request = answer(home, tapBox(home, box), 0, 0);
        TakePhotoAllDevice camera = Robolectric.buildActivity(TakePhotoAllDevice.class, request).setup().get();
        camera.findViewById(R.id.capture).performClick();
        waitFor(camera::isFinishing);
        Intent photo = shadowOf(camera).getResultIntent();
        shadowOf(home).receiveResult(request, shadowOf(camera).getResultCode(), photo);
        return photo.getStringExtra("data");
    }

    /** Taps a photo box and waits out its pause; gives what it starts for a result (the permission request or the camera). */
    private static Intent tapBox(WalletBaseActivity home, View box) {
        box.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        return started(home);
    }

    /** Answers the permission request (storage, then camera) with those results; gives what starts then. */
    private static Intent answer(WalletBaseActivity home, Intent asked, int storage, int camera) {
        String[] permissions = asked.getStringArrayExtra(NAMES);
        assertEquals(Manifest.permission.CAMERA, permissions[1]);
        shadowOf(home).receiveResult(asked, Activity.RESULT_OK, new Intent().putExtra(NAMES, permissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{storage, camera}));
        return started(home);
    }

    private static Intent started(WalletBaseActivity home) {
        ShadowActivity.IntentForResult next = shadowOf(home).getNextStartedActivityForResult();
        return next == null ? null : next.intent;
    }

    /** The stand-in's member record (detailMember), which also names the stored photos (image1, image2). */
    private Map<?, ?> detailMember(String phone, String token) throws Exception {
        String json = new String(fetch(new Request.Builder().url(server.baseUrl() + "middle-tpay/detailMember")
                .post(new FormBody.Builder().add("loginId", phone).add("token", token).build()).build()));
        return (Map<?, ?>) new Gson().fromJson(json, Map.class).get("data");
    }

    private static byte[] fetch(Request request) throws Exception {
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().bytes();
        }
    }

}
