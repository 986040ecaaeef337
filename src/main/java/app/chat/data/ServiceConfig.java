package app.chat.data;

import android.content.Context;
import android.os.Bundle;

import com.live.videochat.App;

import java.lang.ref.WeakReference;

/**
 * The chat services' settings: the app context, the app's name and version, and the XMPP service
 * domains the server hands out (help, video, push, ...), merged in with mergeServiceBundle.
 */
public final class ServiceConfig {

    /** The app's package and version code, sent along with gifts. */
    public static String packageName = "com.live.videochat.india";
    public static int resourceId = 1;

    public static final ServiceConfig shared = new ServiceConfig();
    public static final ServiceConfig instance = shared;

    public WeakReference<Context> contextRef = new WeakReference<>(App.instance);
    public boolean initialized;
    public int versionCode = 1;
    public String appName = "";
    private final Bundle services = new Bundle();

    private ServiceConfig() {
        Context context = App.instance;
        if (context != null) {
            packageName = context.getPackageName();
            try {
                versionCode = context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
                resourceId = versionCode;
                appName = String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
            } catch (Exception ignored) {
            }
        }
    }

    public static ServiceConfig getInstance() {
        return shared;
    }

    /** Takes the service domains of the bundle (keys such as "xmpp_help_service"). */
    public void mergeServiceBundle(Bundle bundle) {
        if (bundle != null) {
            services.putAll(bundle);
            initialized = true;
        }
        if (contextRef.get() == null && App.instance != null) {
            contextRef = new WeakReference<>(App.instance);
        }
    }

    public String getService(String key) {
        return services.getString(key);
    }

    /** The help (customer service) chat's jid. */
    public String getXmppHelpService() {
        return services.getString("xmpp_help_service");
    }

    public String getHelpService() {
        return getXmppHelpService();
    }

    /** The XMPP resource name the app signs in with. */
    public static String getResourceName() {
        return "android";
    }

    public static String getNamespace() {
        return getResourceName();
    }

    public String getAndroidTag() {
        return getResourceName();
    }
}
