/*
 * Reacts to the app moving between foreground and background. On background it stamps the time,
 * builds a "user closed app" stats parameter map from stored preferences and sends it to a stats
 * URL. It then may upload a remote-debug payload, shuts down the SDK executors and posts the
 * sensor monitor's stop task. On foreground it stamps the time, restarts the monitor on early
 * launches and starts the SDK. The reported time in app is the gap between the two stamps held on
 * AppConfig.instance, so a foreground call must come first for it to be meaningful.
 */
package app.sensor;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Looper;

import app.session.UserSession;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.ThreadPoolExecutor;

public final class LifecycleTracker implements ActivityCallbacks.LifecycleListener {

    public LifecycleTracker(AppConfig config) {
    }
    @Override
    public final void onBecameBackground(final WeakReference<Context> context) {
        // The weak reference must still hold its referent here, since it is dereferenced without a
        // check. The application context is kept so later steps do not depend on the activity.
        Context context2 = context.get().getApplicationContext();
        DebugLogger.log("onBecameBackground", true);
        AppConfig config = AppConfig.instance;
        // Stored on the shared config so it can be subtracted from the foreground stamp below.
        config.backgroundTime = System.currentTimeMillis();
        // Send callStats background call
        DebugLogger.log("callStatsBackground background call", true);
        final WeakReference<Context> context3 = new WeakReference<Context>(context2);
        SharedPreferences sharedPref;
        // Context is held weakly, need to check for null
        if (context3.get() != null) {
            DebugLogger.log("app went to background", true);
            // Get previous stored preferences
            sharedPref = context3.get().getSharedPreferences("appsflyer-data", Context.MODE_PRIVATE);
            final SdkSettings settings = SdkSettings.instance;
            settings.load(sharedPref);
            // Example: foregroundTime 10000 and backgroundTime 75500 give 65500 ms, which is sent
            // as 65 seconds because of the integer division further down.
            final long timeInApp = config.backgroundTime - config.foregroundTime;
            HashMap<String, String> params = new HashMap<String, String>();
            // Add stored params to stats request
            final String devKey = (String) settings.values.get("AppsFlyerKey");
            // Without a stored key no stats request is built at all, but the remote-debug and
            // executor shutdown steps below still run.
            if (devKey == null) {
                DebugLogger.logWarning("[callStats] AppsFlyer's SDK cannot send any event without providing DevKey.");
            } else {
                final String originalAppsflyerId = (String) settings.values.get("KSAppsFlyerId");
                // The flag is only added when it is true; otherwise the key is absent from the
                // request.
                if (settings.getBoolean("deviceTrackingDisabled", false))
                    params.put("deviceTrackingDisabled", "true");
                // Add AdvertisingId parameters to callStats params
                AdvertisingIdInfo adInfo = AdvertisingIdReader.read(context3.get().getContentResolver());
                // The advertising id pair is sent only when the reader returns a result.
                if (adInfo != null) {
                    params.put("amazon_aid", adInfo.advertisingId);
                    params.put("amazon_aid_limit", String.valueOf(adInfo.limitAdTracking));
                }
                final String advId = (String) settings.values.get("advertiserId");
                if (advId != null)
                    params.put("advertiserId", advId);
                params.put("app_id", context3.get().getPackageName());
                params.put("devkey", devKey);
                params.put("uid", AppsFlyerIds.getUid(context3));
                params.put("time_in_app", String.valueOf(timeInApp / 1000));
                params.put("statType", "user_closed_app");
                params.put("platform", "Android");
                // The stored launch counter is reported as a decimal string.
                params.put("launch_counter", Integer.toString(AppConfig.readInt(sharedPref, "appsFlyerCount", false)));
                params.put("gcd_conversion_data_timing",
                        Long.toString(sharedPref.getLong("appsflyerGetConversionDataTiming", 0L)));
                final String chl = (String) settings.values.get("channel");
                // A stored channel wins; otherwise the value read under "CHANNEL" is used.
                params.put("channel", chl != null ? chl : AppConfig.readString(context3, "CHANNEL"));
                // An empty string is sent when no original id was stored, so the key is always
                // present.
                params.put("originalAppsflyerId", originalAppsflyerId == null ? "" : originalAppsflyerId);
                if (config.statsEnabled) {
                    try {
                        StatsTask task = new StatsTask(null, config.statsConfig);
                        task.params = params;
                        // On the main thread the task is started through execute. On any other
                        // thread its pre, background and post steps are called directly in that
                        // order, so the request finishes on the calling thread.
                        if (Thread.currentThread() == Looper.getMainLooper()
                                .getThread()) {
                            DebugLogger.log("Main thread detected. Running callStats task in a new thread.");
                            task.execute(UserSession.buildUrl("https://stats.%s/stats"));
                        } else {
                            DebugLogger.log("Running callStats task (on current thread: " + Thread.currentThread().toString() + " )");
                            task.onPreExecute();
                            task.onPostExecute(task.doInBackground(UserSession.buildUrl("https://stats.%s/stats")));
                        }
                    } catch (Throwable t) {
                        DebugLogger.log("Could not send callStats request", t);
                    }
                } else {
                    DebugLogger.log("Stats call is disabled, ignore ...");
                }
            }
        }
        // Send RD signal
        final AnalyticsSdk rd = AnalyticsSdk.getInstance();
        // start only RD runtime is enabled
        if (rd.enabled) {
            // Monitoring is started before the upload and stopped after it, whether or not the
            // upload succeeds.
            rd.startMonitoring();
            if (context2 != null) {
                final String packageName = context2.getPackageName();
                final PackageManager packageManager = context2.getPackageManager();
                try {
                    // The instance is created lazily, and the null check is repeated before
                    // building the payload.
                    if (AnalyticsSdk.instance == null) {
                        AnalyticsSdk.instance = new AnalyticsSdk();
                    }
                    AnalyticsSdk.instance.collect(packageName, packageManager);
                    if (AnalyticsSdk.instance == null) {
                        AnalyticsSdk.instance = new AnalyticsSdk();
                    }
                    String json = AnalyticsSdk.instance.buildPayload();
                    StatsTask task = new StatsTask(null, AppConfig.instance.statsConfig);
                    task.payload = json;
                    task.logEnabled = false;
                    // The package name is appended as the value of the app_id query parameter.
                    String url = UserSession.buildUrl("https://" + "monitorsdk.%s" + "/remote-debug?app_id=") + packageName;
                    task.execute(url);
                } catch (Throwable t) {
                    // the remote debug upload is best-effort; failures are ignored
                }
            }
            // stop an listener for RD
            rd.stopMonitoring();

        } else {
            DebugLogger.log("RD status is OFF");
        }
        // Stop the SDK's executors
        ExecutorManager em = ExecutorManager.getInstance();
        try {
            // The scheduler is always shut down; the general executor only when it is a
            // ThreadPoolExecutor.
            ExecutorManager.shutdownExecutor(em.scheduler);
            if (em.executor instanceof ThreadPoolExecutor) {
                ExecutorManager.shutdownExecutor((ThreadPoolExecutor) em.executor);
            }
        } catch (Throwable t) {
            DebugLogger.log("failed to stop Executors", t);
        }
        // This uses the original weak reference again, so its referent must still be live.
        SensorMonitor monitor = SensorMonitor.getInstance(context.get());
        monitor.handler.post(monitor.stopTask);
    }

    @Override
    public final void onBecameForeground(final Activity activity) {
        SharedPreferences prefs = activity.getSharedPreferences("appsflyer-data", Context.MODE_PRIVATE);
        // Runs only when the stored launch count is 0 or 1. Stop is posted before start, so the
        // monitor is restarted in that order on its handler.
        if (2 > AppConfig.readInt(prefs, "appsFlyerCount", false)) {
            SensorMonitor monitor = SensorMonitor.getInstance(activity);
            monitor.handler.post(monitor.stopTask);
            monitor.handler.post(monitor.startTask);
        }
        DebugLogger.log("onBecameForeground", true);
        // This stamp is what the next background call subtracts to get the time in app.
        AppConfig.instance.foregroundTime = System.currentTimeMillis();
        final AppConfig ref = AppConfig.instance;
        ref.startSdk(activity, null, null);
        DebugLogger.lastEventTime = System.currentTimeMillis();
    }

}
