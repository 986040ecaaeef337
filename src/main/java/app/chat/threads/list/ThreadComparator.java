/*
 * Orders chat-list entries for sorting: ModelStub entries come first, then PreferenceHolder
 * entries, then ConversationItem objects ranked by a fixed set of pinned jids and finally by the
 * packet id of their cached message, highest first. The pinned order is the jid given at
 * construction, then the pay-help service name from XMPPManager, then, only for anchor users, the
 * session's manager jid.
 */
package app.chat.threads.list;

import app.account.SessionManager;
import chat.model.ConversationItem;
import chat.model.ModelStub;
import chat.model.PreferenceHolder;

import android.text.TextUtils;

import co.weldania.xmpp.XMPPManager;

import java.util.Comparator;

public final class ThreadComparator implements Comparator<Object> {

    /**
     * Jid that sorts ahead of every other ConversationItem; it is matched with TextUtils.equals,
     * so a null id matches only a null jid.
     */
    public final String priorityId;

    public ThreadComparator(String priorityId) {
        this.priorityId = priorityId;
    }

    @Override
    public int compare(Object o1, Object o2) {
        if (o1 instanceof ModelStub) {
            return -1;
        }
        if (o2 instanceof ModelStub) {
            return 1;
        }
        if (o1 instanceof PreferenceHolder) {
            return -1;
        }
        if (o2 instanceof PreferenceHolder) {
            return 1;
        }

        // Priority and service conversations first, then newest message first
        ConversationItem f = (ConversationItem) o1;
        ConversationItem s = (ConversationItem) o2;
        if (TextUtils.equals(f.jid, priorityId)) return -1;
        if (TextUtils.equals(s.jid, priorityId)) return 1;
        if (TextUtils.equals(f.jid, XMPPManager.shared().getPayHelpServiceName()))
            return TextUtils.equals(s.jid, f.jid) ? 0 : -1;
        if (TextUtils.equals(s.jid, XMPPManager.shared().getPayHelpServiceName())) return 1;
        if (SessionManager.isCurrentUserAnchor() && TextUtils.equals(f.jid, SessionManager.getInstance().getManagerJid()))
            return TextUtils.equals(priorityId, s.jid) ? 1 : -1;
        if (SessionManager.isCurrentUserAnchor() && TextUtils.equals(s.jid, SessionManager.getInstance().getManagerJid()))
            return TextUtils.equals(priorityId, f.jid) ? -1 : 1;

        // Items without a cached message rank as if their packet id were 1000. The order is
        // descending: ids 5 and 9 give dif 4, so the item with 9 sorts first.
        long ff = f.cachedMessage != null ? f.cachedMessage.packetId : 1000;
        long ss = s.cachedMessage != null ? s.cachedMessage.packetId : 1000;
        long dif = ss - ff;
        return (dif > 0) ? 1 : (dif < 0) ? -1 : 0;
    }
}
