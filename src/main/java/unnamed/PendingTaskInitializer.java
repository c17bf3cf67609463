/*
 * Keeps a static list of Runnables that runPendingTasks runs once, and an initializer that copies
 * a flag from the context's settings into enabled. initialize marks the instance as initialized,
 * and isInitialized reports that mark.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class PendingTaskInitializer extends BaseInitializer {
    public boolean initialized;
    public boolean enabled;
    public volatile boolean ready;

    public static List<Runnable> pendingTasks = new ArrayList<Runnable>();


    public PendingTaskInitializer(InitializerContext taskContext) {
        super(taskContext);

        new HashSet<Runnable>();
    }


    /**
     * Runs every queued task in list order while holding the class lock, then sets the list to
     * null, so any later call does nothing.
     */
    public static void runPendingTasks() {
        synchronized (PendingTaskInitializer.class) {
            if (pendingTasks != null) {
                for (Runnable task : pendingTasks) {
                    task.run();
                }
                pendingTasks = null;
            }
        }
    }


    public final boolean isReady() {
        return ready;
    }


    public final void initialize() {
        Settings settings = getTaskContext().getSettings();
        settings.refresh();
        // enabled changes only when the settings report that a flag is present; otherwise it keeps
        // its current value, false on a new instance.
        if (settings.hasFlag()) {
            setEnabled(settings.getFlag());
        }
        settings.refresh();
        this.initialized = true;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final boolean isInitialized() {
        if (this.initialized) return true;
        return false;
    }

    public final void setEnabled(final boolean enabled) {
        this.enabled = enabled;
    }
}
