package unnamed;

import java.util.Iterator;

public class SequenceUtils extends SequenceBase {
    public static final <T> Iterable<T> asIterable(final Sequence<? extends T> sequence) {
        Preconditions.checkNotNull(sequence, "$receiver");
        final class SequenceIterable implements Iterable<T>, MappedMarker {
            @Override
            public Iterator<T> iterator() {
                return (Iterator<T>) sequence.iterator();
            }
        }
        return new SequenceIterable();
    }
}
