/*
 * Opens the lucky draw screen from the application instance with the arguments "hot", null and 0.
 * FirstLaunchObserver posts the single shared instance.
 */
package com.live.videochat.module.billing.util;

import com.live.videochat.App;
import com.live.videochat.module.dialog.LuckDrawActivity;

public final class LuckDrawRunnable implements Runnable {
    public static final LuckDrawRunnable INSTANCE = new LuckDrawRunnable();

    @Override
    public final void run() {
        LuckDrawActivity.start(App.instance, "hot", null, 0);
    }
}
