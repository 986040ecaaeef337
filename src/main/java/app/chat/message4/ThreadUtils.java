package app.chat.message4;

import android.database.Cursor;

import com.live.videochat.model.UserProfile;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.chat.message2.MessageUtils;
import chat.model2.ChatThreadItem;
import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.Message;

/** Conversation rows of the messages tab, read from the chat database. */
public final class ThreadUtils {
    private ThreadUtils() {
    }

    /**
     * Fills a conversation from a row of the thread list queries: the other user (USER_ID and
     * METADATA), the thread (THREAD_ID) and, for rows with messages, the last message (the
     * MESSAGE columns first in the row), the unread count (UNREAD) and its time (MAXDATE).
     */
    public static void populateFromCursor(Cursor cursor, ChatThreadItem item, long currentUserId, boolean withMessage) {
        item.jid = cursor.getString(cursor.getColumnIndexOrThrow("USER_ID"));
        int metadata = cursor.getColumnIndex("METADATA");
        item.profile = UserProfile.convert(item.jid, metadata >= 0 && !cursor.isNull(metadata) ? cursor.getString(metadata) : null);
        item.threadId = cursor.getLong(cursor.getColumnIndexOrThrow("THREAD_ID"));
        if (withMessage) {
            item.unreadCount = cursor.getInt(cursor.getColumnIndexOrThrow("UNREAD"));
            item.lastSeen = cursor.getLong(cursor.getColumnIndexOrThrow("MAXDATE"));
            Message message = DaoCore.daoSession.getMessageDao().readEntity(cursor, 0);
            item.lastMessage = MessageUtils.toViewModel(message);
        }
        item.refreshDerivedState();
    }

    /**
     * Newest conversation first (by the time of its last message); other rows of the list (the
     * support entry, markers) stay above the conversations.
     */
    public static void sortThreads(List<?> threads) {
        Collections.sort(threads, new Comparator<Object>() {
            @Override
            public int compare(Object a, Object b) {
                return Long.compare(time(b), time(a));
            }
        });
    }

    private static long time(Object row) {
        return row instanceof ChatThreadItem ? ((ChatThreadItem) row).lastSeen : Long.MAX_VALUE;
    }
}
