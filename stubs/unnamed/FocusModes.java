// Stands in for the Fotoapparat camera library, which no registry serves.
package unnamed;

import android.hardware.Camera;

import kotlin.jvm.functions.Function1;

/**
 * Selectors of the focus mode.
 */
public final class FocusModes {

    private FocusModes() {
    }

    /** Continuous focus for taking pictures. */
    public static Function1<Iterable<? extends String>, String> continuous() {
        return SelectorCombiner.create(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
    }
}
