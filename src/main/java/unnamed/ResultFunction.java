/*
 * Declares a generic interface with a type parameter R and no methods.
 */
package unnamed;

public interface ResultFunction<R> {
}
