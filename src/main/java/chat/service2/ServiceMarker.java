/*
 * An empty interface that requires nothing of implementers.
 */
package chat.service2;

public interface ServiceMarker {
}
