// Stands in for the Fotoapparat camera library, which no registry serves.
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Selectors of the exposure compensation index, out of the range the camera supports.
 */
public final class ExposureSelectors {

    private ExposureSelectors() {
    }

    /** No compensation: the camera's automatic exposure as it is. */
    public static Function1<Iterable<? extends Integer>, Integer> auto() {
        return SelectorCombiner.create(0);
    }
}
