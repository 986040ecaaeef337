package app.chat.bot.state;

import app.chat.model.DeviceInfo;

/**
 * State of the help chat's conversation: who the user is, the app, whether the client logs were
 * sent this session, unread messages and the self-service link. One instance
 * ({@link app.daltelio.session.ElvaSession#instance}).
 */
public class ChatState {

    public static final class Holder {
        public static final ChatState INSTANCE = app.daltelio.session.ElvaSession.instance;
        public static final ChatState instance = INSTANCE;
    }

    /** The one state (the session's). */
    public static final ChatState instance = app.daltelio.session.ElvaSession.instance;

    /** The app as the help chat knows it. */
    public static class AppInfo {
        public String appId;
        public String appKey;
        public String appName;
        public String name;
        public String title;
        public String version;
        public String appVersion;
        public String identifier;

        public String getAppId() {
            return appId;
        }
    }

    /** The user's identity; the other names below are the same object. */
    public final DeviceInfo deviceInfo = new DeviceInfo();
    public final DeviceInfo userInfo = deviceInfo;
    public final DeviceInfo device = deviceInfo;
    public final AppInfo appConfig = new AppInfo();

    public boolean logSent;
    public boolean conversationOpened;
    public boolean showSelfService;
    public String selfServiceUrl = "";
    public boolean hasNewMessage;
    public int newMessageCount;
}
