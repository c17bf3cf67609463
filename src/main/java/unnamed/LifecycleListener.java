package unnamed;

/**
 * A lifecycle step waiting to be replayed: the state it belongs to and the call it makes.
 */
public interface LifecycleListener {
    int getState();

    void execute(LifecycleEvent lifecycleEvent);
}
