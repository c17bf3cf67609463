package unnamed;

/**
 * Listens to a client's connection for an API used with options of type O.
 */
public interface ApiConnectionListener<O> extends ConnectionFailedListener {
}
