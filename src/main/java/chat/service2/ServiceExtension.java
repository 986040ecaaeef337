/*
 * An interface with no declared members at all.
 */
package chat.service2;

public interface ServiceExtension {
}
