/*
 * Base for nodes that keep a non-null AnalyticsExecutor, a list of items and a Task tracker
 * created and initialized during construction.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayList;
import java.util.List;

public class TaskNode<T extends TaskNode> {

    public final Task tracker;
    public final List<Object> items;
    public final AnalyticsExecutor config;

    public void onAttach(Task tracker) { throw null; }

    public TaskNode(AnalyticsExecutor config, TimeRange period) {
        Preconditions.checkNotNull(config);
        this.config = config;
        items = new ArrayList<>();
        // The Task receives this before tracker is assigned, so during initialize the node's
        // config and items are set but tracker is still null.
        Task task = new Task(this, period);
        task.initialize();
        tracker = task;
    }

    public final void notifyItems(Task tracker) { for (Object item : items) { } }

    public final AnalyticsExecutor getConfig() {
        return config; }
}
