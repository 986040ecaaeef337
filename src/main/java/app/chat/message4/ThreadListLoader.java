/*
 * Loads the current user's chat thread list from the local database for an RxJava Observable. Two
 * raw SQL queries run in turn: the first returns threads that have messages, newest first, with an
 * unread count, and the second returns threads without such messages. Each cursor row becomes a
 * ChatThreadItem through ThreadUtils.populateFromCursor and is kept or dropped by the same
 * login-dependent filter. Kept rows are appended, so rows of the second query follow every row of
 * the first. Each subscription reruns both queries and emits one list, possibly empty, then
 * completes.
 */
package app.chat.message4;

import android.database.Cursor;
import android.text.TextUtils;

import co.weldania.core.dao.DaoCore;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import chat.model2.ChatThreadItem;

import app.chat.data.ServiceConfig;

import app.account.SessionManager;

import app.util3.ChatUtils;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class ThreadListLoader implements ObservableOnSubscribe<List<ChatThreadItem>> {
    @Override
    public final void subscribe(ObservableEmitter<List<ChatThreadItem>> emitter) throws Exception {
        long currentUserId = ChatUtils.getCurrentUser().getId();
        String helpJid = ServiceConfig.instance.getXmppHelpService();
        List<ChatThreadItem> list = new ArrayList<>();

        // Query 1: threads with messages, sorted by most recent
        long userId = ChatUtils.getCurrentUser().getId();
        // DB1 groups non-type-46 messages per thread, counting rows whose IS_READ is not 1 as
        // UNREAD and keeping the latest DATE as MAXDATE. DB2 pairs each thread of type 1, 2, 8 or
        // 16 that the current user is linked to with every other linked user. The join yields one
        // row per other member, so a thread with three other members appears three times.
        StringBuffer sql1 = new StringBuffer().append("SELECT * FROM ")
                .append("(SELECT *, SUM(CASE IS_READ WHEN 1 THEN 0 ELSE 1 END) AS UNREAD, MAX(DATE) ")
                .append("AS MAXDATE FROM MESSAGE where ").append(" MESSAGE.TYPE NOT IN (46) ")
                .append(" GROUP BY THREAD_ID) AS DB1 ")
                .append("INNER JOIN (SELECT ENTITY_ID AS USER_ID, METADATA, THREAD_ID FROM USER INNER JOIN ")
                .append("(SELECT USER_ID,THREAD_ID FROM USER_THREAD_LINK WHERE USER_THREAD_LINK.THREAD_ID IN ")
                .append("(SELECT THREAD._id FROM THREAD WHERE THREAD.TYPE IN (1, 2, 8, 16) AND THREAD._ID IN ")
                .append("(SELECT DISTINCT THREAD_ID FROM USER_THREAD_LINK WHERE USER_ID IS ").append(userId)
                .append(")) AND USER_ID IS NOT ").append(userId).append(") AS DBT  ")
                .append("WHERE USER._id = DBT.USER_ID) AS DB2 WHERE DB1.THREAD_ID = DB2.THREAD_ID  ORDER BY MAXDATE DESC");

        Cursor cursor1 = DaoCore.daoSession.getDatabase().rawQuery(sql1.toString(), null);
        Objects.toString(cursor1);
        if (cursor1 != null) {
            try {
                // moveToFirst is false on an empty result, so no rows are added.
                if (cursor1.moveToFirst()) {
                    do {
                        ChatThreadItem thread = new ChatThreadItem();
                        // The last argument is true for rows of this query and false for rows of
                        // the second.
                        ThreadUtils.populateFromCursor(cursor1, thread, currentUserId, true);

                        // With an anchor logged in, only rows with a profile are kept. Otherwise a
                        // row is kept when its jid equals the help service jid, even without a
                        // profile, or when its profile jid differs from the manager jid.
                        // TextUtils.equals treats two nulls as equal.
                        if (SessionManager.isAnchorLoggedIn()) {
                            if (thread.profile != null) {
                                list.add(thread);
                            }
                        } else if (TextUtils.equals(helpJid, thread.jid)
                                || (thread.profile != null
                                && !TextUtils.equals(thread.profile.getJId(), SessionManager.getInstance().getManagerJid()))) {
                            list.add(thread);
                        }
                    } while (cursor1.moveToNext());
                }
            } finally {
                // Runs even when populating a row throws, so the cursor is closed either way.
                if (!cursor1.isClosed()) {
                    cursor1.close();
                }
            }
        }

        // Query 2: threads without messages (new conversations)
        // A thread counts as message-less when it has no message outside type 46. A thread holding
        // only type-46 messages therefore appears here and not in the first query.
        String sql2 = "select ENTITY_ID as USER_ID, METADATA, THREAD_ID from USER ,(select USER_ID, THREAD_ID from USER_THREAD_LINK where USER_THREAD_LINK.THREAD_ID in \n(select THREAD._id from THREAD where THREAD.TYPE in (1,2,8,16) AND  THREAD._id not in \n              (select MESSAGE.THREAD_ID from MESSAGE where MESSAGE.TYPE NOT IN (46)  group by MESSAGE.THREAD_ID) ) AND USER_ID is not "
                + ChatUtils.getCurrentUser().getId().longValue()
                + " ) where USER._id = USER_ID";

        Cursor cursor2 = DaoCore.daoSession.getDatabase().rawQuery(sql2, null);
        Objects.toString(cursor2);
        if (cursor2 != null) {
            try {
                if (cursor2.moveToFirst()) {
                    do {
                        ChatThreadItem thread = new ChatThreadItem();
                        ThreadUtils.populateFromCursor(cursor2, thread, currentUserId, false);

                        if (SessionManager.isAnchorLoggedIn()) {
                            if (thread.profile != null) {
                                list.add(thread);
                            }
                        } else if (TextUtils.equals(helpJid, thread.jid)
                                || (thread.profile != null
                                && !TextUtils.equals(thread.profile.getJId(), SessionManager.getInstance().getManagerJid()))) {
                            list.add(thread);
                        }
                    } while (cursor2.moveToNext());
                }
            } finally {
                if (!cursor2.isClosed()) {
                    cursor2.close();
                }
            }
        }

        list.size();
        // A query exception escapes subscribe before this point, and Observable.create turns it
        // into onError, so a partial list is never emitted.
        emitter.onNext(list);
        emitter.onComplete();
    }
}
