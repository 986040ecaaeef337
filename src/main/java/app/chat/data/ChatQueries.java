package app.chat.data;

import android.database.Cursor;

import co.weldania.core.dao.DatabaseQueries;
import co.weldania.core.dao.Thread;
import co.weldania.core.dao.User;

/**
 * Lookups in the chat database (users and threads by their jid, unread counts), through the
 * store's DatabaseQueries.
 */
public final class ChatQueries {

    public static final ChatQueries placeholder = new ChatQueries();
    public static final ChatQueries INSTANCE = placeholder;
    public static final ChatQueries Companion = placeholder;

    private ChatQueries() {
    }

    public static User fetchUserByEntityId(String entityId) {
        return DatabaseQueries.instance.fetchUser(entityId);
    }

    public static Thread fetchThreadByEntityId(String entityId) {
        return DatabaseQueries.instance.fetchThread(entityId);
    }

    /** The stored user with this jid, created (and stored) when there is none yet. */
    public static User getOrCreateUser(String entityId) {
        return DatabaseQueries.instance.getOrCreateEntity(User.class, entityId);
    }

    /** Unread messages of the thread per sender (excluding the current user). */
    public static Cursor queryUnreadSenderCount(String threadEntityId, long currentUserId) {
        return DatabaseQueries.instance.getUnreadCountBySender(threadEntityId, currentUserId);
    }
}
