// Stands in for a GA v4 internal (the library is served by no registry).
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Dispatches measurements: keeps the listeners told of each one and the measurements done.
 */
public class AnalyticsExecutor {
    public final List<Object> listeners = new ArrayList<>();
    public final List<Task> done = new ArrayList<>();

    public static List<Object> getListeners(AnalyticsExecutor executor) {
        return executor.listeners;
    }

    public static void onTaskDone(AnalyticsExecutor executor, Task task) {
        executor.done.add(task);
    }
}
