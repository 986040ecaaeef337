package app.videochat.call;

import app.support.SupportHelper;
import com.live.videochat.module.home.HomeActivity;

/**
 * Keeps the HomeActivity given at construction, for use as a SupportHelper listener.
 */
public class HomeActivityHolder implements SupportHelper.Listener {

    public final HomeActivity activity;

    public HomeActivityHolder(HomeActivity activity) {
        this.activity = activity;
    }
}
