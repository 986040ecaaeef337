/*
 * Marker type with no members; TransportFactoryImpl holds one as its runtime.
 */
package transport;

public interface TransportRuntime {
}
