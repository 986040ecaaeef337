/*
 * An empty interface that declares no operations.
 */
package chat.service2;

public interface Promise {
}
