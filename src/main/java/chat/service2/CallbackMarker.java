/*
 * An empty interface that declares no members for implementers.
 */
package chat.service2;

public interface CallbackMarker {
}
