/*
 * Reacts once to UpgradeIntentService.upgradeResult. On the first value it unregisters itself, and
 * if that value is false it uses a stored timestamp to decide whether to open the lucky draw
 * screen.
 */
package com.live.videochat.module.billing.util;

import androidx.lifecycle.Observer;

import com.live.videochat.module.upgrade.UpgradeIntentService;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.config.AppConfig;

public final class FirstLaunchObserver implements Observer {
    public final DrawActivityManager manager;

    public FirstLaunchObserver(DrawActivityManager draw) {
        this.manager = draw;
    }

    @Override
    public final void onChanged(Object o) {
        Boolean inited = (Boolean) o;
        inited.booleanValue();
        // The observer removes itself before checking the value, so only the first emitted value
        // is acted on.
        UpgradeIntentService.upgradeResult.removeObserver(this);
        if (!inited) {
            Objects.requireNonNull(this.manager);
            long firstLaunch = AppConfig.getInstance().getLong("record_app_first_launch");
            boolean showLuckDraw = false;
            // A stored value of 0 means the first launch: the current time is recorded and no draw
            // is shown.
            if (firstLaunch == 0L) {
                AppConfig.getInstance().putLong("record_app_first_launch", System.currentTimeMillis());
            } else {
                long currentTimeMillis = System.currentTimeMillis();
                // at most once a day
                if (currentTimeMillis - firstLaunch >= TimeUnit.DAYS.toMillis(1L)) {
                    AppConfig.getInstance().putLong("record_app_first_launch", currentTimeMillis);
                    showLuckDraw = true;
                }
            }
            if (showLuckDraw) {
                // Posted 500 ms later on the main looper.
                this.manager.handler.postDelayed(LuckDrawRunnable.INSTANCE, 500L);
            }
        }
    }
}
