package unnamed;

/**
 * Combines {@link ResultCallback2} and {@link ResultFunction} for the same type.
 *
 * @see ResultCallback2
 * @see ResultFunction
 */
public interface ResultHandler<R>
        extends ResultCallback2<R>, ResultFunction<R> {
}
