/*
 * FutureTask that reports a failed job before recording the failure. It hands the throwable to the
 * owning service's uncaught-exception handler, or logs it under "GAv4" when no handler is set.
 */
package unnamed;

import android.util.Log;

import java.util.concurrent.FutureTask;

public final class MeasurementFutureTask extends FutureTask {
  public MeasurementService.ExecutorTask owner;

  public MeasurementFutureTask(MeasurementService.ExecutorTask task, Runnable event, Object value) {
    super(event, value);
    this.owner = task;
  }

  @Override // java.util.concurrent.FutureTask
  public final void setException(Throwable e) {
    Thread.UncaughtExceptionHandler handler = MeasurementService.getUncaughtExceptionHandler(this.owner.this$0);
    if (handler != null) {
      handler.uncaughtException(Thread.currentThread(), e);
    } else if (Log.isLoggable("GAv4", Log.ERROR)) {
      String error = String.valueOf(e);
      // The capacity is the error text's length plus 37, which is exactly the length of the
      // "MeasurementExecutor: job failed with " prefix.
      Log.e("GAv4", new StringBuilder(String.valueOf(error).length() + 37).append("MeasurementExecutor: job failed with ").append(error).toString());
    }
    super.setException(e);
  }
}
