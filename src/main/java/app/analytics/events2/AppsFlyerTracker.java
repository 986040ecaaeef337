package app.analytics.events2;

import app.analytics.events.AnalyticsListener;
import app.util.DeviceUtils;
import app.sensor.ActivityCallbacks;
import app.sensor.AnalyticsLogger;
import app.sensor.ApiCallRecorder;
import app.sensor.DebugLogger;
import app.sensor.DevKeyHolder;
import app.sensor.LifecycleTracker;
import app.sensor.SdkConfig;
import app.sensor.SdkSettings;

import com.live.videochat.App;

import android.content.Context;
import android.text.TextUtils;

import java.util.Map;

/**
 * Configures the SDK singleton with the device id as the customer user id and starts tracking in
 * the constructor. Property events send nothing.
 */
public class AppsFlyerTracker extends AnalyticsListener {

    public AnalyticsLogger listener = new AnalyticsLogger() {

    };

    public SdkConfig appsFlyer;

    public static AppsFlyerTracker instance;

    public AppsFlyerTracker(Context context) {
        super(context);

        // The same device id is used both as the Android id data and as the AppUserId property.
        String androidId = DeviceUtils.getDeviceId(context);
        SdkConfig sdk = SdkConfig.instance;
        appsFlyer = sdk;
        // Each public api call is recorded together with its argument before it is applied.
        ApiCallRecorder.getInstance().record("public_api_call", "setAndroidIdData", new String[]{androidId});
        sdk.androidIdData = androidId;
        ApiCallRecorder.getInstance().record("public_api_call", "setCustomerUserId", new String[]{androidId});
        DebugLogger.log("setCustomerUserId = ".concat(String.valueOf(androidId)), true);
        SdkSettings.instance.properties.put("AppUserId", androidId);

        SdkConfig tracking = appsFlyer;
        App app = App.instance;
        ApiCallRecorder.getInstance().record("public_api_call", "startTracking", new String[]{"YOUR_APPSFLYER_DEV_KEY"});
        DebugLogger.log(String.format("Starting AppsFlyer Tracking: (v%s.%s)", "4.8.17", "410"), true);
        DebugLogger.log("Build Number: 410", true);
        SdkSettings.instance.loadProperties(app.getApplicationContext());
        if (!TextUtils.isEmpty("YOUR_APPSFLYER_DEV_KEY")) {
            SdkSettings.instance.properties.put("AppsFlyerKey", "YOUR_APPSFLYER_DEV_KEY");
            DevKeyHolder.setDevKey("YOUR_APPSFLYER_DEV_KEY");
        } else if (TextUtils.isEmpty((String) SdkSettings.instance.properties.get("AppsFlyerKey"))) {
            DebugLogger.logError("ERROR: AppsFlyer SDK is not initialized! You must provide AppsFlyer Dev-Key either in the 'init' API method (should be called on Application's onCreate),or in the startTracking API method (should be called on Activity's onCreate).");
            SdkSettings.instance.properties.put("shouldLog", Boolean.toString(false));
            SdkSettings.instance.properties.put("disableLogs", Boolean.toString(true));
            return;
        }
        // Properties are loaded again after the dev key has been stored.
        SdkSettings.instance.loadProperties(app.getApplicationContext());
        // register the activity lifecycle listener only once
        if (tracking.lifecycleListener == null) {
            if (LifecycleTracker.instance == null) {
                LifecycleTracker.instance = new LifecycleTracker();
            }
            ActivityCallbacks callbacks = new ActivityCallbacks(tracking);
            tracking.lifecycleListener = callbacks;
            LifecycleTracker lifecycleTracker = LifecycleTracker.instance;
            if (lifecycleTracker == null) {
                throw new IllegalStateException("Foreground is not initialised - invoke at least once with parameter init/get");
            }
            lifecycleTracker.listener = callbacks;
            app.registerActivityLifecycleCallbacks(lifecycleTracker);
        }
        // SDK logging is switched off once setup completes.
        SdkSettings.instance.properties.put("shouldLog", Boolean.toString(false));
        SdkSettings.instance.properties.put("disableLogs", Boolean.toString(true));
    }

    /**
     * Relies on the App singleton, so App.instance must be set before the first call.
     */
    public static synchronized AppsFlyerTracker getInstance() {
        if (instance == null) {
            instance = new AppsFlyerTracker(App.instance);
        }
        return instance;
    }

    @Override
    public void trackEventWithProperties(String event, Map<String, String> eventValues) {
    }

    /**
     * Events are sent without values.
     */
    @Override
    public void trackEvent(String event) {
        appsFlyer.trackEvent(App.instance, event, null);
    }
}
