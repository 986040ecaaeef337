/*
 * An empty interface with no methods or constants.
 */
package chat.service2;

public interface EventFilter {
}
