package app.daltelio.session;

import app.chat.callback.ActivityRef;
import app.chat.message.model.EvaluationData;
import app.chat.model.DeviceInfo;

/**
 * The help chat's session: the conversation state of {@link app.chat.bot.state.ChatState} plus
 * the options of the SDK (ratings, store review, device ids) and the progress of the FAQ syncs.
 * One instance; the nested holders are the names the callers reach it by.
 */
public class ElvaSession extends app.chat.bot.state.ChatState {
    public static final ElvaSession instance = new ElvaSession();

    public static final class Holder {
        public static final ElvaSession INSTANCE = ElvaSession.instance;
        public static final ElvaSession instance = ElvaSession.instance;
    }

    /** The session's shared values under the name of the chat state. */
    public static class ChatState {
        public static final ElvaSession INSTANCE = ElvaSession.instance;
        public static final ElvaSession instance = ElvaSession.instance;
        public static final DeviceInfo deviceInfo = ElvaSession.instance.deviceInfo;
        public static final AppInfo appInfo = ElvaSession.instance.appConfig;
        /** Unread agent messages shown on the conversation button. */
        public static int badgeCount;
        public static boolean phoneStateAllowed;
    }

    /** Other names of the user's identity and of the app (the same objects). */
    public final DeviceInfo loginInfo = deviceInfo;
    public final DeviceInfo chatUser = deviceInfo;
    public final DeviceInfo deviceIds = deviceInfo;
    public final DeviceInfo sessionInfo = deviceInfo;
    public final DeviceInfo defaultConfig = deviceInfo;
    public final AppInfo chatServer = appConfig;
    public final AppInfo config = appConfig;

    public boolean enabled = true;
    public boolean useDeviceId;
    public boolean collectHardwareInfo;
    public boolean phoneStateAllowed;
    public boolean storeReviewEnabled;
    public boolean storeReview;
    public boolean evaluationPending;
    public EvaluationData evaluationData;
    public int defaultRating = 5;
    public boolean chatOver;
    public int unreadCount;
    public boolean pendingReply;
    public boolean hasRelatedFaqs;
    public boolean homeNotified;
    public boolean directEntry;
    public String entryTag = "";
    public ActivityRef activityRef;

    public boolean faqLoading;
    public boolean faqYYLoading;
    public boolean faqDone;

    /** Connection state of the chat: 0 signed out, 1 signed in. */
    public int state;

    public void setState(int state) {
        this.state = state;
    }
}
