package unnamed;

/**
 * Represents a consumer of values.
 *
 * @param <T> the value type accepted by this consumer
 */
public interface ValueConsumer<T> {
    /**
     * Called once for each value supplied.
     */
    void accept(T value);
}
