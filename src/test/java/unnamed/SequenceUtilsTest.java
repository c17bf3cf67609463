package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.sequences.Sequence;

import org.junit.Test;

public class SequenceUtilsTest {

    @Test
    public void aSequenceIsIteratedAsAnIterable() {
        Sequence<String> sequence = () -> Arrays.asList("a", "b").iterator();
        List<String> seen = new ArrayList<>();

        for (String item : SequenceUtils.asIterable(sequence)) {
            seen.add(item);
        }

        assertEquals(Arrays.asList("a", "b"), seen);
    }
}
