package unnamed;

import android.app.Activity;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

/**
 * Types the keys of a PIN screen's CustomKeyboardView into the EditText that has the focus in
 * the given activity. A digit key replaces the selection with its digit; the delete key is sent
 * to the field as a KEYCODE_DEL key-down event, so the field's key listener (which moves the focus
 * back between PIN boxes) sees it as it would a hardware key.
 */
public class PinKeyboardActionListener implements KeyboardView.OnKeyboardActionListener {

    private final Activity activity;

    public PinKeyboardActionListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        View focus = activity.getWindow().getDecorView().findFocus();
        if (!(focus instanceof EditText)) {
            return;
        }
        EditText field = (EditText) focus;
        if (primaryCode == Keyboard.KEYCODE_DELETE) {
            field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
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
