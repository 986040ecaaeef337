package app.chatentry;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Registered app-wide while a web page is shown: pausing the host pauses the page (initData),
 * resuming resumes it (refresh), and destroying it tears the page down (setup).
 */
public class ActivityLifecycleWatcher implements Application.ActivityLifecycleCallbacks {
    public final BasePage<?> page;

    public ActivityLifecycleWatcher(BasePage<?> page) {
        this.page = page;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        page.refresh(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        page.initData(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        page.setup(activity);
    }
}
