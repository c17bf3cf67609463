package unnamed;

/**
 * Work attached to a parent, cancelled when the parent fails.
 */
public interface ChildWork {
    void parentCancelled(Throwable cause);
}
