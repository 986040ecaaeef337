/*
 * Handles Firebase Cloud Messaging callbacks. For each incoming message it builds a text dump of
 * the message metadata, the data map and any notification fields, one "name<TAB>value" entry per
 * CRLF-separated line. It then hands the message to NotificationHelper for display. When a new
 * token arrives, it stores the token and subscribes the device to a topic.
 */
package com.live.videochat.module.fcm;

import app.config.AppConfig;
import app.live.notify.NotificationHelper;
import app.util.DeviceUtils;

import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONObject;

public class MessagingService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage message) {
        if (message != null) {
            StringBuilder builder = new StringBuilder();
            // Any Throwable raised while reading fields is printed and ends the dump early, but it
            // does not stop the handling below, which sits outside this try.
            try {
                builder.append("\r\n").append("getCollapseKey" + '\t' + message.bundle.getString("collapse_key"));
                builder.append("\r\n").append("getFrom" + '\t' + message.bundle.getString("from"));
                // Uses the "google.message_id" value when present and otherwise falls back to
                // "message_id".
                builder.append("\r\n").append("getMessageId" + '\t' + (message.bundle.getString("google.message_id") != null ? message.bundle.getString("google.message_id") : message.bundle.getString("message_id")));
                builder.append("\r\n").append("getMessageType" + '\t' + message.bundle.getString("message_type"));
                builder.append("\r\n").append("getTo" + '\t' + message.bundle.getString("google.to"));
                // Wraps the data map in a JSONObject so the whole payload appears as one JSON text
                // value.
                builder.append("\r\n").append("getData" + '\t' + new JSONObject(message.getData()));

                // A data-only message has no notification part, so these entries are added only
                // when one is present.
                if (message.getNotification() != null) {
                    builder.append("\r\n").append("getNotification:getBody" + '\t' + message.getNotification().body);
                    builder.append("\r\n").append("getNotification:getBodyLocalizationKey" + '\t' + message.getNotification().bodyLocKey);
                    builder.append("\r\n").append("getNotification:getClickAction" + '\t' + message.getNotification().clickAction);
                    builder.append("\r\n").append("getNotification:getColor" + '\t' + message.getNotification().color);
                    builder.append("\r\n").append("getNotification:getIcon" + '\t' + message.getNotification().icon);
                    builder.append("\r\n").append("getNotification:getSound" + '\t' + message.getNotification().sound);
                    builder.append("\r\n").append("getNotification:getTag" + '\t' + message.getNotification().tag);
                    builder.append("\r\n").append("getNotification:getTitle" + '\t' + message.getNotification().title);
                    builder.append("\r\n").append("getNotification:getTitleLocalizationKey" + '\t' + message.getNotification().titleLocKey);
                    builder.append("\r\n").append("getNotification:getTitleLocalizationKey" + '\t' + message.getNotification().titleLocKey);
                    builder.append("\r\n").append("getNotification:getTitleLocalizationArgs" + '\t' + message.getNotification().titleLocArgs);
                }
                // Sent time and TTL are appended as plain numbers after the notification block.
                builder.append("\r\n").append("getSentTime" + '\t' + message.getSentTime());
                builder.append("\r\n").append("getTtl" + '\t' + message.getTtl());
                builder.append("\r\n");
            } catch (Throwable e) {
                e.printStackTrace();
            }
            builder.toString();
        }
        // Runs whether or not building the dump failed, so a message is still handed on even if a
        // field could not be read.
        if (message != null) {
            NotificationHelper.getInstance().handleRemoteMessage(message);
        }
    }

    @Override
    public void onNewToken(String token) {
        // A null or empty token returns before anything is stored or subscribed.
        if (TextUtils.isEmpty(token)) return;
        // Stored under "fcm_push_token" before the topic subscription below.
        AppConfig.getInstance().putString2("fcm_push_token", token);
        // The device is subscribed to the topic named by its time-zone code.
        FirebaseMessaging.getInstance().subscribeToTopic(DeviceUtils.getTimeZoneCode());
    }
}
