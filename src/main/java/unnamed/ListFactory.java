package unnamed;

import java.util.ArrayList;

/**
 * Makes lists.
 */
public final class ListFactory {

    private ListFactory() {
    }

    /** A new empty, growable list. */
    public static <E> ArrayList<E> newList() {
        return new ArrayList<>();
    }
}
