/*
 * Static helpers shared by the app's screens: string validation that returns two-character result
 * codes, amount formatting, RSA encryption, SHA-1 hashing, focus chaining for one-character input
 * boxes, object storage in .dat files, and alert dialogs built from custom layouts. All validation
 * runs through validateWithRange, which reads the public pattern fields. Storage is symmetric:
 * saveObject and clearStored write name + ".dat" through FileStore, and loadObject reads it back,
 * with an empty file meaning no object. The dialog helpers inflate layouts through an Activity, so
 * they need an Activity context.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Patterns;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raltetix.android.R;
import com.raltetix.android.activity.DatePickerActivity;
import com.raltetix.android.main.LoginHPForm;
import com.raltetix.android.main.PinLogin;
import com.raltetix.android.main.WalletBaseActivity;

import java.math.BigDecimal;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Security;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import javax.crypto.Cipher;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

/**
 * Every member is static. The pattern strings are public and not final, and validateWithRange
 * compiles them on each call, so assigning a new pattern changes every later validation.
 */
@SuppressLint("NewApi")
public class CommonUtils {


    /**
     * Used for NAME: letters and digits of any script (\p{L}, \p{N}), plus space, dot, apostrophe
     * and hyphen, one or more times.
     */
    public static String NAME_PATTERN = "^[\\p{L}\\p{N} .\'-]+${0,1024}";
    /**
     * Exactly six ASCII digits: "123456" passes, while "12345" and "1234567" fail.
     */
    public static String PIN_PATTERN = "^[0-9]{6}$";
    /**
     * Two lookaheads require at least one lowercase ASCII letter and one digit anywhere, then
     * eight or more characters of any kind. "abcdefg1" passes; "ABCDEFG1" fails for lack of a
     * lowercase letter.
     */
    public static String PASSWORD_PATTERN =
            "^(?=(?:.*[a-z]){1})(?=(?:.*\\d){1}).{8,}$";
    /**
     * Day 1-31 and month 1-12, each with an optional leading zero, then a four-digit year. Each
     * separator is '/' or '-', chosen independently. The calendar is not consulted, so
     * "31/02/2020" passes.
     */
    public static String DATE_PATTERN =
            "^(0?[1-9]|[12][0-9]|3[01])[\\/\\-](0?[1-9]|1[012])[\\/\\-]\\d{4}$";
    public static String NUMERIC_PATTERN = "^[0-9]+${3}";
    /**
     * Used with matches() for MOBILE_NO, so the whole string must be ASCII digits; Java's \d is
     * ASCII-only without flags.
     */
    public static String DIGITS_PATTERN = "\\d+";

    /**
     * Codes for the validation argument. validateWithRange compares them with equals, so any
     * Character with the same value selects the same branch.
     */
    static interface Validation {
        public static final Character NAME = 'S';
        public static final Character MOBILE_NO = 'M';
        public static final Character EMAIL = 'E';
        public static final Character CHECK_NULL_OR_EMPTY = 'X';
        public static final Character PIN = 'P';
        public static final Character PASSWORD = 'W';
        public static final Character BIRTHDATE = 'B';
        public static final Character AMOUNT = 'D';
        public static final Character NUMERIC = 'C';

    }

    /**
     * Same as validateWithRange with no length bounds; those bounds only affect NAME anyway.
     */
    public static String validate(String value, Character validation) {
        return validateWithRange(value, validation, null, null);

    }

    // Result codes: "00" valid, "01" empty, "02" invalid, "03" unknown type or error
    public static String validateWithRange(String value, Character validation, Integer minLength, Integer maxLength) {
        // Starts as valid, and each branch can only change it to "01", "02" or "03", so a branch
        // that finds nothing wrong leaves "00".
        String valid = "00";
        try {
            // Emptiness is checked before the type, so null or "" gives "01" for every type, even
            // an unknown one.
            if (value == null || value.equals("")) {
                valid = "01";
            } else {


                // A null validation code throws here, and the outer catch turns that into "03".
                if (validation.equals(Validation.NAME)) {
                    Pattern pattern = Pattern.compile(NAME_PATTERN);
                    // The length bounds apply only in this branch and are checked before the
                    // pattern. With minLength 2, "A" returns "02" without reaching the regex.
                    if (minLength != null && value.length() < minLength) {
                        valid = "02";
                        return valid;
                    }
                    if (maxLength != null && value.length() > maxLength) {
                        valid = "02";
                        return valid;
                    }

                    if (!pattern.matcher(value).matches())
                        valid = "02";
                } else if (validation.equals(Validation.EMAIL)) {
                    // Uses the platform's EMAIL_ADDRESS pattern, the same one isEmailValid uses.
                    if (!Patterns.EMAIL_ADDRESS.matcher(value).matches()) {
                        valid = "02";
                    }
                } else if (validation.equals(Validation.AMOUNT)) {
                    try {
                        // Any number Double.valueOf accepts passes, including "1e3", but not "NaN"
                        // or "Infinity". A parse exception is mapped to "02".
                        Double amount = Double.valueOf(value);
                        if (amount.isNaN() || amount.isInfinite())
                            valid = "02";
                    } catch (Exception e) {
                        valid = "02";
                    }
                } else if (validation.equals(Validation.PIN)) {
                    Pattern pattern = Pattern.compile(PIN_PATTERN);

                    if (!pattern.matcher(value).matches()) {
                        valid = "02";
                    }

                } else if (validation.equals(Validation.PASSWORD)) {
                    Pattern pattern = Pattern.compile(PASSWORD_PATTERN);
                    if (!pattern.matcher(value).matches()) {
                        valid = "02";
                    }
                } else if (validation.equals(Validation.BIRTHDATE)) {
                    // Only the shape of the text is matched; nothing is parsed, so the date need
                    // not exist or lie in the past.
                    Pattern pattern = Pattern.compile(DATE_PATTERN);
                    if (!pattern.matcher(value).matches()) {
                        valid = "02";
                    }

                } else if (validation.equals(Validation.MOBILE_NO)) {
                    // Digits only, and at least eight of them. "08123456" passes, "+6281234" fails
                    // on the plus sign, and "1234567" fails on length.
                    Pattern pattern = Pattern.compile(DIGITS_PATTERN);
                    if (!pattern.matcher(value).matches() || value.length() < 8) {
                        valid = "02";
                    }
                } else if (validation.equals(Validation.CHECK_NULL_OR_EMPTY)) {
                    // Two fixed placeholder labels from selection lists count as empty ("01"). Any
                    // other text passes, since this branch has no pattern.
                    if (value.equals("-- Pilih Type Identitas --") || value.equals("-- Pilih Level Pendidikan --")) {
                        valid = "01";
                    }
                } else if (validation.equals(Validation.NUMERIC)) {
                    Pattern pattern = Pattern.compile(NUMERIC_PATTERN);
                    if (!pattern.matcher(value).matches()) {
                        valid = "02";
                    }

                } else {
                    // A code with no branch, for example 'Z', gives "03".
                    valid = "03";
                }

            }
        } catch (Exception ex) {
            // Any exception thrown by a branch is printed and mapped to "03".
            ex.printStackTrace();
            valid = "03";
        }
        return valid;
    }

    /**
     * Formats with at most two fraction digits, none forced, using DecimalFormat's default
     * half-even rounding. So 1234567.891 becomes "1.234.567,89" and 1000 becomes "1.000".
     */
    public static String formatAmount(BigDecimal amount) {
        // decimal separator must be ",", group separator must be "."
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
        symbols.setDecimalSeparator(',');
        symbols.setGroupingSeparator('.');

        // The grouping size comes from the last group in the pattern, which is three digits; the
        // extra separators change nothing.
        String pattern = "#,###,###.##";
        DecimalFormat decimalFormat = new DecimalFormat(pattern, symbols);

        return decimalFormat.format(amount);

    }


    /**
     * Encrypts the text's bytes with RSA-OAEP (SHA-1, MGF1) through the Bouncy Castle provider and
     * returns Base64 text, or null if any step fails. OAEP limits input to the key size in bytes
     * minus 42, for example 214 bytes for a 2048-bit key. Longer text fails in doFinal and gives
     * null.
     */
    public static String encryptRsa(String plainText, String publicKey) {
        // Registration only takes effect on the first call; addProvider leaves an already
        // installed provider in place and returns -1.
        Security.addProvider(new BouncyCastleProvider());
        try {
            // getBytes() uses the platform default charset, which is UTF-8 on Android.
            byte[] byteText = plainText.getBytes();
            PublicKey pub;
            // A null or empty key argument selects the built-in default key. Any other value must
            // be Base64 of an X.509-encoded key, as parsePublicKey expects.
            if ((publicKey == null) || publicKey.isEmpty() || (publicKey.equals("")) || (publicKey.equalsIgnoreCase(""))) {
                pub = parsePublicKey("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAiDTfzzozPLtSRyCTX5i5S019PDUPuKL6sYEfKeZTRCYtG3cwD198mbIFHlzJIPeZeIIygv1sjZTKoXXJunC0ZK5jt/WRLmt5CW1tgocaYS3UxT7w1002ayVwYkFHCd2zMAFTrNlqgOtlTHvz4fcWcZVuwsBQ1OjsrOYjuT/fUM/3j5qCWpZpotuwlfiYO6nTEdsR7zC/qiEW5K5nrMMPAUVIwabvK+dFZjAMipxxydCavbKChb3nqAnxyAv7hRp4uz3EU4Pg+dGxeLxKJeV3ANHJnrsb26ZeUR3KfR9iekJLrjfRoRt7o2t1BB2O1kWl28N9GuO0GKaVYBdULG1tDQIDAQAB");
            } else {
                pub = parsePublicKey(publicKey);
            }

            // The "BC" provider name only resolves because the provider was registered above, so
            // registration must come first.
            Cipher cipher = Cipher.getInstance("RSA/None/OAEPWithSHA1AndMGF1Padding", "BC");

            cipher.init(Cipher.ENCRYPT_MODE, pub);
            byte[] cipherText = cipher.doFinal(byteText);
            return Base64Encoder.encode(cipherText);
        } catch (Exception e) {
            // Errors are only printed, so callers must handle a null result.
            System.out.println("Error: " + e.getMessage());
        }
        return null;
    }

    /**
     * Returns the SHA-1 digest as 40 lowercase hex characters via toHex, or "" if hashing throws.
     */
    public static String sha1Hex(String toHash) {
        String hash = "";
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-1");
            // ISO-8859-1 gives one byte per character, so toHash.length() equals the byte count.
            // Characters outside that charset become '?' before hashing.
            md.update(toHash.getBytes("iso-8859-1"), 0, toHash.length());
            byte[] sha1hash = md.digest();
            hash = toHex(sha1hash);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return hash;
    }
    /**
     * For one-character boxes: pressing delete while current holds exactly one character keeps
     * focus there, so that character is removed. In any other state, such as empty, delete moves
     * focus to previous.
     */
    public static void bindBackspaceFocus(final EditText current, final EditText previous) {
        current.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (current.length() == 1) {
                    if (keyCode == KeyEvent.KEYCODE_DEL) {
                        current.requestFocus();
                    }

                } else {
                    if (keyCode == KeyEvent.KEYCODE_DEL) {
                        previous.requestFocus();
                    }
                }
                // Returning false lets the key event continue to default handling. The action is
                // not checked, so both key down and key up run this code.
                return false;
            }

        });
    }

    /**
     * Moves focus to next as soon as current holds exactly one character. Paired with
     * bindBackspaceFocus, this chains boxes forward on typing and backward on delete.
     */
    public static void bindAutoAdvance(final EditText current, final EditText next) {
        current.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                // Checked after every change, so pasting two characters at once leaves focus where
                // it is.
                if (current.length() == 1)
                    next.requestFocus();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }
        });
    }


    /**
     * Shows a non-cancelable language picker on a transparent background. Picking either language
     * resets the session, stores the choice and opens the login form. The select button opens the
     * form without changing anything.
     */
    public static void showLanguageDialog(final Context context) {

        AlertDialog.Builder alertDialogBuilder2 = new AlertDialog.Builder(context, R.style.MyAlertDialogStyle);
        alertDialogBuilder2.setCancelable(false);
        // The cast requires an Activity context; any other Context throws ClassCastException.
        LayoutInflater inflaterx = ((Activity) context).getLayoutInflater();
        View viewx = inflaterx.inflate(R.layout.layout_dialog_bilingual, null);
        final Button btnSelect = (Button) viewx.findViewById(R.id.button7);
        final ImageView selected1 = (ImageView) viewx.findViewById(R.id.imageView_bilingual_selected1);
        final ImageView selected2 = (ImageView) viewx.findViewById(R.id.imageView_bilingual_selected2);
        final ImageView unselected1 = (ImageView) viewx.findViewById(R.id.imageView_bilingual_unselected1);
        final ImageView unselected2 = (ImageView) viewx.findViewById(R.id.imageView_bilingual_unselected2);
        final AlertDialog dialog2 = alertDialogBuilder2.create();
        dialog2.setView(viewx);
        dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog2.show();
        final SharedPreferences prefs_setting = new SessionManager(context).getPreferences();
        // A stored "en" marks the first option as selected and "tl" the second. Any other value,
        // including the "" default, keeps the layout's initial visibility.
        String rootlang = prefs_setting.getString("tl", "");
        if (rootlang.equals("en")) {
            selected2.setVisibility(View.GONE);
            unselected1.setVisibility(View.GONE);
            unselected2.setVisibility(View.VISIBLE);
            selected1.setVisibility(View.VISIBLE);
        } else if (rootlang.equals("tl")) {
            selected2.setVisibility(View.VISIBLE);
            unselected1.setVisibility(View.VISIBLE);
            unselected2.setVisibility(View.GONE);
            selected1.setVisibility(View.GONE);
        }
        unselected1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                selected2.setVisibility(View.GONE);
                unselected1.setVisibility(View.GONE);
                unselected2.setVisibility(View.VISIBLE);
                selected1.setVisibility(View.VISIBLE);

                SessionManager session;
                // clear() runs before setLanguage on a new SessionManager, so the new language is
                // written after the wipe and is not removed by it.
                session = new SessionManager(context);
                session.clear();

                session = new SessionManager(context);
                session.setLanguage("en");


                // Choosing a language closes the dialog and goes straight to the login form.
                dialog2.dismiss();
                Intent intent = new Intent(context, LoginHPForm.class);
                context.startActivity(intent);


            }
        });
        // Mirror of the handler above for the second option, storing "tl" and showing the opposite
        // icons.
        unselected2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                selected2.setVisibility(View.VISIBLE);
                unselected1.setVisibility(View.VISIBLE);
                unselected2.setVisibility(View.GONE);
                selected1.setVisibility(View.GONE);

                SessionManager session;
                session = new SessionManager(context);
                session.clear();

                session = new SessionManager(context);
                session.setLanguage("tl");

                dialog2.dismiss();
                Intent intent = new Intent(context, LoginHPForm.class);
                context.startActivity(intent);


            }
        });
        // Keeps whatever language is already stored; nothing is cleared or written.
        btnSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog2.dismiss();
                Intent intent = new Intent(context, LoginHPForm.class);
                context.startActivity(intent);
            }
        });

    }




    /**
     * Non-cancelable failure notice whose only button dismisses it. It needs an Activity context
     * for the cast.
     */
    public static void showResetPinFailedDialog(final Context context) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context, R.style.MyAlertDialogStyle);
        alertDialogBuilder.setCancelable(false);
        LayoutInflater inflater = ((Activity) context).getLayoutInflater();
        View view = inflater.inflate(R.layout.alert_failed_resetpin, null);
        final Button btnCancel = (Button) view.findViewById(R.id.btn_ied_failed);
        final AlertDialog dialog = alertDialogBuilder.create();
        dialog.setView(view);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        btnCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dialog.dismiss();

            }
        });
    }

    public static void showResetPinSuccessDialog(final Context context) {
        SharedPreferences prefs_pin = new SessionManager(
                context).getPreferences();
        String isloginid = prefs_pin.getString("loginid", "");
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context, R.style.MyAlertDialogStyle);
        alertDialogBuilder.setCancelable(false);
        LayoutInflater inflater = ((Activity) context).getLayoutInflater();
        View view = inflater.inflate(R.layout.alert_success_resetpin, null);
        final Button btnLogin = (Button) view.findViewById(R.id.btn_ied_login);
        final AlertDialog dialog = alertDialogBuilder.create();
        dialog.setView(view);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        btnLogin.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Starts the PIN login screen before dismissing. The calling activity is not
                // finished.
                Intent mIntent = new Intent(context, PinLogin.class);
                context.startActivity(mIntent);
                dialog.dismiss();

            }
        });


    }

    /**
     * Shows the stored login id and asks for confirmation. Cancel closes the dialog; submit opens
     * DatePickerActivity and leaves the dialog open.
     */
    public static void showForgotPinDialog(final Context context) {
        SharedPreferences prefs = new SessionManager(
                context).getPreferences();
        String loginid = prefs.getString("loginid", "");
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context, R.style.MyAlertDialogStyle);
        alertDialogBuilder.setCancelable(false);
        LayoutInflater inflater = ((Activity) context).getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_forgot_pin, null);
        TextView noHp = (TextView) view.findViewById(R.id.textView11);
        // With no stored loginid the "" default applies, so only "+" is shown.
        noHp.setText("+"+loginid);
        final Button btnCancel = (Button) view.findViewById(R.id.btn_ied_cancel);
        final Button btnSubmit = (Button) view.findViewById(R.id.btn_ied_submit);
        final AlertDialog dialog = alertDialogBuilder.create();
        dialog.setView(view);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        btnCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dialog.cancel();

            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent mIntent = new Intent(context, DatePickerActivity.class);
                context.startActivity(mIntent);

            }
        });

    }

    /**
     * Sets the typeface from the asset at fontPath on every TextView in the tree, recursing
     * through ViewGroups. Button and EditText extend TextView and are included. A new Typeface is
     * created for each text view.
     */
    public static void applyFont(final Context context, final View view, final String fontPath) {
        try {
            if (view instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) view;
                for (int i = 0; i < vg.getChildCount(); i++) {
                    View child = vg.getChildAt(i);
                    // Each recursive call has its own catch, so a failing child is logged and its
                    // siblings still get the font.
                    applyFont(context, child, fontPath);
                }
            } else if (view instanceof TextView) {
                ((TextView) view).setTypeface(Typeface.createFromAsset(context.getAssets(), fontPath));
            }
        } catch (Exception e) {
            // Errors are logged and swallowed, and the failing view keeps its current typeface.
            Log.e("Font Apply", String.format("Error occured when trying to apply %s font for %s view", fontPath, view));
            e.printStackTrace();
        }
    }

    /**
     * Of the views passed, only txtForgot is recolored, to a mid gray.
     */
    public static void setGrayTextColor(final Context context,TextView txtHp, RelativeLayout btnHp,
                                         TextView txtReg, TextView txtForgot){
        txtForgot.setTextColor(Color.parseColor("#a6a6a6"));
    }

    /**
     * Writes two lowercase hex digits per byte, high nibble first: {0x0A, (byte) 0xFF} gives
     * "0aff", and an empty array gives "".
     */
    public static String toHex(byte[] buf) {
        final char[] hexChar = new char[]{'0', '1', '2', '3', '4', '5', '6', '7',
                '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        StringBuffer result = new StringBuffer();
        int high;
        int low;
        for (int i = 0; i < buf.length; i++) {
            // The shift sign-extends negative bytes, so the mask keeps only the low four bits:
            // (byte) 0xFF >>> 4 is a large int that masks to 15, giving 'f'.
            high = ((buf[i] >>> 4) & 0x0f);
            low = (buf[i] & 0x0f);

            result.append(hexChar[high]);
            result.append(hexChar[low]);
        }
        return result.toString();
    }

    /**
     * Writes an empty string to name + ".dat", which loadObject then reads back as null.
     */
    public static void clearStored(String datFileName, Context context) {
        FileStore.writeFile(context, "", datFileName + ".dat");
    }

    /**
     * Decodes the Base64 text into an X.509 SubjectPublicKeyInfo encoding and builds an RSA
     * PublicKey from it. A spec the factory rejects is printed and yields null.
     */
    public static PublicKey parsePublicKey(String publicKey) {

        byte[] byteKey = Base64Decoder.decode(publicKey);


        X509EncodedKeySpec x509publicKey = new X509EncodedKeySpec(
                byteKey);

        KeyFactory kf = null;
        try {
            kf = KeyFactory.getInstance("RSA");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }


        try {
            return kf.generatePublic(x509publicKey);
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Null gives false instead of throwing. Otherwise it applies the same platform pattern as the
     * EMAIL validation.
     */
    public static boolean isEmailValid(CharSequence email) {
        if (email == null) {
            return false;
        } else {
            return android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches();
        }
    }

    /**
     * True when no character falls outside '0'-'9': "123" is true, "12a" is false, and "" is true
     * because there is nothing to reject.
     */
    public static boolean isNumeric(String someString) {
        return !Pattern.compile(".*[^0-9].*").matcher(someString).matches();
    }

    /**
     * Parses a JSON object into a map. With Gson's default Object mapping, nested objects become
     * maps and all numbers become Doubles, so {"n":1} gives n = 1.0.
     */
    public static Map<String, Object> parseJsonMap(String json) {
        Map<String, Object> jsonMap = new HashMap<String, Object>();

        try {
            Gson jsonMapper = new Gson();
            java.lang.reflect.Type type = new TypeToken<Map<String, Object>>() {
            }.getType();
            jsonMap = jsonMapper.fromJson(json, type);

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // On a parse error, the empty map created above is returned unchanged.
        return jsonMap;
    }

    public static Object loadObject(String datFileName, Context context) {

        String serialized = FileStore.readFile(context, datFileName + ".dat");
        // A missing (null) or empty file gives null without calling deserialize.
        return serialized == null || serialized.equalsIgnoreCase("") ? null
                : FileStore.deserialize(serialized);

    }

    /**
     * Serializes obj through FileStore and writes the result to name + ".dat".
     */
    public static void saveObject(String datFileName, Context context,
                                  Object obj) {

        String serialized = FileStore.serialize(obj);

        // A null or empty serialization is stored as "", the same state clearStored leaves, so
        // loadObject returns null for it.
        if (serialized == null || serialized.equalsIgnoreCase(""))
            FileStore.writeFile(context, "", datFileName + ".dat");
        else
            FileStore.writeFile(context, serialized, datFileName + ".dat");

    }


    /**
     * Single-button alert. "OK" goes in as the negative label but with no negative listener, so
     * only the default positive "OK" button appears.
     */
    public static void showAlert(final Context context, Boolean cancellable,
                                 String description, String title) {
        showAlertWithButtons(context, cancellable, description, title, null,
                null, "OK", null);

    }

    /**
     * Builds an alert with a title and an HTML body from a custom layout. The positive button
     * always appears, labeled "OK" when no label is given. The negative button appears only when
     * its listener is non-null.
     */
    public static void showAlertWithButtons(final Context context,
                                            Boolean cancellable, String description, String title,
                                            String positiveButtonLabel,
                                            android.content.DialogInterface.OnClickListener OnPositiveButtonClick,
                                            String negativeButtonLabel,
                                            android.content.DialogInterface.OnClickListener OnNegativeButtonClick) {

        // The appended line break and non-breaking space add a blank line under the body text.
        String msg = description + "<br> &nbsp";

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context, R.style.MyAlertDialogStyle);

        LayoutInflater inflater = ((Activity) context).getLayoutInflater();
        View view = inflater.inflate(R.layout.alertdialog_body_new, null);
        applyFont(context, view.findViewById(R.id.tvAlertBody), "fonts/dokuregular.ttf");
        applyFont(context, view.findViewById(R.id.txt_title), "fonts/dokuregular.ttf");
        TextView txt_title = (TextView) view.findViewById(R.id.txt_title);
        txt_title.setText(title);
        ImageView img_title = (ImageView) view.findViewById(R.id.icon_close);
        img_title.setVisibility(View.GONE);
        TextView tvAlertBody = (TextView) view.findViewById(R.id.tvAlertBody);
        // Html.fromHtml treats the description as markup, so tags in it are rendered rather than
        // shown. Null or empty text shows a fixed generic error message instead.
        tvAlertBody.setText(Html.fromHtml((description == null || description.equals("")) ? "Unexpected Error, please contact our customer service.!"
                : msg));
        alertDialog.setView(view);

        if (OnPositiveButtonClick != null)
            alertDialog.setPositiveButton((positiveButtonLabel == null ? "OK"
                    : positiveButtonLabel), OnPositiveButtonClick);
        else
            alertDialog.setPositiveButton((positiveButtonLabel == null ? "OK"
                    : positiveButtonLabel), new DialogInterface.OnClickListener() {

                // A no-op listener still produces a button, and the dialog closes on its click by
                // default.
                public void onClick(DialogInterface dialog, int which) {

                }
            });

        if (OnNegativeButtonClick != null)
            alertDialog.setNegativeButton((negativeButtonLabel == null ? "Cancel"
                    : negativeButtonLabel), OnNegativeButtonClick);

        AlertDialog alertOk = alertDialog.create();
        alertOk.setView(view);


        alertOk.show();

        // Dialog buttons exist only after the dialog is shown, so the font is set after show().
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            Button buttonOk = alertOk.getButton(DialogInterface.BUTTON_POSITIVE);
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/dokuregular.ttf");
            buttonOk.setTypeface(typeface);

            Button buttonCancel = alertOk.getButton(DialogInterface.BUTTON_NEGATIVE);
            buttonCancel.setTypeface(typeface);
        }

    }

    /**
     * Cancellable shortcut to showAlert; note that the message comes before the title here.
     */
    public static void showOkAlert(Context context, String message, String title) {
        showAlert(context, true, message, title);
    }

    /**
     * Null or empty messages fall back to the generic error text, and the toast is centered on
     * screen.
     */
    public static void showToast(final Context context, String message) {
        Toast toast = Toast.makeText(context,
                (message == null || message.equals("")) ? "Unexpected Error, please contact our customer service.!"
                        : message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER | Gravity.CENTER_HORIZONTAL, 0, 0);
        toast.show();

    }


    /**
     * Non-cancelable notice that the session has ended. Its only button signs the user out and
     * returns to the login form.
     */
    public static void showSessionExpiredDialog(final Context context) {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context, R.style.MyAlertDialogStyle);
        alertDialog.setCancelable(false);
        LayoutInflater inflater = ((Activity) context).getLayoutInflater();
        View view = inflater.inflate(R.layout.alertdialog_body_new, null);

        applyFont(context, view.findViewById(R.id.tvAlertBody), "fonts/dokuregular.ttf");
        applyFont(context, view.findViewById(R.id.txt_title), "fonts/dokuregular.ttf");

        TextView txt_title = (TextView) view.findViewById(R.id.txt_title);
        txt_title.setText("Sesaun Remata");
        ImageView img_title = (ImageView) view.findViewById(R.id.icon_close);
        img_title.setVisibility(View.GONE);


        TextView tvAlertTittle = (TextView) view.findViewById(R.id.tvAlertBody);
        tvAlertTittle.setText(Html.fromHtml("Sesaun Remata, Favor login fila fali.!"));

        alertDialog.setView(view);

        alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                ProgressDialog mDialog = ProgressDialog.show(context,
                        "Sign Out", "Clear Cache...");


                // Empties two stored .dat files, so loadObject returns null for them afterwards.
                CommonUtils.clearStored("showwverLay", context);
                CommonUtils.clearStored("getversionApp", context);

                // commit() writes synchronously, so the "logged" flag is removed before the login
                // form starts.
                SharedPreferences preferences = context.getSharedPreferences("LoginPrefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = preferences.edit();
                edit.remove("logged");
                edit.commit();
                context.startActivity(new Intent(context,
                        LoginHPForm.class));
                ((Activity) context).finish();
                // Besides the context activity, it also finishes the activity recorded in
                // WalletBaseActivity.currentActivity, if there is one.
                if (WalletBaseActivity.currentActivity != null) WalletBaseActivity.currentActivity.finish();
                mDialog.dismiss();

            }
        });


        AlertDialog alertOk = alertDialog.create();
        alertOk.setView(view);


        alertOk.show();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            Button buttonOk = alertOk.getButton(DialogInterface.BUTTON_POSITIVE);
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/dokuregular.ttf");
            buttonOk.setTypeface(typeface);

            Button buttonCancel = alertOk.getButton(DialogInterface.BUTTON_NEGATIVE);
            buttonCancel.setTypeface(typeface);
        }



    }
    /**
     * Uses the default dialog style. Its button places a new CompleteProfileFragment in main_frame
     * with tag "TAG_FRAGMENT". The caller's transaction is committed inside the click, so it must
     * be a fresh, uncommitted one.
     */
    public static void showCompleteProfileDialog(final Activity context,final FragmentTransaction fragmentTrans) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        LayoutInflater inflater = context.getLayoutInflater();
        View view = inflater.inflate(R.layout.alert_kyc, null);

        alertDialog.setPositiveButton("Kompleta Perfil", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                CompleteProfileFragment fragment = new CompleteProfileFragment();
                fragmentTrans.replace(R.id.main_frame, fragment, "TAG_FRAGMENT");
                fragmentTrans.commit();
            }
        });
        AlertDialog alertOk = alertDialog.create();
        alertOk.setView(view);
        alertOk.show();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            Button buttonOk = alertOk.getButton(DialogInterface.BUTTON_POSITIVE);
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/dokuregular.ttf");
            buttonOk.setTypeface(typeface);

            buttonOk.setTextColor(context.getResources().getColor(R.color.btn_primary_color));
        }

    }

    /**
     * Fills the layout with fixed contact texts and the given message, and wires the caller's
     * listeners to the phone and email rows. The dialog has no buttons and stays cancelable by
     * default.
     */
    public static void showProcessKycDialog(final Activity context, FragmentTransaction fragmentTrans,String processKycMessage,
                                            android.view.View.OnClickListener onClickTel,View.OnClickListener onClickEmail){
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        LayoutInflater inflater = context.getLayoutInflater();
        View view = inflater.inflate(R.layout.alert_process_kyc, null);
        RelativeLayout btnTelp = (RelativeLayout)view.findViewById(R.id.btn_telp);
        RelativeLayout btnEmail = (RelativeLayout)view.findViewById(R.id.btn_email);
        TextView emaildoku = (TextView)view.findViewById(R.id.emaildoku);
        TextView Telpdoku = (TextView)view.findViewById(R.id.notel);
        emaildoku.setText("support@wallet.example");
        Telpdoku.setText("123");
        btnTelp.setOnClickListener(onClickTel);
        btnEmail.setOnClickListener(onClickEmail);
        TextView text_content = (TextView)view.findViewById(R.id.text_content);
        text_content.setText(processKycMessage);
        final AlertDialog alertOk = alertDialog.create();
        alertOk.setView(view);
        alertOk.show();


    }


}
