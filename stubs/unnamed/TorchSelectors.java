// Stands in for the Fotoapparat camera library, which no registry serves.
package unnamed;

import android.hardware.Camera;

import kotlin.jvm.functions.Function1;

/**
 * Selectors of the light mode (red-eye, auto, steady torch or off). Where one of them picks a
 * supported mode it takes the place of the flash mode.
 */
public final class TorchSelectors {

    private TorchSelectors() {
    }

    public static Function1<Iterable<? extends String>, String> torchRedEye() {
        return SelectorCombiner.create(Camera.Parameters.FLASH_MODE_RED_EYE);
    }

    public static Function1<Iterable<? extends String>, String> torchAuto() {
        return SelectorCombiner.create(Camera.Parameters.FLASH_MODE_AUTO);
    }

    public static Function1<Iterable<? extends String>, String> torchOn() {
        return SelectorCombiner.create(Camera.Parameters.FLASH_MODE_TORCH);
    }

    public static Function1<Iterable<? extends String>, String> torchOff() {
        return SelectorCombiner.create(Camera.Parameters.FLASH_MODE_OFF);
    }
}
