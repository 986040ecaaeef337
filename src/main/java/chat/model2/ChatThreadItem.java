/*
 * Holds one chat-list row: contact jid and type, unread count, last message, profile and a lazily
 * loaded database thread, plus display fields that refreshDerivedState derives from them. Equality
 * rests on jid and type alone, so rows for the same contact compare equal whatever their counts.
 * The row also lets the presence code read its jid and swap its PresenceStatus.
 */
package chat.model2;

import util.ArrayFactory;
import android.text.TextUtils;

import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.ThreadDao;
import co.weldania.xmpp.XMPPManager;

import com.live.videochat.model.UserProfile;

import app.chat.model.ChatMessage;

import chat.status.OnlineStatusProvider;
import chat.status.PresenceStatus;

import app.chat.data.ServiceConfig;
import app.chat.data.ChatQueries;

public final class ChatThreadItem implements OnlineStatusProvider {
    public volatile String pageToken;
    public volatile boolean isVip;
    public volatile boolean isSelf;
    public volatile boolean isPayHelp;
    public volatile String badgeText;
    public volatile String label;
    public volatile String displayName;
    public String jid = null;
    public int type = 1;
    public int unreadCount = 0;
    public ChatMessage lastMessage = null;
    public UserProfile profile = null;
    public co.weldania.core.dao.Thread thread = null;
    public long threadId = -1;
    public long lastSeen = -1;
    public PresenceStatus onlineStatus = new PresenceStatus();

    public boolean checked = false;

    /**
     * Two null jids count as equal, and unreadCount, profile and every other field are ignored.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }

        ChatThreadItem item = (ChatThreadItem) o;

        if (jid != null ? !jid.equals(item.jid) : item.jid != null) {
            return false;
        }

        if (type != item.type) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = jid != null ? jid.hashCode() : 0;
        // Uses the same two fields as equals, so equal rows hash alike.
        result = 31 * result + (type != 0 ? ArrayFactory.hashOf(type) : 0);
        return result;
    }

    /**
     * Queries by threadId only while thread is null and threadId isn't -1, then caches the result;
     * a null result means the next call queries again.
     */
    public co.weldania.core.dao.Thread getThread() {
        if (thread == null && threadId != -1) {
            ChatQueries queries = ChatQueries.INSTANCE;
            ChatQueries queriesAgain = ChatQueries.INSTANCE;
            thread = DaoCore.fetchEntityWithProperty(co.weldania.core.dao.Thread.class, ThreadDao.Properties.Id, threadId);
        }

        return thread;
    }

    /**
     * Call this after changing profile, unreadCount or jid; the volatile fields make the new
     * values visible to other threads.
     */
    public synchronized void refreshDerivedState() {
        isVip = profile != null && profile.isVip();
        // 150 unread gives "99+", and 7 gives "7".
        badgeText = unreadCount > 99 ? "99+" : String.valueOf(unreadCount);
        displayName = profile != null ? profile.getName() : "";
        String hlp = ServiceConfig.shared.getXmppHelpService();
        isSelf = !TextUtils.isEmpty(hlp) && TextUtils.equals(jid, hlp);
        isPayHelp = TextUtils.equals(jid, XMPPManager.shared().getPayHelpServiceName());
    }

    @Override
    public String getJid() {
        return jid;
    }

    @Override
    public PresenceStatus getOnlineStatus() {
        return onlineStatus;
    }

    @Override
    public void setOnlineStatus(PresenceStatus status) {
        this.onlineStatus = status;
    }
}
