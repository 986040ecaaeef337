package chat.event;

import app.chat.model.Announcement;
import app.chat.model.Persona;
import app.chat.model.RosterPresence;
import chat.model.WebIQResult;

import moderation.MessageFlags;

import co.weldania.core.dao.Message;
import co.weldania.core.dao.Thread;
import co.weldania.core.dao.User;

/**
 * Only type is final. The other fields are public and mutable, and each keeps its default (null,
 * or false for isFirstLogin) unless a constructor or caller sets it.
 */
public class ChatEvent {
    public final EventType type;
    public  Thread thread;
    public  Message message;
    public  User user;
    public  Persona info;
    public WebIQResult uploader;

    public RosterPresence anchor;

    public  Announcement status;

    /** The jid a dropped message came from, and why it was dropped (DiscardMessage events). */
    public String jid;

    public MessageFlags sensitiveInfo;

    public boolean isFirstLogin;

    public ChatEvent(EventType type) {
        this.type = type;
    }

    public static ChatEvent ofThread(Thread thread) {
        // Always uses PrivateThreadAdded, whatever the thread's kind.
        return new ChatEvent(EventType.PrivateThreadAdded, thread);
    }

    public static ChatEvent ofThreadDetails(Thread thread) {
        return new ChatEvent(EventType.ThreadDetailsUpdated, thread);
    }

    public static ChatEvent ofMessage(Thread thread, Message message) {
        return new ChatEvent(EventType.MessageAdded, thread, message);
    }

    /** ofMessage under the name some callers use. */
    public static ChatEvent messageAdded(Thread thread, Message message) {
        return ofMessage(thread, message);
    }

    /** ofThread under the name some callers use. */
    public static ChatEvent threadAdded(Thread thread) {
        return ofThread(thread);
    }

    /** ofThreadDetails under the names some callers use. */
    public static ChatEvent threadUpdated(Thread thread) {
        return ofThreadDetails(thread);
    }

    public static ChatEvent threadUpdate(Thread thread) {
        return ofThreadDetails(thread);
    }

    public static ChatEvent ofFirstLogin(boolean isFirstLogin) {
        return new ChatEvent(EventType.FirstLogin, isFirstLogin);
    }

    public static ChatEvent ofUser(User user) {
        // Thread and message stay null, so a ThreadTypeFilter never matches these events.
        return new ChatEvent(EventType.UserMetaUpdated, null, null, user);
    }

    public ChatEvent(EventType type, boolean isFirstLogin) {
        this.type = type;
        this.isFirstLogin = isFirstLogin;
    }

    public ChatEvent(EventType type, Thread thread) {
        this.type = type;
        this.thread = thread;
        this.message = null;
        this.user = null;
    }

    public ChatEvent(EventType type, Thread thread, Message message) {
        this.type = type;
        this.thread = thread;
        this.message = message;
        this.user = null;
    }
    public ChatEvent(EventType type, Thread thread, Message message, User user) {
        this.type = type;
        this.thread = thread;
        this.message = message;
        this.user = user;
    }

    /**
     * Leaves thread and message null; info, anchor and status keep their null defaults.
     */
    public ChatEvent(EventType type, WebIQResult uploader, User user) {
        this.type = type;
        this.thread = null;
        this.message = null;
        this.user = user;
        this.uploader = uploader;
    }
}
