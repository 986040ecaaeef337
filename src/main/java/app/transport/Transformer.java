/*
 * Single-method function that converts a value of type T into a value of type U.
 */
package app.transport;

public interface Transformer<T, U> {
    U apply(T t);
}
