/*
 * Adapts a Kotlin Sequence to a Java Iterable. Each iterator() call asks the sequence for a new
 * iterator, so the Iterable can be walked again only when the sequence itself allows that.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;
import kotlin.jvm.internal.markers.KMappedMarker;

public class SequenceUtils extends SequenceBase {
    public static final <T> Iterable<T> asIterable(final Sequence<? extends T> sequence) {
        Intrinsics.checkNotNull(sequence, "$receiver");
        final class SequenceIterable implements Iterable<T>, KMappedMarker {
            @Override
            public Iterator<T> iterator() {
                return (Iterator<T>) sequence.iterator();
            }
        }
        return new SequenceIterable();
    }
}
