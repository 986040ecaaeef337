/*
 * Sends analytics events and user properties to an Amplitude client that getInstance builds and
 * configures once per process. The constructor moves the client's event storage and upload URL by
 * reflection. It then registers for config, user-info and account-info changes, and starts a
 * background request whose response updates the EventsControl filter. Every event passes through
 * logEventRaw, which drops it unless EventsControl has events enabled and accepts the name. Every
 * property change goes through sendIdentifyProperties, which builds the base device and app
 * properties and then adds the caller's map.
 */
package app.analytics.events2;

import support.reflect.ReflectionHelper;

import com.amplitude.api.AmplitudeClient;
import com.amplitude.api.Identify;
import co.weldania.xmpp.SessionState;
import app.account.AccountInfoListener;
import app.account.AccountManager;
import app.account.SessionManager;
import app.account.UserInfoListener;
import app.analytics.events.AnalyticsListener;
import app.analytics3.EventTracker;
import app.config3.RemoteConfigManager;
import app.config.model.ApiConfig;
import app.config.AppConfig;
import app.util.DeviceUtils;

import schedulers.SchedulerHolder;

import com.live.videochat.module.api.ApiClient;
import com.live.videochat.module.api.ApiProvider;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.util.Log;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class AmplitudeTracker extends AnalyticsListener implements AppConfig.ConfigChangeCallback, UserInfoListener {

    /**
     * Shared tracker; getInstance fills it on the first call, under the class lock.
     */
    public static AmplitudeTracker instance;
    /**
     * UrlUpdateConsumer also reads this client and rewrites its upload URL field.
     */
    public final AmplitudeClient amplitude;
    /**
     * logEventRaw reads this, so events can be filtered only after the constructor has assigned
     * it.
     */
    public final EventsControl eventsControl;

    public AmplitudeTracker(Context context) {
        super(context);

        amplitude = new AmplitudeClient(); // Amplitude
        amplitude.initialize(context, "YOUR_AMPLITUDE_API_KEY", null);
        // replace the SDK's database helper so events are kept in their own database
        try {
            // The replacement helper is built from the runtime class of the existing one, through
            // its Context constructor. Any exception before the final field set leaves the
            // original helper in place.
            Field dbHelperField = ReflectionHelper.findField(amplitude, "dbHelper");
            Constructor dbHelperConstructor = dbHelperField.get(amplitude).getClass().getDeclaredConstructor(Context.class);
            dbHelperConstructor.setAccessible(true);
            Object dbHelper = dbHelperConstructor.newInstance(context.getApplicationContext());
            // Both the name and the file are set, so the helper points at the separate database
            // file that context.getDatabasePath gives for that name.
            ReflectionHelper.findField(dbHelper, "mName").set(dbHelper, "com.live.videochat.event_db");
            ReflectionHelper.findField(dbHelper, "file").set(dbHelper, context.getDatabasePath("com.live.videochat.event_db"));
            dbHelperField.set(amplitude, dbHelper);
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
        // upload events to the server from the remote config
        ApiConfig apiConfig = RemoteConfigManager.getInstance().config;
        // With no remote config, null is written into the client's url field.
        String serverUrl = apiConfig != null ? apiConfig.trackUrl : null;
        try {
            ReflectionHelper.findField(amplitude, "url").set(amplitude, serverUrl);
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
        amplitude.trackSessionEvents(false);
        // 600 seconds times 1000 gives 600000 ms, so a new session starts after ten minutes
        // without activity. The long literal keeps the product in long arithmetic.
        int sessionSeconds = 600;
        amplitude.setSessionTimeoutMillis(sessionSeconds * 1000L);
        // Foreground tracking is enabled only when the context is an Application; getInstance
        // passes getApplicationContext.
        if (context instanceof Application) {
            Application application = (Application) context;
            amplitude.enableForegroundTracking(application);
        }
        amplitude.setFlushEventsOnClose(false);
        String androidId = DeviceUtils.getDeviceId(context);
        // The user id is the DeviceUtils device id, the same value that is later set once as
        // android_id.
        amplitude.setUserId(androidId);

        // URLs published for the "events" endpoint reach the client through UrlUpdateConsumer,
        // which skips empty values.
        ImageBindingAdapter.subscribe(ApiClient.getApiUrlByName("events"), new UrlUpdateConsumer(this));
        // user props
        sendIdentifyProperties(null);
        Identify identify = new Identify();
        identify.set("channel", "B1");
        identify.set("version_name", "1.0.6582");
        identify.set("version_code", 28);
        sendIdentify(identify);


        // After these registrations, profile config changes reach onConfigurationChange and user
        // info reaches onUserInfo.
        AppConfig.getInstance().registerConfigChangeListener(this);
        SessionManager.getInstance().addUserInfoListener(this);

        SessionManager.getInstance().addAccountInfoListener(new AccountInfoListener() {
            @Override
            public void onChange(VCProto.AccountInfo info) {
                // Anchor accounts send no account properties. For other users, updates without a
                // userAccount are skipped; the rest send coins, VIP flag and phone.
                if (SessionManager.isCurrentUserAnchor()) {
                    return;
                }
                if (info == null || info.userAccount == null) {
                    return;
                }

                HashMap<String, String> map = new HashMap<>();
                map.put("coins", String.valueOf(AccountManager.getGemsBalanceFromInfo(info)));
                map.put("is_vip", String.valueOf(info.userAccount.isVip));
                map.put("phone", info.phone);
                sendIdentifyProperties(map);
            }
        });

        // The filter starts from its persisted state. The background request then replaces it, and
        // request errors go to IgnoringErrorConsumer, which leaves the stored state in force.
        eventsControl = new EventsControl(context);
        ApiProvider.requestBIEvents().subscribeOn(SchedulerHolder.BACKGROUND).observeOn(SchedulerHolder.BACKGROUND)
                .subscribe(eventsControl::updateFromResponse, IgnoringErrorConsumer.INSTANCE);
    }

    @Override
    public void onConfigurationChange(AppConfig.ConfigKey<?> key) {
        // Only these two config keys become properties: gender under "gender" and the country code
        // under "current_country". Other keys are ignored.
        if (key.key.equals("profile_gender")) {
            String pref = AppConfig.getInstance().getStringPref("profile_gender");
            HashMap<String, String> map = new HashMap<>(1);
            map.put("gender", pref);
            sendIdentifyProperties(map);
        } else if (key.key.equals("profile_country_code")) {
            String pref = AppConfig.getInstance().getStringPref("profile_country_code");
            HashMap<String, String> map = new HashMap<>(1);
            map.put("current_country", pref);
            sendIdentifyProperties(map);
        }
    }

    /**
     * Plain events get the fixed channel, flavor and version properties and are filtered by
     * logEventRaw like every other event.
     */
    @Override
    public void trackEvent(String event) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("channel", "B1");
            properties.put("flavor", "Pro");
            properties.put("version_code", String.valueOf(28));
            properties.put("version_name", "1.0.6582");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        logEventRaw(event, properties);
    }

    /**
     * User and session properties are handled the same way: both become identify properties.
     */
    @Override
    public void setUserProperties(Map<String, String> properties) {
            sendIdentifyProperties(properties);
    }

    @Override
    public void setSessionProperties(Map<String, String> properties) {
            sendIdentifyProperties(properties);
    }

    /**
     * Each call sends one Identify. It sets app version, API level, Play Store presence and
     * permissions, plus set-once first-use values, then adds every caller entry. A null map sends
     * only the base properties.
     */
    public final void sendIdentifyProperties(Map<String, String> properties) {
        Identify indetify = new Identify();
        indetify.set("channel", "B1");
        indetify.set("version_name", "1.0.6582");
        indetify.set("version_code", 28);
        indetify.set("device_api_level", Build.VERSION.SDK_INT);
        // has_google_play is true when DeviceUtils returns package info for com.android.vending.
        PackageInfo playStoreInfo = DeviceUtils.getPackageInfo(context, "com.android.vending");
        indetify.set("has_google_play", playStoreInfo != null);
        // permissions
        JSONObject permissions = new JSONObject();
        // Permissions go out as one JSON string. LOCATION needs both coarse and fine, and STORAGE
        // needs both write and read, so coarse granted with fine denied gives LOCATION false.
        try {
            permissions.put("CAMERA", ImageBindingAdapter.hasPermission(context, "android.permission.CAMERA"));
            permissions.put("LOCATION",
                    ImageBindingAdapter.hasPermission(context, "android.permission.ACCESS_COARSE_LOCATION")
                    && ImageBindingAdapter.hasPermission(context, "android.permission.ACCESS_FINE_LOCATION"));
            permissions.put("RECORD", ImageBindingAdapter.hasPermission(context, "android.permission.RECORD_AUDIO"));
            permissions.put("STORAGE",
                    ImageBindingAdapter.hasPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE")
                    && ImageBindingAdapter.hasPermission(context, "android.permission.READ_EXTERNAL_STORAGE"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        indetify.set("permissions", permissions.toString());
        // With setOnce, Amplitude keeps the first value it received, so these keep their
        // first-call values on later calls.
        indetify.setOnce("first_channel", "B1");
        indetify.setOnce("device_id", amplitude.getDeviceId());
        indetify.setOnce("android_id", DeviceUtils.getDeviceId(context));
        indetify.setOnce("user_dimen", EventTracker.getUserBucket(context));
        long timestamp = System.currentTimeMillis();
        // first_use_time is the calendar date in UTC as yyyy-MM-dd; GMT is the fallback if setting
        // the zone throws.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        try {
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        } catch (Exception e) {
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        }
        indetify.setOnce("first_use_time", simpleDateFormat.format(
                new Date(timestamp)));

        if (properties != null) {
            for (Map.Entry<String, String> entry :
                    properties.entrySet()) {
                indetify.set(entry.getKey(), entry.getValue());
            }
        }
        sendIdentify(indetify);
    }

    /**
     * Stores the application context, so the tracker never holds an Activity.
     */
    public static synchronized AmplitudeTracker getInstance(Context context) {
        if (instance == null) {
            instance = new AmplitudeTracker(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Event properties are put after the base ones, so a key such as version_code in eventProps
     * replaces the base value. eventProps must not be null, because putAll would throw.
     */
    @Override
    public void trackEventWithProperties(String event, Map<String, String> eventProps) {
        Map<String, String> props = new HashMap<>();
        Map<String, String> base = SessionState.StringHelper.addParam(
                "channel", "B1", "flavor", "Pro");
        base.put("version_code", String.valueOf(28));
        base.put("version_name", "1.0.6582");
        props.putAll(base);
        props.putAll(eventProps);
        logEventRaw(event, new JSONObject(props));
    }

    /**
     * Example: with events enabled and acceptedEvents {"a"}, "a" is logged and "b" is dropped. A
     * null set logs everything, and an empty set logs nothing.
     */
    public final void logEventRaw(String event, JSONObject props) {
        if (eventsControl.eventsEnabled
                && (eventsControl.acceptedEvents == null || eventsControl.acceptedEvents.contains(event))) {
            amplitude.logEvent(event, props);
        }
    }

    public final void sendIdentify(Identify identify) {
        amplitude.identify(identify);
    }

    @Override
    public void onUserInfo(VCProto.UserInfo info) {
        if (info == null) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        String type = null;
        // Roles 1, 2 and 3 map to star, user and visitor; any other role sends a null identity.
        switch (info.role) {
            case 1: {
                type = "star";
                break;
            }
            case 2: {
                type = "user";
                break;
            }
            case 3: {
                type = "visitor";
                break;
            }
        }
        map.put("identity", type);
        map.put("jid", info.jid);
        map.put("phone", info.phone);
        sendIdentifyProperties(map);
    }

    /**
     * The purchase becomes a bi_mobile_purchase event with the price as a string. Entries in
     * missingProps are added after the price and currency, so a key such as bi_price in
     * missingProps replaces them.
     */
    @Override
    public void trackPurchase(double priceUSD, String currency, Map<String, String> missingProps) {
        HashMap<String, String> props = new HashMap<String, String>();
        props.put("bi_price", String.valueOf(priceUSD));
        props.put("bi_currency", currency);
        if (missingProps != null && !missingProps.isEmpty()) {
            props.putAll(missingProps);
        }
        trackEventWithProperties("bi_mobile_purchase", props);
    }


}
