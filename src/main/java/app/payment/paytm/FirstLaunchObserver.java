/*
 * Receives the upgrade check result and, when no upgrade is pending, opens the luck-draw screen
 * with source "hot" at most once per 24 hours. It tracks this with a timestamp stored in
 * AppConfig.
 */
package app.payment.paytm;

import app.config.AppConfig;

import common.lifecycle.Callback;

import com.live.videochat.App;
import com.live.videochat.module.dialog.LuckDrawActivity;
import com.live.videochat.module.upgrade.UpgradeIntentService;

import java.util.concurrent.TimeUnit;

public class FirstLaunchObserver implements Callback {
    public final LuckDrawManager luckDrawManager;

    public FirstLaunchObserver(LuckDrawManager luckDrawManager) {
        this.luckDrawManager = luckDrawManager;
    }

    @Override
    public void onResult(Object result) {
        boolean isUpgrade = (boolean) result;
        // Detaches before acting, so this observer handles only the first result it receives.
        UpgradeIntentService.upgradeResult.unregister(this);

        if (!isUpgrade) {
            // Show the luck draw at most once per day
            long lastLaunch = AppConfig.getInstance().getLong("record_app_first_launch");
            boolean showLuckDraw = false;
            // On the very first run only the timestamp is recorded and nothing shows. Example:
            // recorded at t, a launch at t+23h shows nothing, while one at t+25h shows the draw
            // and moves the mark to t+25h.
            if (lastLaunch == 0L) {
                AppConfig.getInstance().putLong("record_app_first_launch", System.currentTimeMillis());
            } else {
                long currentTimeMillis = System.currentTimeMillis();
                if (currentTimeMillis - lastLaunch >= TimeUnit.DAYS.toMillis(1L)) {
                    AppConfig.getInstance().putLong("record_app_first_launch", currentTimeMillis);
                    showLuckDraw = true;
                }
            }
            if (showLuckDraw) {
                // Posted on the manager's main-looper handler with a 500 ms delay.
                luckDrawManager.handler.postDelayed(() -> LuckDrawActivity.start(App.instance, "hot", null, 0), 500L);
            }
        }
    }
}
