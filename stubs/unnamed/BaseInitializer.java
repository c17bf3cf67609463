// Stands in for a GA v4 internal (the library is served by no registry).
package unnamed;

/**
 * A component set up within an InitializerContext.
 */
public abstract class BaseInitializer {
    private final InitializerContext taskContext;

    protected BaseInitializer(InitializerContext taskContext) {
        this.taskContext = taskContext;
    }

    public InitializerContext getTaskContext() {
        return taskContext;
    }
}
