/*
 * Builds four selector functions, each from SelectorCombiner.of given one AntiBandingMode
 * singleton; every function takes an iterable of modes and returns one mode.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class FilterFactoriesKt {
    public static final Function1<Iterable<? extends AntiBandingMode>, AntiBandingMode> forModeA() {
        return SelectorCombiner.of(AntiBandingMode.FirstMode.INSTANCE);
    }

    public static final Function1<Iterable<? extends AntiBandingMode>, AntiBandingMode> forModeB() {
        return SelectorCombiner.of(AntiBandingMode.SecondMode.INSTANCE);
    }

    public static final Function1<Iterable<? extends AntiBandingMode>, AntiBandingMode> forModeC() {
        return SelectorCombiner.of(AntiBandingMode.ThirdMode.INSTANCE);
    }

    public static final Function1<Iterable<? extends AntiBandingMode>, AntiBandingMode> forModeD() {
        return SelectorCombiner.of(AntiBandingMode.FourthMode.INSTANCE);
    }
}
