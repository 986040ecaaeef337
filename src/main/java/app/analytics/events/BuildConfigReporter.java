/*
 * A Runnable that sends a build-configuration event through the tracker's analytics client when
 * more than four hours have passed since the stored last-report time, then stores the new time.
 * Separately, it sends a first-open event when the first-login flag is set and the home-create
 * count is zero, clearing the flag so later runs skip it. Both checks read and write app
 * preferences, so successive runs share that state.
 */
package app.analytics.events;

import com.appsflyer.AppsFlyerLib;

import app.analytics3.EventTracker;
import app.config.AppConfig;
import app.util.DeviceUtils;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class BuildConfigReporter implements Runnable {

  public final Context context;

  public BuildConfigReporter(Context context) {
    this.context = context;
  }

  @Override
  public void run() {
    long lastReport = AppConfig.getInstance().getLongPref("latest_report_build_config_time");
    long currentTimeMillis = System.currentTimeMillis();
    // Math.abs counts a clock moved backwards as elapsed time too. For example, last report 10:00
    // and now 6:00 gives exactly four hours, which is not above the limit, while 5:59 gives 4h01
    // and reports again.
    long diff = Math.abs(currentTimeMillis - lastReport);
    DeviceUtils.isDebug();

    // Report the build configuration at most once every four hours
    if (diff > TimeUnit.HOURS.toMillis(4)) {
      for(AnalyticsListener analyticsListener:EventTracker.getAnalyticsClient().holder.registry.reporters) {

      }

      Context context = this.context;
      Map<String, String> buildConfig = EventTracker.createEventParams();
      buildConfig.put("channel", "B1");
      buildConfig.put("flavor", "Pro");
      buildConfig.put("version_code", String.valueOf(28));
      buildConfig.put("version_name", "1.0.6582");
      buildConfig.put("user_dimen", String.valueOf(EventTracker.getUserBucket(context)));
      buildConfig.put("appsflyer_device_id", AppsFlyerLib.getInstance().getAppsFlyerUID(context));
      EventTracker.getAnalyticsClient().reportEventWithParams("report_build_config", buildConfig);
      for(AnalyticsListener analyticsListener:EventTracker.getAnalyticsClient().holder.registry.reporters) {

      }

      // The time is written only after the event is handed off, so an exception while building the
      // params keeps the old time and the next run tries again.
      AppConfig.getInstance().putLong("latest_report_build_config_time", currentTimeMillis);
    }

    final String firstLoginKey = "first_login_app";
    final String homeCountsKey = "home_create_times";
    boolean firstLogin = AppConfig.getInstance().getBooleanPref(firstLoginKey);
    int homeCounts = AppConfig.getInstance().getIntPref(homeCountsKey);
    if (firstLogin && homeCounts == 0) {
      // The flag is cleared before sending, so this event is requested at most once.
      AppConfig.getInstance().putBoolean2(firstLoginKey, false);
      Map<String, String> params = EventTracker.createEventParams();
      EventTracker.getAnalyticsClient()
          .reportEventWithParams("event_first_open_app", params);
    }
  }
}
