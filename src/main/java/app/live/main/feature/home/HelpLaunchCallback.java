package app.live.main.feature.home;

import com.live.videochat.module.home.HomeActivity;

import net.garrimex.ui.listener.OnGarriMexInitializedCallback;

import sdk.chat.core.launch.SupportSdk;

/**
 * Given to the help SDK by HomeActivity on every start that did not come from a notification:
 * marks the help chat as ready on the home screen and lets it refresh what depends on it (the
 * same work as the SDK's initialized callback for a HomeActivity).
 */
public final class HelpLaunchCallback implements SupportSdk.Launcher, OnGarriMexInitializedCallback {

    public final HomeActivity activity;

    public HelpLaunchCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void execute() {
        onGarriMexInitialized();
    }

    @Override
    public void onGarriMexInitialized() {
        activity.garriMexReady = true;
        activity.refreshHelp();
    }
}
