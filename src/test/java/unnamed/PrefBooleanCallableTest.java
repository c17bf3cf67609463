package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrefBooleanCallableTest {
    private final SharedPreferences preferences = RuntimeEnvironment.getApplication()
            .getSharedPreferences("flags", Context.MODE_PRIVATE);

    @Test
    public void readsBooleanOrDefault() throws Exception {
        preferences.edit().putBoolean("enabled", true).apply();
        assertEquals(true, new PrefBooleanCallable(preferences, "enabled", false).call());
        assertEquals(false, new PrefBooleanCallable(preferences, "missing", false).call());
    }

    @Test
    public void preferenceStringLoaderReadsStringOrDefault() throws Exception {
        preferences.edit().putString("name", "wallet").apply();
        assertEquals("wallet", new PreferenceStringLoader(preferences, "name", "none").call());
        assertEquals("none", new PreferenceStringLoader(preferences, "missing", "none").call());
    }
}
