package unnamed;

/**
 * Takes any number of untyped arguments, so callers must match their count and types.
 */
public interface ResultCallback2<R> {
	R invoke(Object... args);

}
