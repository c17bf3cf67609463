// Stands in for the Fotoapparat camera library, which no registry serves.
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Photo size transformers.
 */
public final class PhotoQuality {

    private PhotoQuality() {
    }

    /** Scales width and height by the factor: 0.25 gives a quarter of each. */
    public static Function1<PreviewResolution, PreviewResolution> of(final float factor) {
        return size -> new PreviewResolution(Math.round(size.width * factor), Math.round(size.height * factor));
    }
}
