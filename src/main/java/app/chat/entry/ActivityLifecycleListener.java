/*
 * Passes activity lifecycle events on to one BasePromoPage. Only destroyed, paused and resumed are
 * forwarded, with the same Activity. Created, started, stopped and save-state callbacks do
 * nothing. When registered with the Application, it gets events for every activity in the app, and
 * it does no filtering by activity itself.
 */
package app.chat.entry;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {
    /**
     * Set once in the constructor. Each forwarded callback dereferences it, so a null tracker
     * makes destroyed, paused and resumed events throw.
     */
    public final BasePromoPage tracker;

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStarted(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStopped(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityDestroyed(Activity activity) {
        this.tracker.onActivityDestroyed(activity);
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPaused(Activity activity) {
        this.tracker.onActivityPaused(activity);
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityResumed(Activity activity) {
        this.tracker.onActivityResumed(activity);
    }

    public ActivityLifecycleListener(BasePromoPage basePromoPage) {
        this.tracker = basePromoPage;
    }
}
