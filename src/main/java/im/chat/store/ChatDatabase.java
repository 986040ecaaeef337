package im.chat.store;

import android.database.Cursor;

import co.weldania.core.dao.DaoCore;

/**
 * Unread-count queries over the chat tables (MESSAGE, THREAD), for the message badges and the
 * conversation list. Every query takes its values as parameters; the count column is ALLCOUNT.
 */
public class ChatDatabase {

    public static final ChatDatabase instance = new ChatDatabase();

    private static final String UNREAD = "(IS_READ IS NULL OR IS_READ = 0)";
    private static final String NOT_FROM = "(SENDER_ID IS NULL OR SENDER_ID != ?)";

    /**
     * Unread messages from others in the threads that are not deleted, leaving out the thread
     * with the given entity id (the manager's).
     */
    public Cursor getUnreadCountForPaidThreads(String excludedThreadJid, long currentUserId) {
        return DaoCore.daoSession.getDatabase().rawQuery(
                "SELECT COUNT(*) AS ALLCOUNT FROM MESSAGE WHERE " + UNREAD + " AND " + NOT_FROM
                        + " AND THREAD_ID IN (SELECT _id FROM THREAD WHERE (DELETED IS NULL OR DELETED = 0)"
                        + " AND (ENTITY_ID IS NULL OR ENTITY_ID != ?))",
                new String[]{String.valueOf(currentUserId), excludedThreadJid});
    }

    /** Unread messages from others in every thread but the one with the given entity id. */
    public Cursor getUnreadCountExcludingUser(String excludedThreadJid, long currentUserId) {
        return DaoCore.daoSession.getDatabase().rawQuery(
                "SELECT COUNT(*) AS ALLCOUNT FROM MESSAGE WHERE " + UNREAD + " AND " + NOT_FROM
                        + " AND THREAD_ID IN (SELECT _id FROM THREAD WHERE ENTITY_ID IS NULL OR ENTITY_ID != ?)",
                new String[]{String.valueOf(currentUserId), excludedThreadJid});
    }

    /** Unread messages of the thread with the given entity id. */
    public Cursor getThreadUnreadSummary(String threadJid) {
        return DaoCore.daoSession.getDatabase().rawQuery(
                "SELECT COUNT(*) AS ALLCOUNT FROM MESSAGE WHERE " + UNREAD
                        + " AND THREAD_ID IN (SELECT _id FROM THREAD WHERE ENTITY_ID = ?)",
                new String[]{threadJid});
    }

    /**
     * Up to two rows, column 0 each: the thread's unread count, then the id of its latest
     * message (no second row when the thread has no message).
     */
    public Cursor getUnreadCountBySender(long threadId) {
        String id = String.valueOf(threadId);
        return DaoCore.daoSession.getDatabase().rawQuery(
                "SELECT COUNT(*) FROM MESSAGE WHERE THREAD_ID = ? AND " + UNREAD
                        + " UNION ALL SELECT * FROM (SELECT _id FROM MESSAGE WHERE THREAD_ID = ? ORDER BY DATE DESC, _id DESC LIMIT 1)",
                new String[]{id, id});
    }
}
