/*
 * Gives a list row a jid and an online status that can be read or replaced.
 */
package app.video.history.contact;

public interface Contact {

    String getJid();

    OnlineStatus getOnlineStatus();

    void setOnlineStatus(OnlineStatus onlineStatus);
}
