// Stands in for the Fotoapparat camera library, which no registry serves.
package unnamed;

import android.hardware.Camera;

import kotlin.jvm.functions.Function1;

/**
 * Selectors of the flash mode used when a picture is taken.
 */
public final class FlashSelectors {

    private FlashSelectors() {
    }

    public static Function1<Iterable<? extends String>, String> flashOn() {
        return SelectorCombiner.create(Camera.Parameters.FLASH_MODE_ON);
    }

    public static Function1<Iterable<? extends String>, String> flashAuto() {
        return SelectorCombiner.create(Camera.Parameters.FLASH_MODE_AUTO);
    }

    public static Function1<Iterable<? extends String>, String> flashOff() {
        return SelectorCombiner.create(Camera.Parameters.FLASH_MODE_OFF);
    }
}
