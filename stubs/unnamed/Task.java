// Stands in for a GA v4 internal (the library is served by no registry).
package unnamed;

/**
 * A measurement made by a TaskNode over a time range and handled by its handler when dispatched.
 */
public class Task {
    public final TaskNode<?> node;
    public final TimeRange period;
    public Handler handler = task -> { };
    public boolean initialized;

    public Task(TaskNode<?> node, TimeRange period) {
        this.node = node;
        this.period = period;
    }

    public void initialize() {
        initialized = true;
    }

    public Handler getHandler() {
        return handler;
    }

    /** Handles a dispatched measurement. */
    public interface Handler {
        void handle(Task task);
    }
}
