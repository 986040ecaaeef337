package app.chat.message.core;

import app.account.SessionManager;
import co.weldania.core.dao.User;
import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.UserDao;

/**
 * The signed-in chat user as the chat screens and the help chat see it: jid and user row, the
 * help chat's identity (guest or account, server and app id) and the source of the open chat.
 */
public final class ChatSession {
    public static final ChatSession instance = new ChatSession();

    public static final class Holder {
        public static final ChatSession INSTANCE = ChatSession.instance;
    }

    /** The help chat's guest identity. */
    public static final class Guest {
        public String guestId;
    }

    /** The help chat's account identity. */
    public static final class Account {
        public String uid;
        public String serverId = "1";
    }

    /** The app as the help chat knows it. */
    public static final class AppInfo {
        public String appId;

        public String appId() {
            return appId;
        }
    }

    public boolean isGuest;
    public final Guest guest = new Guest();
    public final Account account = new Account();
    public final AppInfo app = new AppInfo();
    /** Where the open chat was started from (for the event log). */
    public String source;

    public static ChatSession getInstance() {
        return instance;
    }

    public String getCurrentJid() {
        return SessionManager.getCurrentJid();
    }

    /** The signed-in user's row, or null before sign-in. */
    public static User currentUser() {
        String jid = SessionManager.getCurrentJid();
        if (jid == null || DaoCore.daoSession == null) {
            return null;
        }
        return DaoCore.fetchEntityWithProperty(User.class, UserDao.Properties.EntityID, jid);
    }
}
