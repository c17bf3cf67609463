package unnamed;

/**
 * Marks the closed set of state singletons.
 */
public interface Sentinel {
}
