package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Factory methods for selectors that pick a result type.
 */
public final class TransformFactoriesKt
{
    public static Function1<Iterable<? extends ResultType>, ResultType>
    firstTransform()
    {
        return SelectorCombiner.create(ResultType.First.INSTANCE);
    }

    public static Function1<Iterable<? extends ResultType>, ResultType>
    secondTransform()
    {
        return SelectorCombiner.create(ResultType.Second.INSTANCE);
    }

    public static Function1<Iterable<? extends ResultType>, ResultType>
    thirdTransform()
    {
        return SelectorCombiner.create(ResultType.Third.INSTANCE);
    }
}
