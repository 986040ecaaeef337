/*
 * An interface with no members to implement.
 */
package chat.service2;

public interface Listener {
}
