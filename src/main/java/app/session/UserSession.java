package app.session;

import app.chat.api.AnchorApi;
import app.chat.api.AuthApi;
import app.chat.api.BlockListApi;
import app.chat.api.ChatThreadApi;
import app.chat.api.CoreApi;
import app.chat.api.FileUploadApi;
import app.chat.api.MessageSourceApi;

import chat.event.ChatEvent;

import co.weldania.core.dao.Message;
import co.weldania.core.dao.Thread;
import co.weldania.core.dao.User;
import co.weldania.core.types.AnchorVideoInfo;

import io.reactivex.Completable;

import java.util.List;
import java.util.Locale;

import reactive.ApiCall;
import reactive.ApiSingle;
import subjects.EventSubject;
/**
 * The chat session of the signed-in user: one place that hands out the chat handlers (core,
 * threads, events, sign-in, anchor web IQs, block list, uploads) and the current user. The XMPP
 * module registers its handlers here when it starts (the public static fields); every caller
 * reaches them through the accessors below, under whichever name it uses.
 */
public class UserSession {
    private static final UserSession INSTANCE = new UserSession();

    /** Handlers, set by the XMPP module when it is activated. */
    public static volatile CoreApi coreApi;
    public static volatile ChatThreadApi threadApi;
    public static volatile MessageSourceApi eventsApi;
    public static volatile AuthApi authApi;
    public static volatile AnchorApi anchorApi;
    public static volatile BlockListApi blockingApi;
    public static volatile FileUploadApi uploadApi;

    /** Host that buildUrl puts into its pattern (the statistics endpoint). */
    public static volatile String statsHost = "localhost";

    public static UserSession getInstance() {
        return INSTANCE;
    }

    // ---- handlers ----

    public static CoreApi core() {
        return coreApi;
    }

    public static CoreApi getCore() {
        return coreApi;
    }

    public static CoreApi getXmppManager() {
        return coreApi;
    }

    public static CoreApi getUserService() {
        return coreApi;
    }

    public static ChatThreadApi thread() {
        return threadApi;
    }

    public static ChatThreadApi threadHandler() {
        return threadApi;
    }

    public static ChatThreadApi getChat() {
        return threadApi;
    }

    public static ChatThreadApi getChatManager() {
        return threadApi;
    }

    public static MessageSourceApi events() {
        return eventsApi;
    }

    public static MessageSourceApi getEvents() {
        return eventsApi;
    }

    public static MessageSourceApi getEventBus() {
        return eventsApi;
    }

    public static MessageSourceApi getBus() {
        return eventsApi;
    }

    public static AuthApi auth() {
        return authApi;
    }

    public static AuthApi session() {
        return authApi;
    }

    public static AuthApi getAccountManager() {
        return authApi;
    }

    public static AnchorApi api() {
        return anchorApi;
    }

    public static AnchorApi getAnchorService() {
        return anchorApi;
    }

    public static BlockListApi blocking() {
        return blockingApi;
    }

    public static BlockListApi getBlockManager() {
        return blockingApi;
    }

    public static FileUploadApi upload() {
        return uploadApi;
    }

    // ---- current user ----

    public static User currentUser() {
        return coreApi == null ? null : coreApi.currentUserModel();
    }

    public static User getCurrentUser() {
        return currentUser();
    }

    public static User current() {
        return currentUser();
    }

    public static User getCurrent() {
        return currentUser();
    }

    /** The jid of the signed-in user, or null before sign-in. */
    public static String currentJid() {
        return authApi == null ? null : authApi.getCurrentUserEntityID();
    }

    /** True while a user is signed in to the chat server. */
    public static boolean isActive() {
        return coreApi != null && coreApi.isAuthenticated();
    }

    /** Puts the statistics host into a pattern such as "https://stats.%s/stats". */
    public static String buildUrl(String pattern) {
        return String.format(Locale.US, pattern, statsHost);
    }

    // ---- instance forms used by some callers ----

    public EventSubject<ChatEvent> source() {
        return eventsApi.source();
    }

    public String getEntityID() {
        User user = currentUser();
        return user == null ? null : user.getEntityID();
    }

    public String getAvatarURL() {
        User user = currentUser();
        return user == null ? null : user.getAvatarURL();
    }

    public User loadUserFromJid(String jid) {
        return coreApi.loadUserFromJid(jid);
    }

    public ApiSingle<List<Message>> loadMoreMessagesForThread(Message agedFrom, int limit, Thread thread) {
        return threadApi.loadMoreMessagesForThread(agedFrom, limit, thread);
    }

    public ApiCall<Boolean> isFollowing(String jid) {
        return anchorApi.isFollowing(jid);
    }

    public ApiCall<List<AnchorVideoInfo>> getAnchorVideo(String jid) {
        return anchorApi.getAnchorVideo(jid);
    }

    public Completable reportMonitor(String type, String name, String jid, String packageName, int version,
                                     String reason, String extra, boolean success) {
        return anchorApi.reportMonitor(type, name, jid, packageName, version, reason, extra, success)
                .ignoreElements();
    }

    /**
     * Marks the current user's profile as changed and pushes it to the server again (after a
     * change on the server side, e.g. an official notice). Callers pass null.
     */
    public void update(User user) {
        if (coreApi == null) {
            return;
        }
        coreApi.setCurrentUserNeedUpdate(true);
        coreApi.pushUser().ignoreElements().onErrorComplete().subscribe();
    }
}
