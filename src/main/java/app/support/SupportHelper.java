/*
 * Connects the app to the GarriMexSupport customer-support SDK. showConversation is the main path:
 * it clears the support notification, sends the user profile through updateUserInfo (which uses
 * buildTags and JSON built from account, device and config data), opens a human-support
 * conversation and logs the click. showNotification and cancelNotification post and remove a local
 * notification under one fixed id derived from NotifyAction.ACTION_GARRIMEX, so a new post
 * replaces the old one. pushTokenListener forwards the stored Firebase token to the SDK when that
 * config entry changes.
 */
package app.support;

import androidx.core.app.NotificationCompat;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.model.DeviceInfoCache;
import com.live.videochat.module.notify.NotifyTransActivity;
import com.live.videochat.utility.DeviceUtils;

import java.util.Map;
import java.util.Set;

import net.garrimex.config.ConversationConfig;
import net.garrimex.config.UserConfig;
import net.garrimex.config.enums.ConversationIntent;
import net.garrimex.config.enums.PushPlatform;
import net.garrimex.init.GarriMexSupport;

import app.config.AppConfig;

import app.constants.AppConstants;

import app.live.notify.NotifyAction;
import app.anchor.PushNotifier;

import app.account.AccountHelper;
import app.account.SessionManager;

import app.analytics3.EventTracker;

import org.json.JSONException;
import org.json.JSONObject;

public final class SupportHelper {

    /**
     * These are read from string resources when the class is first initialized, so App.instance
     * must already be set before any member of this class is touched.
     */
    public static final String apiKey = App.instance.getString(R.string.garrimex_api_key);
    public static final String domainName = App.instance.getString(R.string.garrimex_domain_name);
    public static final String appId = App.instance.getString(R.string.garrimex_app_id);


    /**
     * On the "fcm_push_token" key this passes the stored token, or an empty string if none is
     * stored, to the SDK as a Firebase token. matches() compares the key as a regular expression,
     * and for this literal name that acts as an exact match.
     */
    public static final AppConfig.ConfigChangeCallback pushTokenListener = key -> {
        if (key.matches("fcm_push_token")) {
            GarriMexSupport.setPushTokenAndPlatform(
                    AppConfig.getInstance().getString("fcm_push_token", ""),
                    PushPlatform.FIREBASE
            );
        }
    };

    //elva-tags 由AppName和付费标签组成
    public static String buildTags() {
        // The result is the app name, plus ",paid_user" when the session reports a paid account.
        // There is no trailing comma, and free accounts get the app name alone.
        final StringBuilder tags = new StringBuilder();

        // 首先添加app名字
        tags.append(AppConstants.appName);

        final SessionManager sessionManager = SessionManager.getInstance();
        final boolean paidAccount = sessionManager.isPaidAccount();

        // 1.付费用户
        if (paidAccount) {
            tags.append(",").append("paid_user");
        }

        return tags.toString();
    }

    /**
     * Removes the notification posted by showNotification, found by the same id. Any error is
     * printed and swallowed, so callers such as showConversation carry on.
     */
    public static void cancelNotification() {
        try {
            final Context context = App.instance.getApplicationContext();
            final NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                manager.cancel(NotifyAction.ACTION_GARRIMEX.hashCode());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mutates the caller's map by adding "notify_action" before bundling it, so the map must be
     * modifiable; an unmodifiable map throws on put. Title and body come from the "title" and
     * "body" keys, and a missing key gives null text.
     */
    public static void showNotification(Map<String, String> dataMap) {
        dataMap.put("notify_action", NotifyAction.ACTION_GARRIMEX.toString());
        // Uptime in milliseconds, truncated to int, gives each call its own request code, so
        // pending intents from different posts are kept apart rather than matched as one.
        final int requestCode = (int) SystemClock.uptimeMillis();
        PendingIntent pendingIntent;
        // Before Android 12 a tap sends a broadcast with the notify-click action. From Android 12
        // it opens NotifyTransActivity directly, and FLAG_IMMUTABLE is added because that version
        // requires every PendingIntent to state its mutability.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            Intent intent = new Intent("com.live.videochat.india.action.notify_click");
            intent.putExtras(PushNotifier.toBundle(dataMap));
            pendingIntent = PendingIntent.getBroadcast(App.instance.getApplicationContext(), requestCode
                    , intent, PendingIntent.FLAG_CANCEL_CURRENT);
        } else {

            Intent intent = new Intent(App.instance, NotifyTransActivity.class);
            intent.putExtras(PushNotifier.toBundle(dataMap));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            pendingIntent = PendingIntent.getActivity(App.instance.getApplicationContext(), requestCode
                    , intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }

        // Posted on the channel id "com.live.videochat.india". The large icon is decoded from a
        // drawable on every call.
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(App.instance.getApplicationContext(), "com.live.videochat.india");
        builder.setContentTitle(dataMap.get("title"));
        builder.setContentText(dataMap.get("body"));
        builder.setContentIntent(pendingIntent);
        builder.setWhen(System.currentTimeMillis());
        builder.setShowWhen(true);
        builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        builder.setSmallIcon(R.drawable.ic_small_notify);
        builder.setLargeIcon(BitmapFactory.decodeResource(App.instance.getResources(), R.drawable.ic_recharge_service));
        final Notification notification = builder.build();
        // This is an assignment, not an OR, so the builder's flags are replaced by auto-cancel
        // alone and the notification goes away once tapped. Vibration is then added to the
        // defaults.
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        notification.defaults |= Notification.DEFAULT_VIBRATE;
        final Context context = App.instance.getApplicationContext();
        final NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            // Uses the same id as cancelNotification, so each post replaces the one before it.
            manager.notify(NotifyAction.ACTION_GARRIMEX.hashCode(), notification);
        }
    }

    /**
     * @param userID 用户id
     * @param router 当前哪个入口
     * @param suffix 需要的后缀
     *               添加后缀
     */
    public static void showConversationWithSuffix(String userID, String router, String suffix) {
        //添加后缀
        userID = userID + "_" + suffix;
        // For example, user "42" with suffix "recharge" becomes "42_recharge", which
        // showConversation then treats as a recharge-service chat.
        showConversation(userID, router);
    }

    /**
     * Order matters here: the notification is cleared, user info is sent, then the conversation
     * opens and the click is reported. Any Throwable from these steps is printed and swallowed,
     * and a failure before the report skips the report.
     */
    public static void showConversation(String userID, String router) {
        cancelNotification();
        try {
            String private_welcome_str = App.instance.getString(R.string.garrimex_private_welcome_message);
            // Ids ending in "recharge" get an empty welcome message. The same string goes into
            // both the user metadata and the conversation config.
            if (!TextUtils.isEmpty(userID) && userID.endsWith("recharge")) {
                //充值服务-
                private_welcome_str = "";
            }
            updateUserInfo(userID, private_welcome_str, null);
            final ConversationConfig.Builder builder = new ConversationConfig.Builder();

            builder.setConversationIntent(ConversationIntent.HUMAN_SUPPORT)
                    .setWelcomeMessage(private_welcome_str);
            GarriMexSupport.showConversation(builder.build());
            EventTracker.reportPayHelpClick(userID, router);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the customData JSON sent with the user profile. Each put sits in its own try, so one
     * failing key does not drop the rest. The welcome text and tags are nested under
     * "elva-custom-metadata".
     */
    public static void updateUserInfo(String userId, String welcome, Map<String, Object> extra) {
        //"elva-custom-metadata"
        JSONObject metaData = new JSONObject();
        try {
            metaData.put("private_welcome_str", welcome);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            metaData.put("elva-tags", buildTags());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        //"customData"
        final JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("signin_channel", AppConfig.getInstance().getStringOrDefault("login_channel"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // A fixed literal, not read from the installed package.
            jsonObject.put("version_code", 34);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            jsonObject.put("android_id", DeviceUtils.getDeviceId(App.instance));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            jsonObject.put("user_country", DeviceInfoCache.get().getDeviceCountry());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            jsonObject.put("vip", AccountHelper.getInstance().isVip());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            jsonObject.put("coins", AccountHelper.getInstance().getGemsBalance());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            jsonObject.put("elva-custom-metadata", metaData);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Extra entries go in last, so a key that matches one above, such as "coins", replaces it.
        // A null map adds nothing.
        if (extra != null) {
            final Set<String> keys = extra.keySet();
            for (String key : keys) {
                try {
                    jsonObject.put(key, extra.get(key));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        final UserConfig.Builder builder = new UserConfig.Builder();
        // buildTags runs a second time here. The same tag string is sent as the user tags and
        // inside the metadata.
        final String userTags = buildTags();
        builder.setUserId(userId)
                .setUserTags(userTags)
                .setCustomData(jsonObject.toString())
                .setSyncCrmInfo(true);
        GarriMexSupport.updateUserInfo(builder.build());
    }
}
