/*
 * A user's id, presence state and status message.
 */
package chat.model;

public final class PresenceInfo {
	public String statusMessage;
	public Presence presence;
	public String userId;
}
