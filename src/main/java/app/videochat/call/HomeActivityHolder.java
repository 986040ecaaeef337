package app.videochat.call;

import app.chat.callback.ActivityRef;
import com.live.videochat.module.home.HomeActivity;

/**
 * Keeps the HomeActivity given at construction: the help chat's ActivityRef (FaqSyncTask tells it FAQs are ready).
 */
public class HomeActivityHolder implements ActivityRef {

    public final HomeActivity activity;

    public HomeActivityHolder(HomeActivity activity) {
        this.activity = activity;
    }
}
