/*
 * Reads one boolean preference when called, returning the stored value or the default, so the
 * lookup can run later or on another thread.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.concurrent.Callable;

public final class PrefBooleanCallable implements Callable {
    public SharedPreferences preferences;
    public String key;
    public Boolean defaultValue;

    public PrefBooleanCallable(SharedPreferences preferences, String key, Boolean defaultValue) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @Override
    public final Object call() throws Exception {
        // defaultValue is unboxed here, so a null default throws NullPointerException.
        return Boolean.valueOf(this.preferences.getBoolean(this.key, this.defaultValue));
    }
}
