// Stands in for the Fotoapparat camera library, which no registry serves.
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Selectors of a size out of those a camera supports.
 */
public final class PreviewSizeSelectors {

    private PreviewSizeSelectors() {
    }

    /** The size with the most pixels. */
    public static Function1<Iterable<? extends PreviewResolution>, PreviewResolution> maxSize() {
        return sizes -> {
            PreviewResolution largest = null;
            for (PreviewResolution size : sizes) {
                if (largest == null || (long) size.width * size.height > (long) largest.width * largest.height) {
                    largest = size;
                }
            }
            return largest;
        };
    }
}
