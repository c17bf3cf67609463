package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class IntRangeIteratorTest {

    private static List<Integer> values(IntRangeIterator iterator) {
        List<Integer> values = new ArrayList<>();
        while (iterator.hasNext()) {
            values.add(iterator.nextInt());
        }
        return values;
    }

    @Test
    public void stepsUpOrDownToTheLastValueWithinTheEndAndStopsOnAnEmptyRange() {
        assertEquals(Arrays.asList(1, 4, 7), values(new IntRangeIterator(1, 7, 3)));
        assertEquals(Arrays.asList(6, 4, 2), values(new IntRangeIterator(6, 2, -2)));
        assertEquals(Arrays.asList(0, 2, 4), values(new IntRangeIterator(0, 5, 2)));
        assertEquals(Arrays.asList(5, 3, 1), values(new IntRangeIterator(5, 0, -2)));
        assertEquals(Arrays.asList(), values(new IntRangeIterator(5, 1, 1)));
    }
}
