package app.chat.threads.list;

import app.session.UserSession;

import app.account.SessionManager;
import app.live.call.callback.AppUtils;
import chat.model.ConversationItem;

import app.chat.data.ServiceConfig;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import android.database.Cursor;
import android.text.TextUtils;

import co.weldania.core.dao.DaoCore;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the conversation list from the local database. Threads with messages come first, newest
 * first, then threads without messages. Each query gives one row per other member of a thread.
 */
public final class ThreadListLoader implements ObservableOnSubscribe<List<ConversationItem>> {
    @Override
    public void subscribe(ObservableEmitter<List<ConversationItem>> emitter) throws Exception {
        long userId = UserSession.currentUser().getId();
        String supportJid = ServiceConfig.getInstance().getHelpService();
        ArrayList<ConversationItem> conversations = new ArrayList<>();
        long currentUserId = UserSession.currentUser().getId();
        // Threads with messages, with unread count and latest message date
        StringBuffer recentMessagesQuery = new StringBuffer().append("SELECT * FROM ")
                .append("(SELECT *, SUM(CASE IS_READ WHEN 1 THEN 0 ELSE 1 END) AS UNREAD, MAX(DATE) ")
                .append("AS MAXDATE FROM MESSAGE where ").append(" MESSAGE.TYPE NOT IN (46) ")
                .append(" GROUP BY THREAD_ID) AS DB1 ")
                .append("INNER JOIN (SELECT ENTITY_ID AS USER_ID, METADATA, THREAD_ID FROM USER INNER JOIN ")
                .append("(SELECT USER_ID,THREAD_ID FROM USER_THREAD_LINK WHERE USER_THREAD_LINK.THREAD_ID IN ")
                .append("(SELECT THREAD._id FROM THREAD WHERE THREAD.TYPE IN (1, 2, 8, 16) AND THREAD._ID IN ")
                .append("(SELECT DISTINCT THREAD_ID FROM USER_THREAD_LINK WHERE USER_ID IS ").append(currentUserId)
                .append(")) AND USER_ID IS NOT ").append(currentUserId).append(") AS DBT  ")
                .append("WHERE USER._id = DBT.USER_ID) AS DB2 WHERE DB1.THREAD_ID = DB2.THREAD_ID  ORDER BY MAXDATE DESC");
        Cursor c = DaoCore.daoSession.getDatabase().rawQuery(recentMessagesQuery.toString(), null);
        String cursorInfo = "c:" + c;
        // A null cursor skips that query, and the list goes on with whatever the other query
        // found.
        if (c != null) {
            try {
                if (c.moveToFirst()) {
                    do {
                        ConversationItem o = new ConversationItem();
                        // The last argument is true for rows with messages and false for rows
                        // without.
                        AppUtils.fillFromCursor(c, o, userId, true);
                        // Anchors keep any row that has a mate. Other users keep the support
                        // conversation and rows whose mate is not the manager, so they never see
                        // the manager conversation.
                        if (SessionManager.isCurrentUserAnchor()) {
                            if (o.profile != null) {
                                conversations.add(o);
                            }
                        } else {
                            if (TextUtils.equals(supportJid, o.jid) || (o.profile != null && !TextUtils.equals(o.profile.getJId(), SessionManager.getInstance().getManagerJid()))) {
                                conversations.add(o);
                            }
                        }

                    } while (c.moveToNext());
                }
            } finally {
                if (!c.isClosed()) {
                    c.close();
                }
            }
        }
        // Threads without any messages
        String noMessagesQuery = "select ENTITY_ID as USER_ID, METADATA, THREAD_ID from USER ,(select USER_ID, THREAD_ID from USER_THREAD_LINK where USER_THREAD_LINK.THREAD_ID in \n(select THREAD._id from THREAD where THREAD.TYPE in (1,2,8,16) AND  THREAD._id not in \n              (select MESSAGE.THREAD_ID from MESSAGE where MESSAGE.TYPE NOT IN (46)  group by MESSAGE.THREAD_ID) ) AND USER_ID is not "
                + UserSession.currentUser().getId().longValue() + " ) where USER._id = USER_ID";
        c = DaoCore.daoSession.getDatabase().rawQuery(noMessagesQuery, null);
        String emptyCursorInfo = "c:" + c;
        if (c != null) {
            try {
                if (c.moveToFirst()) {
                    do {
                        ConversationItem o = new ConversationItem();
                        AppUtils.fillFromCursor(c, o, userId, false);
                        if (SessionManager.isCurrentUserAnchor()) {
                            if (o.profile != null) {
                                conversations.add(o);
                            }
                        } else {
                            if (TextUtils.equals(supportJid, o.jid) || (o.profile != null && !TextUtils.equals(o.profile.getJId(), SessionManager.getInstance().getManagerJid()))) {
                                conversations.add(o);
                            }
                        }
                    } while (c.moveToNext());
                }
            } finally {
                if (!c.isClosed()) {
                    c.close();
                }
            }
        }
        conversations.size();

        // This cast throws ClassCastException for any other emitter type.
        io.reactivex.ObservableEmitter createEmitter =
                (io.reactivex.ObservableEmitter) emitter;
        createEmitter.onNext(conversations);
        createEmitter.onComplete();
    }
}
