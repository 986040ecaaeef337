/*
 * Sends plain event names to the AppsFlyer SDK, which getInstance sets up once using the
 * application instance. The constructor sets the device id as both the Android id data and the
 * customer user id, then starts tracking, then sets the SDK log level to NONE. trackEvent passes
 * only the name, with no event values.
 */
package app.analytics.events2;

import app.analytics.events.AnalyticsListener;
import app.util.DeviceUtils;

import com.appsflyer.AFLogger;
import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;

import com.live.videochat.App;

import android.content.Context;

import java.util.Map;

public class AppsFlyerTracker extends AnalyticsListener {

    /**
     * Registered conversion callbacks for attribution data; each body is empty.
     */
    public AppsFlyerConversionListener listener = new AppsFlyerConversionListener() {
        @Override
        public void onInstallConversionDataLoaded(Map<String, String> data) {
        }

        @Override
        public void onInstallConversionFailure(String error) {
        }

        @Override
        public void onAppOpenAttribution(Map<String, String> data) {
        }

        @Override
        public void onAttributionFailure(String error) {
        }
    };

    public AppsFlyerLib appsFlyer;

    public static AppsFlyerTracker instance;

    public AppsFlyerTracker(Context context) {
        super(context);

        // The same device id is used both as the Android id data and as the customer user id.
        String androidId = DeviceUtils.getDeviceId(context);
        AppsFlyerLib sdk = AppsFlyerLib.getInstance();
        appsFlyer = sdk;
        sdk.setAndroidIdData(androidId);
        sdk.setCustomerUserId(androidId);
        // Tracking starts with the dev key; the SDK registers its own activity lifecycle listener.
        sdk.startTracking(App.instance, "YOUR_APPSFLYER_DEV_KEY");
        sdk.setLogLevel(AFLogger.LogLevel.NONE);
    }

    /**
     * Always builds the tracker from App.instance, so it must be set before the first call.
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
     * The values map is null, so only the event name is recorded.
     */
    @Override
    public void trackEvent(String event) {
        appsFlyer.trackEvent(App.instance, event, null);
    }
}
