/*
 * Pairs a stored history row with its display state: a VIP flag, the chat user, and online
 * presence. As a PresenceItem, presence lookups read getJid and write setOnlineStatus; the jid
 * comes from the row and is null when there is no row.
 */
package videohistory;

import co.weldania.core.dao.User;
import co.weldania.core.dao.VideoHistoryInfo;

import presence.PresenceItem;
import chat.status.PresenceStatus;

public final class VideoHistoryItem implements PresenceItem {

    public VideoHistoryInfo videoInfo;

    public boolean isVip = false;

    public User user;

    /**
     * Starts non-null, so getOnlineStatus returns an object before any presence lookup has run.
     */
    public PresenceStatus onlineStatus = new PresenceStatus();

    @Override
    public String getJid() {
        return videoInfo != null ? videoInfo.getJId() : null;
    }

    @Override
    public PresenceStatus getOnlineStatus() {
        return onlineStatus;
    }

    @Override
    public void setOnlineStatus(PresenceStatus onlineStatus) {
        this.onlineStatus = onlineStatus;
    }
}
