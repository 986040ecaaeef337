/*
 * Tells when the app enters foreground or background by counting started activities. install
 * creates one tracker per process; its lifecycle callbacks add an activity on start and remove it
 * on stop. The move from zero started activities logs a foreground event and notifies each
 * listener, and the return to zero logs a background event and notifies them again. Listeners sit
 * in a static set shared by all callers.
 */
package lifecycle;

import app.analytics3.EventTracker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.HashSet;
import java.util.Set;

public class ActivityLifecycleTracker {
    @SuppressLint("StaticFieldLeak")
    public static ActivityLifecycleTracker instance;
    /**
     * Activities started and not yet stopped; being a set, an activity already present is not
     * counted twice.
     */
    public final HashSet<Activity> activities = new HashSet<>();
    public static Set<ForegroundListener> listeners = new HashSet<>();

    public ActivityLifecycleTracker(Application application) {
        ActivityManager systemService = (ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE);
        Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                activities.add(activity);
                // Only the 0-to-1 change means foreground; starting B while A is visible makes the
                // size 2 and returns early.
                if (activities.size() != 1) {
                    return;
                }
                EventTracker.logSingleEvent("event_app_foreground");
                if (listeners.size() > 0) {
                    for (ForegroundListener listener : listeners) {
                        listener.onForeground();
                    }
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                activities.remove(activity);
                // During a switch from A to B, B starts before A stops, so the size stays above 0
                // and no background event fires.
                if (activities.size() != 0) {
                    return;
                }
                EventTracker.logSingleEvent("event_app_background");
                if (listeners.size() > 0) {
                    for (ForegroundListener listener : listeners) {
                        listener.onBackground();
                    }
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        };
        application.registerActivityLifecycleCallbacks(callbacks);
    }

    /**
     * Synchronized with the null check so concurrent calls register the callbacks once.
     */
    public static synchronized void install(Application application) {
        if (instance == null) {
            instance = new ActivityLifecycleTracker(application);
        }
    }

    public interface ForegroundListener {
        void onForeground();
        void onBackground();
    }
}
