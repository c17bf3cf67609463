package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The member's session and settings, kept in one private preferences file: the language ("tl"),
 * the login id and token, the public key for PIN encryption, the profile shown on screens and
 * the count of wrong OTP entries. The "logged" flag lives apart, in "LoginPrefs", so clearing the
 * session does not log the device out.
 */
public class SessionManager {

    private static final String PREF_NAME = "WalletSession";

    private static final String KEY_LANGUAGE = "tl";
    private static final String KEY_LOGIN_ID = "loginid";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_PUBLIC_KEY = "publickey";
    private static final String KEY_NAME = "nameuser";
    private static final String KEY_KYC = "kyc";
    private static final String KEY_REQUEST_KYC = "requestkyc";
    private static final String KEY_AVATAR = "avatar";
    private static final String KEY_FALSE_OTP = "countfalseotp";
    private static final String KEY_REGISTERED = "registered";

    private final SharedPreferences preferences;

    public SessionManager(Context context) {
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    /** Forgets everything stored, the language included. */
    public void clear() {
        preferences.edit().clear().commit();
    }

    /** Stores the language the screens show: "tl" (Tetum) or "en". */
    public void setLanguage(String language) {
        preferences.edit().putString(KEY_LANGUAGE, language).commit();
    }

    /** Stores the language only when none has been chosen yet. */
    public void initLanguage(String language) {
        if (!preferences.contains(KEY_LANGUAGE)) {
            setLanguage(language);
        }
    }

    /** Gives the values screens parse a start value, so a fresh install reads "0" wrong OTPs. */
    public void prepareSession() {
        if (!preferences.contains(KEY_FALSE_OTP)) {
            setOtpFailCount("0");
        }
    }

    /** Notes that this device finished a registration. */
    public void markRegistrationComplete() {
        preferences.edit().putBoolean(KEY_REGISTERED, true).commit();
    }

    /** Wrong OTP entries in a row, as text ("0", "1", ...). */
    public void setOtpFailCount(String count) {
        preferences.edit().putString(KEY_FALSE_OTP, count).commit();
    }

    /** Replaces the member's session at once; empty strings clear it before another login. */
    public void setSessionData(String loginId, String token, String name, String avatar) {
        preferences.edit()
                .putString(KEY_LOGIN_ID, loginId)
                .putString(KEY_TOKEN, token)
                .putString(KEY_NAME, name)
                .putString(KEY_AVATAR, avatar)
                .commit();
    }

    /** The phone number is the member's login id. */
    public void savePhoneNumber(String phoneNumber) {
        preferences.edit().putString(KEY_LOGIN_ID, phoneNumber).commit();
    }

    public void saveLoginSession(String loginId, String token) {
        preferences.edit().putString(KEY_LOGIN_ID, loginId).putString(KEY_TOKEN, token).commit();
    }

    /** kyc and requestKyc are kept as the text "true" or "false". */
    public void saveUserData(String name, String kyc, String requestKyc, String avatar) {
        preferences.edit()
                .putString(KEY_NAME, name)
                .putString(KEY_KYC, kyc)
                .putString(KEY_REQUEST_KYC, requestKyc)
                .putString(KEY_AVATAR, avatar)
                .commit();
    }

    public void savePublicKey(String publicKey) {
        preferences.edit().putString(KEY_PUBLIC_KEY, publicKey).commit();
    }
}
