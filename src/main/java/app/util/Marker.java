/*
 * Empty interface that declares no methods and can serve as a type tag.
 */
package app.util;

public interface Marker {
}
