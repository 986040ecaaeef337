package app.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.live.videochat.App;

/**
 * Registered by App.onCreate: whenever a screen comes to the front, the XMPP connection is
 * checked and reconnected if needed (App.reconnectXmppIfNeeded skips login, splash and the other
 * screens that must not trigger it).
 */
public final class XmppReconnectCallbacks implements Application.ActivityLifecycleCallbacks {

    public final App app;

    public XmppReconnectCallbacks(App app) {
        this.app = app;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        App.reconnectXmppIfNeeded(app, activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
