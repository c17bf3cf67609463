/*
 * Single-method function interface taking any number of untyped arguments and returning R.
 */
package unnamed;

public interface VarargFunction<R> {
	R invoke(Object... args);

}
