/*
 * Declares no members, so implementing it adds no obligations.
 */
package chat.service2;

public interface FollowCount {
}
