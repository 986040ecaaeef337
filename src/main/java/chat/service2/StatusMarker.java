/*
 * Declares no members, so it serves only as a type.
 */
package chat.service2;

public interface StatusMarker {
}
