package sdk.chat.core.launch;

import android.app.Activity;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Entry of the help chat's screens: the activity that opens them, and the launch of a screen
 * (run on that activity's UI thread).
 */
public final class SupportSdk {
    /** A screen to open. */
    public interface Launcher {
        void execute();
    }

    /** The activity the help screens are opened from (set when the help chat starts). */
    public static WeakReference<Activity> activityRef;

    private SupportSdk() {
    }

    public static boolean isInitialized() {
        return activityRef != null && activityRef.get() != null;
    }

    public static void init(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    public static void launch(Activity activity, final Launcher launcher) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                launcher.execute();
            }
        });
    }

    /** The boolean extras, as serializable values for an intent. */
    public static Map<String, Serializable> toBooleanMap(Map<?, ?> extra) {
        Map<String, Serializable> map = new HashMap<>();
        for (Map.Entry<?, ?> entry : extra.entrySet()) {
            if (entry.getValue() instanceof Boolean) {
                map.put(String.valueOf(entry.getKey()), (Boolean) entry.getValue());
            }
        }
        return map;
    }

    /** Every extra as text (for a JSON object). */
    public static Map<String, String> toStringMap(Map<?, ?> extra) {
        Map<String, String> map = new HashMap<>();
        for (Map.Entry<?, ?> entry : extra.entrySet()) {
            map.put(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
        }
        return map;
    }
}
