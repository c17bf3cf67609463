/*
 * Creates a Kotlin Pair from two values, in the given order.
 */
package unnamed;

import kotlin.Pair;

public final class PairsKt {
    public static final <A, B> Pair<A, B> pairOf(A first, B second) {
        return new Pair<>(first, second);
    }
}
