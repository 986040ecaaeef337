/*
 * Wraps a TrackingClient as the app's analytics backend. The constructor configures the client,
 * swaps its database helper and endpoint through reflection, and registers this object for config,
 * user-info and account changes. Every profile change goes through setUserProperties, which
 * rebuilds a full identify payload of build, device and permission facts and puts the change on
 * top. Events enter through logSimpleEvent or logEventWithProperties, gain fixed build properties,
 * and are sent only when the BiEventsConfig filter allows them; that filter is given to the
 * handler of a BI events request started at the end of the constructor.
 */
package app.analytics2;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.util.Log;

import com.live.videochat.module.api.ApiClient;
import com.live.videochat.module.api.ApiProvider;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.utility.DeviceUtils;
import com.live.videochat.utility.PermissionUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import app.config3.RemoteConfigManager;

import api.config.ApiConfig;

import app.config.AppConfig;

import app.account.AccountHelper;
import app.account.AccountListener;
import app.account.SessionManager;
import app.account.UserInfoListener;

import app.analytics3.BaseAnalyticsTracker;
import app.analytics3.EventTracker;

import app.dispatch.SyncTask;
import app.dispatch.TaskDispatcher;

import request.RequestHelper;
import tracking.identify.UserIdentify;

import tracking.client.ReflectionUtils;
import tracking.client.TrackingClient;

import app.callback2.EmptyAction;
import schedulers.SchedulerHolder;
import org.json.JSONException;
import org.json.JSONObject;

public final class AnalyticsTracker extends BaseAnalyticsTracker implements AppConfig.ConfigChangeCallback, UserInfoListener {

    /**
     * Static handle; this class never assigns it.
     */
    public static AnalyticsTracker instance;

    public final TrackingClient analytics;

    /**
     * Gates logEventIfAllowed; it is created last in the constructor and then handed to the
     * TaskDispatcher that receives the server's BI events response.
     */
    public final BiEventsConfig eventFilter;

    public AnalyticsTracker(Context context) {
        super(context);
        analytics = new TrackingClient();
        analytics.initialize(context, "YOUR_ANALYTICS_API_KEY");

        // Rename event db
        try {
            // Reads the client's private dbHelper, builds a fresh instance of the same class
            // through its Context constructor, and points its name and file fields at the
            // app-specific database path before swapping it in. Any reflection failure before the
            // last set leaves the original helper in place.
            Field dbHelperField = ReflectionUtils.findField(analytics, "dbHelper");
            Object dbHelper = dbHelperField.get(analytics);
            Constructor<?> ctor = dbHelper.getClass().getDeclaredConstructor(Context.class);
            ctor.setAccessible(true);
            Object newDbHelper = ctor.newInstance(analytics.context);
            Field dbNameField = ReflectionUtils.findField(newDbHelper, "mName");
            dbNameField.set(newDbHelper, "com.live.videochat.event_db");
            Field fileField = ReflectionUtils.findField(newDbHelper, "file");
            fileField.set(newDbHelper, context.getDatabasePath("com.live.videochat.event_db"));
            dbHelperField.set(analytics, newDbHelper);
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }

        // Set our custom url
        ApiConfig apiConfig = RemoteConfigManager.getInstance().remoteConfig;
        String trackUrl = null;
        if (apiConfig != null) {
            trackUrl = apiConfig.trackUrl;
        }
        try {
            // Overwrites the client's endpoint with the remotely configured track URL; when no
            // remote config is loaded, trackUrl stays null and null is written.
            ReflectionUtils.findField(analytics, "url").set(analytics, trackUrl);
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }

        analytics.trackSessionEvents(false);
        // 10 * 60 * 1000 = 600,000 ms, a ten-minute session timeout.
        analytics.setSessionTimeoutMillis(10 * 60 * 1000L);
        // Foreground tracking needs an Application, so any other Context skips it.
        if (context instanceof Application) {
            analytics.enableForegroundTracking((Application) context);
        }
        analytics.setFlushEventsOnClose(false);

        // The user id comes from the device, not from the logged-in account.
        analytics.setUserId(DeviceUtils.getDeviceIdOrUuid(context));
        // Register a handler for the events API url
        RequestHelper.registerUrlHandler(ApiClient.getApiUrlByName("events"), new UrlInjector(this));

        // Set user properties
        setUserProperties(null);

        // Events properties
        UserIdentify properties = new UserIdentify();
        // Sent once here; setUserProperties resends these same three values on every call.
        properties.set("channel", "B1");
        properties.set("version_name", "1.0.6652");
        properties.setInt("version_code", 34);
        analytics.identify(properties);

        // Config change listeners
        AppConfig.getInstance().addConfigListener(this);
        // Once registered, onConfigurationChange and onUserInfo can fire before eventFilter is
        // assigned; neither of them reads it.
        SessionManager.getInstance().addUserInfoListener(this);

        // Report coin balance, VIP state and phone on account changes
        SessionManager.getInstance().addAccountListener(new AccountListener() {
            @Override
            public final void onChange(VCProto.AccountInfo result) {
                // Anchor sessions report no coin, VIP or phone properties.
                if (SessionManager.isAnchorLoggedIn()) {
                    return;
                }
                // Accounts without userAccount are skipped, since isVip is read from it.
                if (result != null && result.userAccount != null) {
                    Map<String, String> properties = new HashMap<>();
                    properties.put("coins", String.valueOf(AccountHelper.getGemsBalanceFromInfo(result)));
                    properties.put("is_vip", String.valueOf(result.userAccount.isVip));
                    properties.put("phone", result.phone);
                    AnalyticsTracker.this.setUserProperties(properties);
                }
            }
        });

        eventFilter = new BiEventsConfig(context);
        // Requests the BI events list on SchedulerHolder.SCHEDULER; the result goes to a
        // TaskDispatcher over eventFilter, and the other two handlers are SyncTask.INSTANCE and
        // EmptyAction.INSTANCE.
        ApiProvider.requestBIEvents().subscribeOn(SchedulerHolder.SCHEDULER).observeOn(SchedulerHolder.SCHEDULER)
                .subscribe(new TaskDispatcher(eventFilter, 22), SyncTask.INSTANCE, EmptyAction.INSTANCE);
    }

    @Override
    public final void onConfigurationChange(AppConfig.ConfigKey<?> key) {
        // Only gender and country changes are forwarded, each as a one-entry map; other keys are
        // ignored.
        if (key.matches("profile_gender")) {
            String gender = AppConfig.getInstance().getStringOrDefault("profile_gender");
            Map<String, String> properties = new HashMap<>(1);
            properties.put("gender", gender);
            setUserProperties(properties);
        } else if (key.matches("profile_country_code")) {
            String currentCountry =
                    AppConfig.getInstance().getStringOrDefault("profile_country_code");
            Map<String, String> properties = new HashMap<>(1);
            properties.put("current_country", currentCountry);
            setUserProperties(properties);
        }
    }

    /**
     * Rebuilds the whole identify payload on each call, so every update resends build info,
     * permissions and first-use values. A null map sends only these base values.
     */
    public final void setUserProperties(Map<String, String> properties) {
        UserIdentify identify = new UserIdentify();
        identify.set("channel", "B1");
        identify.set("version_name", "1.0.6652");
        identify.setInt("version_code", 34);
        identify.setInt("device_api_level", Build.VERSION.SDK_INT);

        PackageInfo packageInfo = DeviceUtils.getPackageInfoSafe(appContext, "com.android.vending");
        // True when package info for the Play Store package is found, false when the lookup
        // returns null.
        identify.addOperation("$set", "has_google_play", packageInfo != null);

        JSONObject permJson = new JSONObject();
        try {
            permJson.put("CAMERA", PermissionUtils.isPermissionGranted(appContext, android.Manifest.permission.CAMERA));
            // LOCATION is true only if both coarse and fine location are granted; STORAGE likewise
            // needs both write and read.
            permJson.put("LOCATION",
                    (PermissionUtils.isPermissionGranted(appContext, android.Manifest.permission.ACCESS_COARSE_LOCATION)
                            && PermissionUtils.isPermissionGranted(appContext, android.Manifest.permission.ACCESS_FINE_LOCATION))
            );
            permJson.put("RECORD", PermissionUtils.isPermissionGranted(appContext, android.Manifest.permission.RECORD_AUDIO));
            permJson.put("STORAGE",
                    PermissionUtils.isPermissionGranted(appContext, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            && PermissionUtils.isPermissionGranted(appContext, android.Manifest.permission.READ_EXTERNAL_STORAGE)
            );
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Stored as one JSON string holding the four booleans, not as separate properties.
        identify.set("permissions", permJson.toString());

        identify.setOnce("first_channel", "B1");

        identify.setOnce("device_id", analytics.getDeviceId());
        identify.setOnce("android_id", DeviceUtils.getDeviceIdOrUuid(appContext));

        identify.addOperation("$setOnce", "user_dimen", EventTracker.getUserBucket(appContext));

        // User profile info first use time
        long now = System.currentTimeMillis();
        // Formats the current moment as a yyyy-MM-dd day in UTC, falling back to GMT if setting
        // UTC throws; Locale.US keeps the digits ASCII.
        SimpleDateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        try {
            utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        } catch (Exception e) {
            utcFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        }
        identify.setOnce("first_use_time", utcFormat.format(new Date(now)));

        // Caller properties are applied after the base values, so a caller key such as channel is
        // set again with the caller's value.
        if (properties != null) {
            for (Map.Entry<String, String> entry : properties.entrySet()) {
                identify.set(entry.getKey(), entry.getValue());
            }
        }
        analytics.identify(identify);
    }

    @Override
    public final void logSimpleEvent(String event) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("channel", "B1");
            properties.put("flavor", "Pro");
            // version_code goes out as the string "34", the same form logEventWithProperties uses.
            properties.put("version_code", String.valueOf(34));
            properties.put("version_name", "1.0.6652");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        logEventIfAllowed(event, properties);
    }

    @Override
    public final void logEventWithProperties(String event, Map<String, String> properties) {
        Map<String, String> map = new HashMap<>();
        Map<String, String> configProp = new HashMap<>();
        configProp.put("channel", "B1");
        configProp.put("flavor", "Pro");
        configProp.put("version_code", String.valueOf(34));
        configProp.put("version_name", "1.0.6652");

        map.putAll(configProp);
        // Caller values overwrite the four build keys on collision; properties must not be null,
        // because putAll would throw.
        map.putAll(properties);

        JSONObject json = new JSONObject(map);
        logEventIfAllowed(event, json);
    }

    public final void logEventIfAllowed(String event, JSONObject extra) {
        BiEventsConfig filter = eventFilter;
        // Log only when enabled and the event is not filtered out
        boolean canEvent = filter.enabled && (filter.acceptEvents == null || filter.acceptEvents.contains(event));
        if (canEvent) {
            analytics.logEvent(event, extra);
        }
    }

    @Override
    public final void updateUserProperties(Map<String, String> properties) {
        // updateUserProperties and refreshUserProperties both pass the map on to setUserProperties
        // unchanged.
        setUserProperties(properties);
    }

    @Override
    public final void refreshUserProperties(Map<String, String> properties) {
        setUserProperties(properties);
    }

    @Override
    public final void onUserInfo(VCProto.UserInfo userInfo) {
        if (userInfo != null) {
            Map<String, String> properties = new HashMap<>();
            int role = userInfo.role;
            // Maps role 1 to "star", 2 to "user", 3 to "visitor" and any other value to null; e.g.
            // role 2 sends identity=user.
            properties.put("identity", role != 1 ? role != 2 ? role != 3 ? null : "visitor" : "user" : "star");
            properties.put("jid", userInfo.jid);
            properties.put("phone", userInfo.phone);
            setUserProperties(properties);
        }
    }

    @Override
    public final void logPurchase(double price, String currency, Map<String, String> otherProperties) {
        Map<String, String> properties = new HashMap<>();
        // String.valueOf(double) gives e.g. "4.99", or "5.0" for a price of 5.
        properties.put("bi_price", String.valueOf(price));
        properties.put("bi_currency", currency);
        if (otherProperties != null && !otherProperties.isEmpty()) {
            // Extra properties go in last and can overwrite bi_price or bi_currency; the event
            // then gains the build keys and passes through the same filter.
            properties.putAll(otherProperties);
        }
        logEventWithProperties("bi_mobile_purchase", properties);
    }
}
