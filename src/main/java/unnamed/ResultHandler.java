package unnamed;

/**
 * Combines {@link VarargFunction} and {@link ResultFunction} for the same type.
 *
 * @see VarargFunction
 * @see ResultFunction
 */
public interface ResultHandler<R>
        extends VarargFunction<R>, ResultFunction<R> {
}
