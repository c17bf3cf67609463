/*
 * Each factory returns what SelectorCombiner.create builds for one fixed LensPosition: Back,
 * External and Front in turn. The result maps the available lens positions to a single chosen one.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Factory methods for selectors that pick a lens position.
 */
public final class TransformFactoriesKt
{
    public static Function1<Iterable<? extends LensPosition>, LensPosition>
    firstTransform()
    {
        return SelectorCombiner.create(LensPosition.Back.INSTANCE);
    }

    public static Function1<Iterable<? extends LensPosition>, LensPosition>
    secondTransform()
    {
        return SelectorCombiner.create(LensPosition.External.INSTANCE);
    }

    public static Function1<Iterable<? extends LensPosition>, LensPosition>
    thirdTransform()
    {
        return SelectorCombiner.create(LensPosition.Front.INSTANCE);
    }
}
