package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.Collections;

import org.junit.Test;

public class ArrayUtilsKtTest {

    @Test
    public void typedArraysAreCopiedToObjectArraysAndObjectArraysKept() {
        String[] strings = {"a", "b"};
        Object[] objects = {"a", 1};

        Object[] copy = ArrayUtilsKt.toObjectArray(strings, true);

        assertEquals(Object[].class, copy.getClass());
        assertArrayEquals(strings, copy);
        assertSame(objects, ArrayUtilsKt.toObjectArray(objects, true));
    }

    @Test
    public void singletonListHoldsTheOneElement() {
        assertEquals(Collections.singletonList("only"), ArrayUtilsKt.singletonList("only"));
    }
}
