/*
 * Detects when the application as a whole moves between foreground and background by counting
 * started activities through lifecycle callbacks registered on the Application. The first activity
 * to start after none were started records a foreground event and notifies every registered
 * listener. The stop that empties the set records a background event and notifies them again.
 * Listeners sit in a static set shared by all instances, so they are notified whichever tracker
 * registered the callbacks.
 */
package app.lifecycle;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.HashSet;

import app.analytics3.EventTracker;

public final class AppForegroundTracker {
    /**
     * Receives app-wide transitions; each method fires once per transition, not once per activity.
     */
    public interface AppLifecycleListener{
        public void onForeground();
        public void onBackground();
    }

    public static HashSet<AppLifecycleListener> listeners=new HashSet<>() ;

    /**
     * Activities between onStart and onStop; being a set, a repeated start of the same activity is
     * not counted twice.
     */
    public final HashSet<Activity> startedActivities = new HashSet<Activity>();
    @SuppressLint("StaticFieldLeak")
    public static AppForegroundTracker instance;


    public AppForegroundTracker(Application app) {
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                startedActivities.add(activity);
                // A size of 1 right after adding means the set was empty before, e.g. going from
                // no started screens to the first one.
                if (startedActivities.size() == 1) {
                    EventTracker.trackEvent("event_app_foreground");
                    if(listeners.size()>0){
                        for (AppLifecycleListener lifecycleListener : listeners){
                            lifecycleListener.onForeground();
                        }
                    }
                }
            }
            @Override
            public void onActivityStopped(Activity activity) {
                startedActivities.remove(activity);
                // Only the stop that leaves the set empty counts as going to the background, so
                // moving between two screens keeps the count above zero when the next starts
                // before the previous stops.
                if (startedActivities.size() == 0) {
                    EventTracker.trackEvent("event_app_background");
                    if(listeners.size()>0){
                        for (AppLifecycleListener lifecycleListener : listeners){
                            lifecycleListener.onBackground();
                        }
                    }

                }
            }
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) { }
            @Override
            public void onActivityResumed(Activity activity) {}

            @Override
            public void onActivityPaused(Activity activity) {}

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

            @Override
            public void onActivityDestroyed(Activity activity) {}
        });
    }

}
