/*
 * Connects the app to GarriMexSdk: initialize starts the SDK with the three resource values, sends
 * the stored FCM token and registers fcmTokenListener so later token changes reach the SDK, and
 * release removes that listener and drops the activity references. showNotification posts a
 * notification under a fixed id, and reportHelpClick cancels it by that id before sending a
 * welcome message built by buildCustomMetadata and logging an event. isElvaMessage and
 * isElvaBundle test whether a map or Bundle carries elva set to yes.
 */
package app.garrimex;

import androidx.core.app.NotificationCompat.Builder;

import app.account.AccountManager;
import app.account.SessionManager;
import app.analytics3.EventTracker;
import app.chatbot.launch.GarriMexSdk;
import app.constants.AppConstants;
import app.config.AppConfig;
import app.live.notify.NotificationHelper;
import app.live.notify.NotifyAction;
import app.util.DeviceUtils;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.model.DeviceInfoCache;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.fcm.NotifyActionReceiver;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GarriMexManager {

    /**
     * Read from string resources when the class is first initialized, so App.instance must already
     * be set by then or class initialization fails.
     */
    public static final String apiKey = App.instance.getString(R.string.garrimex_api_key);
    public static final String domainName = App.instance.getString(R.string.garrimex_domain_name);
    public static final String appId = App.instance.getString(R.string.garrimex_app_id);

    /**
     * The same instance is registered by initialize and unregistered by release; it ignores every
     * key but fcm_push_token and sends the stored token, or an empty string when none is stored.
     */
    public static AppConfig.ConfigChangeCallback fcmTokenListener = new AppConfig.ConfigChangeCallback() {
        @Override
        public void onConfigurationChange(AppConfig.ConfigKey<?> key) {
            if (key.key.equals("fcm_push_token")) {
                final String token = AppConfig.getInstance().preferences.getString("fcm_push_token", "");
                GarriMexSdk.updateFcmToken(token, false);
            }
        }
    };

    public static void initialize(Activity activity) {
        // Any exception is swallowed; if init throws, no token is sent and the listener is not
        // registered.
        try {
            GarriMexSdk.init(activity, apiKey, domainName, appId);

            final String token = AppConfig.getInstance().preferences.getString("fcm_push_token", "");
            GarriMexSdk.updateFcmToken(token, false);

            AppConfig.getInstance().registerConfigChangeListener(fcmTokenListener);
        } catch (Exception ignored) {
        }
    }

    /**
     * The caller's map is changed here: notify_action is added before the map becomes the Bundle
     * of extras that the click broadcast carries.
     */
    public static void showNotification(final Map<String, String> data) {
        data.put("notify_action", NotifyAction.ACTION_GARRIMEX.key);
        // Uptime in milliseconds, cut to an int, gives calls made at different moments different
        // request codes, so each notification gets its own PendingIntent.
        final int requestCode = (int) SystemClock.uptimeMillis();
        final Intent intent = new Intent("com.live.videochat.india.action.notify_click");
        intent.putExtras(NotificationHelper.createBundle(data));
        intent.setClass(App.instance, NotifyActionReceiver.class);
        final PendingIntent contentIntent = PendingIntent.getBroadcast(App.instance.getApplicationContext(), requestCode, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        final Builder notificationBuilder = new Builder(App.instance.getApplicationContext(), "com.live.videochat.india");
        notificationBuilder.setContentTitle(data.get("title"));
        notificationBuilder.setContentText(data.get("body"));
        notificationBuilder.setContentIntent(contentIntent);
        notificationBuilder.setWhen(System.currentTimeMillis());
        notificationBuilder.setOnlyAlertOnce(true);
        notificationBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        notificationBuilder.setSmallIcon(R.drawable.ic_small_notify);
        final Bitmap largeIcon = BitmapFactory.decodeResource(App.instance.getResources(), R.drawable.ic_recharge_service);
        notificationBuilder.setLargeIcon(largeIcon);
        Notification notification = notificationBuilder.build();
        // The flags end up exactly FLAG_AUTO_CANCEL, so tapping removes the notification;
        // vibration is then added to the defaults.
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        notification.defaults |= Notification.DEFAULT_VIBRATE;
        final NotificationManager notificationManager = (NotificationManager) App.instance.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            // The id is the hash of ACTION_GARRIMEX, the same on every call, so a new notification
            // replaces the shown one and reportHelpClick can cancel it by this id.
            notificationManager.notify(NotifyAction.ACTION_GARRIMEX.hashCode(), notification);
        }
    }

    public static void reportHelpClick(String uid, String source) {

        try {
            final NotificationManager notificationManager = (NotificationManager) App.instance.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.cancel(NotifyAction.ACTION_GARRIMEX.hashCode());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A separate try block, so a failure while cancelling still lets the welcome message go
        // out.
        try {
            final String welcomeMsg;
            // A uid ending in recharge gets the recharge text; null, empty or any other uid gets
            // the private welcome text. For example, reportHelpClickWithSuffix with uid 42 and
            // suffix recharge gives 42_recharge, so the recharge text.
            if (!TextUtils.isEmpty(uid) && uid.endsWith("recharge")) {
                welcomeMsg = App.instance.getString(R.string.recharge_auto_recevie_message);
            } else {
                welcomeMsg = App.instance.getString(R.string.garrimex_private_welcome_message);
            }
            GarriMexSdk.sendWelcomeMessage(uid, "", buildCustomMetadata(welcomeMsg));
            Map<String, String> params = EventTracker.createParams();
            params.put("uid", uid);
            params.put("source", source);
            EventTracker.sendEvent("event_pay_help_click", params);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void reportHelpClickWithSuffix(String uid, String source, String suffix) {
        // Uid u and suffix s give u_s; a null uid becomes the text null.
        reportHelpClick(uid + "_" + suffix, source);
    }

    /**
     * Builds a two-level map: the outer level holds account and device values, and its
     * elva-custom-metadata entry holds the welcome text and the elva-tags list. Tags start with
     * AppConstants.elvaTag, gain paid_user for a paid session, and gain belongTo and reportTo for
     * an anchor whose main info and work info are present, so a paid anchor gets four tags.
     */
    public static HashMap<String, Object> buildCustomMetadata(final String welcomeMsg) {
        final HashMap<String, Object> custom_info_data = new HashMap<>();
        custom_info_data.put("private_welcome_str", welcomeMsg);
        List<String> tags = new ArrayList<>();
        tags.add(AppConstants.elvaTag);
        if (SessionManager.getInstance().isPaid()) {
            tags.add("paid_user");
        }
        if (SessionManager.isCurrentUserAnchor()) {
            VCProto.MainInfoResponse info = SessionManager.getInstance().getMainInfo();
            if (info != null && info.workInfo != null) {
                tags.add(info.workInfo.belongTo);
                tags.add(info.workInfo.reportTo);
            }
        }
        custom_info_data.put("elva-tags", tags);
        HashMap<String, Object> meta_data = new HashMap<>();
        meta_data.put("signin_channel", AppConfig.getInstance().getStringPref("login_channel"));
        meta_data.put("version_code", 28);
        meta_data.put("android_id", DeviceUtils.getAndroidId(App.instance));
        meta_data.put("user_country", DeviceInfoCache.get().getDeviceCountry());
        meta_data.put("vip", AccountManager.getInstance().isVip());
        meta_data.put("coins", AccountManager.getInstance().getGemsBalance());
        meta_data.put("elva-custom-metadata", custom_info_data);
        return meta_data;
    }

    public static boolean isElvaMessage(final Map<String, String> data) {
        // TextUtils.equals accepts nulls, so a missing elva key gives false; the value must be
        // exactly yes.
        return data != null && TextUtils.equals(data.get("elva"), "yes");
    }

    public static boolean isElvaBundle(Bundle data) {
        return data != null && TextUtils.equals(data.getString("elva"), "yes");
    }

    /**
     * Unregisters the token listener, detaches the SDK's lifecycle callbacks from the activity's
     * Application while that activity is still reachable, clears the SDK's activity reference and
     * finally sets it to null.
     */
    public static void release() {
        AppConfig.getInstance().unregisterConfigChangeListener(fcmTokenListener);
        WeakReference<Activity> activityWeakReference = GarriMexSdk.activityRef;
        if (activityWeakReference != null && activityWeakReference.get() != null) {
            WeakReference<Activity> activityWeakReferenceX = GarriMexSdk.activityRef;
            if (activityWeakReferenceX != null && activityWeakReferenceX.get() != null) {
                try {
                    GarriMexSdk.activityRef.get().getApplication().unregisterActivityLifecycleCallbacks(GarriMexSdk.lifecycleCallbacks);
                    // The next init registers the callbacks again.
                    GarriMexSdk.lifecycleCallbacks = null;
                } catch (Exception ignored) {
                }
            }
            GarriMexSdk.activityRef.clear();
        }
        GarriMexSdk.setActivityRef(null);

        // An empty WeakReference rather than null, so a later get() on it returns null instead of
        // throwing.
        ImageBindingAdapter.activityRef = new WeakReference<>(null);
    }
}
