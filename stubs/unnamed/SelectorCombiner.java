// Stands in for the Fotoapparat camera library, which no registry serves.
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Makes selectors: functions that pick one of the values a camera supports, or null when none fits.
 */
public final class SelectorCombiner {

    private SelectorCombiner() {
    }

    /** Picks the given value when it is among the supported ones. */
    public static <T> Function1<Iterable<? extends T>, T> create(final T value) {
        return supported -> {
            for (T candidate : supported) {
                if (candidate.equals(value)) {
                    return candidate;
                }
            }
            return null;
        };
    }

    /** The same as create. */
    public static <T> Function1<Iterable<? extends T>, T> of(T value) {
        return create(value);
    }

    /** Asks the selectors in turn and keeps the first value one of them picks. */
    @SafeVarargs
    public static <T> Function1<Iterable<? extends T>, T> combine(final Function1<Iterable<? extends T>, T>... selectors) {
        return supported -> {
            for (Function1<Iterable<? extends T>, T> selector : selectors) {
                T picked = selector.invoke(supported);
                if (picked != null) {
                    return picked;
                }
            }
            return null;
        };
    }
}
