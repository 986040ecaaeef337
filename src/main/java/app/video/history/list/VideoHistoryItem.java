/*
 * One list row: the database record, the cached user, a vip flag set from account replies, and an
 * online status the status request may replace. The jid is read from the record and is null when
 * no record is set.
 */
package app.video.history.list;

import app.video.history.contact.Contact;
import app.video.history.contact.OnlineStatus;

import co.weldania.core.dao.User;
import co.weldania.core.dao.VideoHistoryInfo;

public class VideoHistoryItem implements Contact {

    public VideoHistoryInfo info;
    public User user;

    public boolean vip = false;

    public OnlineStatus onlineStatus = new OnlineStatus();

    @Override
    public String getJid() {
        return info != null ? info.getJId() : null;
    }

    @Override
    public OnlineStatus getOnlineStatus() {
        return onlineStatus;
    }

    @Override
    public void setOnlineStatus(OnlineStatus onlineStatus) {
        this.onlineStatus = onlineStatus;
    }
}
