package unnamed;

/**
 * A function which accepts 9 arguments and returns a value of type {@code R}
 *
 * @param <P1> the first argument
 * @param <P2> the second argument
 * @param <P3> the third argument
 * @param <P4> the fourth argument
 * @param <P5> the fifth argument
 * @param <P6> the sixth argument
 * @param <P7> the seventh argument
 * @param <P8> the eighth argument
 * @param <P9> the ninth argument
 * @param <R> the return type
 */
public interface NineArgFunction<P1, P2, P3, P4, P5, P6, P7, P8, P9, R>
        extends ResultFunction<R> {

}
