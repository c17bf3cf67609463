/*
 * Reads one string from SharedPreferences when called, returning defaultValue if the key is
 * absent. Preferences, key and default are stored at construction, so the loader can be passed
 * around and run later, for example by an executor.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.concurrent.Callable;

/**
 * Loader implementation that loads preference string.
 */
public final class PreferenceStringLoader implements Callable
{

    // Constructors
    public PreferenceStringLoader(SharedPreferences preferences,
                                  String key,
                                  String defaultValue)
    {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @Override
    public final Object call() throws Exception
    {
        return preferences.getString(this.key, this.defaultValue);
    }

    public String key;
    public String defaultValue;
    public SharedPreferences preferences;
}
