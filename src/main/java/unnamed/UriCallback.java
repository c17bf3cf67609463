package unnamed;

/**
 * The callback a UriProvider is given.
 */
public interface UriCallback {
}
