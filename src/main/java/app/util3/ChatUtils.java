package app.util3;

import java.io.Closeable;

import app.chat.api.AnchorApi;
import app.chat.api.AuthApi;
import app.chat.api.BlockListApi;
import app.chat.api.ChatThreadApi;
import app.chat.api.CoreApi;
import app.chat.api.MessageSourceApi;
import app.session.UserSession;
import co.weldania.core.dao.User;

/**
 * The chat network's services under the names part of the app uses; the one registry of the
 * handlers is UserSession (the network adapter sets them there).
 */
public final class ChatUtils {

    private ChatUtils() {
    }

    public static UserSession getInstance() {
        return UserSession.getInstance();
    }

    public static CoreApi getCore() {
        return UserSession.core();
    }

    public static AuthApi getAuth() {
        return UserSession.auth();
    }

    public static ChatThreadApi getThread() {
        return UserSession.thread();
    }

    /** The thread handler, which also sends the image messages. */
    public static ChatThreadApi getImageMessageHandler() {
        return UserSession.thread();
    }

    public static MessageSourceApi getEvents() {
        return UserSession.events();
    }

    public static MessageSourceApi getEventBus() {
        return UserSession.events();
    }

    public static AnchorApi getWebIQ() {
        return UserSession.api();
    }

    public static BlockListApi getBlocking() {
        return UserSession.blocking();
    }

    /** The signed-in user, or null before sign-in. */
    public static User getCurrentUser() {
        return UserSession.currentUser();
    }

    public static void closeQuietly(Closeable... closeables) {
        if (closeables == null) {
            return;
        }
        for (Closeable c : closeables) {
            if (c != null) {
                try {
                    c.close();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
