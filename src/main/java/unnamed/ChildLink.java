package unnamed;

/**
 * The link from a parent to a child it cancels; dispose detaches the child.
 */
public interface ChildLink extends CompletionHandle {
}
