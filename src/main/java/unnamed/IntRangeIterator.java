package unnamed;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;

/**
 * An iterator over a progression of values of type `Int`.
 * @property step the number by which the value is incremented on each step.
 */
public final class IntRangeIterator extends IntIterator
{
    /**
         * Creates a ranged iterator.
         */
    public IntRangeIterator(int start, int end, int step) {
            this.step = step;
            // Empty when start is already past end in the step's direction. A zero step divides by
            // zero below when start >= end.
            hasMore = step > 0 ? start <= end : start >= end;
            // The last value the steps reach, so a step that jumps over end still stops there.
            this.end = hasMore ? (int) (start + ((long) end - start) / step * step) : end;
            // Example: start 1, end 10, step 4 gives (10 - 1) / 4 * 4 = 8, last value 9, yielding
            // 1, 5, 9. The long cast keeps end - start from overflowing.
            next = hasMore ? start : this.end;
    }

    @Override
    public boolean hasNext() {
            return hasMore;
    }

    @Override
    public int nextInt() {
            int value = next;
            // next stays at end after the last value, so one more call throws instead of stepping
            // past.
            if (value == end) {
                if (!hasMore) throw new NoSuchElementException();
                hasMore = false;
            }
            else {
                next += step;
            }
            return value;
    }

    public final int step;
    public final int end;
    public boolean hasMore;
    public int next;
}
