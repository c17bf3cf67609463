package unnamed;

/**
 * Undoes a registration, such as a completion handler.
 */
public interface CompletionHandle {
    void dispose();
}
