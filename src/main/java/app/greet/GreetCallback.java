/*
 * Marker interface with no methods; GreetResponseCallback casts it to GreetResponseState.
 */
package app.greet;

public interface GreetCallback<T> {
}
