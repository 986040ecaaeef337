/*
 * Keeps process-wide static flags for the start time, which game engine classes are present and
 * whether the package's launcher activity has been created. The constructor sets the start time
 * and checks for engine classes by name. Once the tracker is registered as lifecycle callbacks,
 * each created activity is compared with the component of the package's launch intent.
 */
package app.chatbot.launch;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Set once the launcher activity is created, or any activity when no launcher component
     * resolves; nothing shown resets it.
     */
    public static boolean isLaunchActivityCreated = false;
    public static boolean isUnityPlayer = false;
    public static boolean isCocos2dx = false;
    public static boolean isOtherEngine = false;
    public static long startTimeMillis = 0;

    public ActivityTracker() {
        // Wall-clock milliseconds; each new instance overwrites the shared value.
        startTimeMillis = System.currentTimeMillis();
        // Detect the host game engine by probing for its classes
        try {
            // Class.forName throws ClassNotFoundException when the class is absent, which skips
            // the flag assignment.
            Class<?> U = Class.forName("com.unity3d.player.UnityPlayer");
            isUnityPlayer = true;
            String n = U.getSuperclass().getName();
        } catch (ClassNotFoundException ignored) {}

        try {
            Class<?> C = Class.forName("org.cocos2dx.lib.Cocos2dxActivity");
            isCocos2dx = true;
            String n = C.getSuperclass().getName();
        } catch (ClassNotFoundException e) {
            if (!isUnityPlayer) {
                isCocos2dx = true;
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        PackageManager manager = activity.getPackageManager();
        Intent launchIntent = manager.getLaunchIntentForPackage(activity.getPackageName());
        // An empty name means there is no launch intent or component, so any created activity then
        // counts as the launcher.
        String startActivityName = "";
        if (launchIntent != null && launchIntent.getComponent() != null) {
            startActivityName = launchIntent.getComponent().getClassName();
        }
        String newActivityName = activity.getComponentName().getClassName();
        if (TextUtils.isEmpty(startActivityName) || startActivityName.equals(newActivityName)) {
            if (!isLaunchActivityCreated) {
                isLaunchActivityCreated = true;
            }
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {}

    @Override
    public void onActivityResumed(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

    @Override
    public void onActivityDestroyed(Activity activity) {}
}
