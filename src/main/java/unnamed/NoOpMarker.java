package unnamed;

/**
 * Marker for an implementation that does nothing.
 */
public interface NoOpMarker {
}
