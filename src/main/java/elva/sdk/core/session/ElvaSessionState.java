package elva.sdk.core.session;

import app.chat.bot.state.ChatState;
import app.chat.model.DeviceInfo;

/**
 * State of the help chat's main screen: the unread badge, a FAQ waiting to open, and the user
 * and app of the session (the session's own objects). One instance,
 * {@code ElvaSessionState.ElvaSession.ChatState}.
 */
public class ElvaSessionState {
    public static final class ElvaSession {
        public static final ElvaSessionState ChatState = new ElvaSessionState();
    }

    public final DeviceInfo deviceInfo = app.daltelio.session.ElvaSession.instance.deviceInfo;
    public final DeviceInfo defaultInfo = deviceInfo;
    public final ChatState.AppInfo appInfo = app.daltelio.session.ElvaSession.instance.appConfig;
    /** Unread agent messages shown on the conversation button. */
    public int badgeCount;
    /** A FAQ asked for before the chat was open. */
    public boolean faqPending;
    public boolean phoneStateAllowed;
}
