/*
 * Lets presence code read an item's jid and replace its PresenceStatus.
 */
package chat.status;

public interface OnlineStatusProvider {
    String getJid();

    PresenceStatus getOnlineStatus();

    void setOnlineStatus(PresenceStatus status);
}
