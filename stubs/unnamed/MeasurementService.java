// Stands in for a GA v4 internal (the library is served by no registry).
package unnamed;

/**
 * Runs measurement jobs; a job that fails goes to the uncaught-exception handler when one is set.
 */
public class MeasurementService {
    public Thread.UncaughtExceptionHandler uncaughtExceptionHandler;

    public static Thread.UncaughtExceptionHandler getUncaughtExceptionHandler(MeasurementService service) {
        return service.uncaughtExceptionHandler;
    }

    /** The service's executor of jobs; this$0 is the service it belongs to. */
    public static class ExecutorTask {
        public final MeasurementService this$0;

        public ExecutorTask(MeasurementService service) {
            this.this$0 = service;
        }
    }
}
