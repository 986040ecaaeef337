/*
 * An empty interface that declares no members.
 */
package chat.service2;

public interface ResponseMarker {
}
