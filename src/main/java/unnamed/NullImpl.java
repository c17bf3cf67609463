/*
 * Final class with no members that implements the NoOpMarker interface.
 */
package unnamed;

public final class NullImpl implements NoOpMarker {
}
