/*
 * An empty interface with no methods or fields.
 */
package chat.service2;

public interface RequestMarker {
}
