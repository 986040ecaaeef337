package home;

import android.content.Context;

import moderation.ViolationMessageHandler;

/**
 * The home screen's violation listener: violation notices are opened from its context.
 */
public final class HomeViolationListener implements ViolationMessageHandler.Listener {
    public final Context context;

    public HomeViolationListener(Context context) {
        this.context = context;
    }
}
