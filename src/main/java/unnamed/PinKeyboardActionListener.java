package unnamed;

import android.app.Activity;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

/**
 * Types the keys of a PIN screen's CustomKeyboardView into the EditText that has the focus in
 * the given activity. A digit key inserts its digit at the cursor; the delete key is sent to the
 * field as a KEYCODE_DEL key press, so the field's key listeners (focus moves back between PIN
 * boxes) see it as they would a hardware key.
 */
public class PinKeyboardActionListener implements KeyboardView.OnKeyboardActionListener {

    private final Activity activity;

    public PinKeyboardActionListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        View focus = activity.getCurrentFocus();
        if (!(focus instanceof EditText)) {
            return;
        }
        EditText field = (EditText) focus;
        if (primaryCode == Keyboard.KEYCODE_DELETE) {
            field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
        } else if (Character.isDigit(primaryCode)) {
            int start = Math.max(field.getSelectionStart(), 0);
            int end = Math.max(field.getSelectionEnd(), 0);
            field.getText().replace(Math.min(start, end), Math.max(start, end),
                    String.valueOf((char) primaryCode));
        }
    }

    @Override
    public void onPress(int primaryCode) {
    }

    @Override
    public void onRelease(int primaryCode) {
    }

    @Override
    public void onText(CharSequence text) {
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeUp() {
    }
}
