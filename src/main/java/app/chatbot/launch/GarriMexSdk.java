package app.chatbot.launch;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import sdk.chat.core.launch.SupportSdk;
import android.content.Context;
import app.chat.network.FaqSyncTask;
import app.chat.network.SendFaqYYTask;
import app.daltelio.session.ElvaSession;
import app.daltelio.util.ChatMqttClient;
import com.live.videochat.App;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;
import org.json.JSONObject;

/**
 * Entry point of the help-chat SDK as the app's managers use it: set up once with the keys and
 * the current activity, kept up to date with the push token, and asked to open the help screens.
 */
public final class GarriMexSdk {

    private GarriMexSdk() {
    }

    public static WeakReference<Activity> activityRef;
    public static ActivityTracker lifecycleCallbacks;
    public static String apiKey;
    public static String domainName;
    public static String appId;
    public static String fcmToken;
    public static boolean fcmTokenIsVip;
    /** The last welcome message asked for: user id, text and its metadata. */
    public static String welcomeUserId;
    public static String welcomeText;
    public static Map<String, Object> welcomeMetadata = new HashMap<>();
    /** The application the FAQ syncs ran for: once per process, though init runs on every Home create and new intent. */
    private static Context faqSyncedFor;

    public static void init(Activity activity, String key, String domain, String id) {
        apiKey = key;
        domainName = domain;
        appId = id;
        // The help chat's session signs in to the help desk with these (ChatMqttClient).
        ElvaSession.instance.appConfig.appKey = key;
        ElvaSession.instance.appConfig.appId = id;
        setActivityRef(activity);
        SupportSdk.init(activity);
        // The FAQ syncs (FaqSyncTask, SendFaqYYTask) from the help desk's FAQ APIs on the domain the
        // app passes (the settings helpdesk.host / helpdesk.port point them elsewhere, e.g. at the
        // stand-in), into the help chat's stores, which live in the application's context.
        if (activity != null) {
            ImageBindingAdapter.appContext = activity.getApplicationContext();
        }
        // The help center's (OPActivity's) section tabs come from the second FAQ API (SendFaqYYTask).
        String helpDesk = "http://" + System.getProperty("helpdesk.host", domain) + ":" + System.getProperty("helpdesk.port", "80");
        ChatMqttClient.appName = helpDesk + "/helpdesk/faq";
        ChatMqttClient.channel = helpDesk + "/helpdesk/faq-op";
        if (faqSyncedFor != App.instance) {
            faqSyncedFor = App.instance;
            new Thread(new FaqSyncTask(), "faq-sync").start();
            new Thread(new SendFaqYYTask(), "faq-op-sync").start();
        }
        if (activity != null && lifecycleCallbacks == null) {
            lifecycleCallbacks = new ActivityTracker();
            activity.getApplication().registerActivityLifecycleCallbacks(lifecycleCallbacks);
        }
    }

    public static void setActivityRef(Activity activity) {
        activityRef = activity == null ? null : new WeakReference<>(activity);
    }

    public static void updateFcmToken(String token, boolean isVip) {
        fcmToken = token;
        fcmTokenIsVip = isVip;
    }

    /**
     * Opens the help conversation for userId (the help entries' "uid_suffix"); the metadata (the
     * welcome text and tags under "elva-custom-metadata", device and account fields) goes to the
     * help desk as the chat's custom data (JSON). text is the server id the callers give ("" =
     * the session's).
     */
    public static void sendWelcomeMessage(String userId, String text, Map<String, Object> metadata) {
        welcomeUserId = userId;
        welcomeText = text;
        welcomeMetadata = metadata == null ? new HashMap<>() : metadata;
        Activity activity = activityRef == null ? null : activityRef.get();
        Context from = activity != null ? activity : App.instance;
        launch(new ConversationLauncher(from, userId, text, new JSONObject(welcomeMetadata).toString()));
    }

    /** Opens the help screen the launcher names, from the current activity. */
    public static void launch(SupportSdk.Launcher launcher) {
        Activity activity = activityRef == null ? null : activityRef.get();
        if (launcher == null) {
            return;
        }
        if (activity == null) {
            launcher.execute();
        } else {
            SupportSdk.launch(activity, launcher);
        }
    }
}
