/*
 * An empty interface that carries no methods.
 */
package chat.service2;

public interface InfoMarker {
}
