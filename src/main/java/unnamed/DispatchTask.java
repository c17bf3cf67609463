/*
 * Runs a queued task on whatever thread executes it: the task's own handler does the work, the
 * dispatcher's listeners are then walked, and onTaskDone tells the dispatcher that this task has
 * finished.
 */
package unnamed;

import java.util.Iterator;

public final class DispatchTask implements Runnable {
  public Task task;
  public AnalyticsExecutor dispatcher;

  public DispatchTask(AnalyticsExecutor analyticsExecutor, Task task) {
    this.dispatcher = analyticsExecutor;
    this.task = task;
  }

  @Override
  public final void run() {
    task.getHandler().handle(task);

    Iterator it = AnalyticsExecutor.getListeners(dispatcher).iterator();
    while (it.hasNext()){
      it.next();
    }

    AnalyticsExecutor.onTaskDone(dispatcher,task);
  }
}
