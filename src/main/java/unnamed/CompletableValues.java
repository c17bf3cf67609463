package unnamed;

/**
 * Makes completable values.
 */
public final class CompletableValues {

    private CompletableValues() {
    }

    /**
     * A new completable value, made a child of parent unless bit 1 of defaultsMask asks for the
     * default, no parent.
     */
    public static <T> CompletableValue<T> createDefault(CompletableValue<?> parent, int defaultsMask, Object marker) {
        CompletableValue<T> value = new CompletableValue<>();
        if ((defaultsMask & 1) == 0 && parent != null) {
            parent.attachChild(value);
        }
        return value;
    }
}
