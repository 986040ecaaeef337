// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging), which no
// registry serves: a push message kept as a Bundle. Keys "from", "collapse_key", "message_id",
// "google.*" and "notification.*" describe the message; every other string is its data.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {

    public final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle != null ? bundle : new Bundle();
    }

    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<String, String>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof String && !key.startsWith("google.") && !key.startsWith("notification.")
                    && !key.equals("from") && !key.equals("collapse_key") && !key.equals("message_id")
                    && !key.equals("message_type")) {
                data.put(key, (String) value);
            }
        }
        return data;
    }

    public String getFrom() {
        return bundle.getString("from");
    }

    public String getMessageId() {
        String id = bundle.getString("google.message_id");
        return id != null ? id : bundle.getString("message_id");
    }

    public long getSentTime() {
        Object value = bundle.get("google.sent_time");
        return value instanceof Long ? (Long) value : value instanceof String ? Long.parseLong((String) value) : 0L;
    }

    public int getTtl() {
        Object value = bundle.get("google.ttl");
        return value instanceof Integer ? (Integer) value : value instanceof String ? Integer.parseInt((String) value) : 0;
    }

    /** Null for a data-only message (no "notification.*" key). */
    public Notification getNotification() {
        for (String key : bundle.keySet()) {
            if (key.startsWith("notification.")) {
                return new Notification(bundle);
            }
        }
        return null;
    }

    public static class Notification {
        public final String title;
        public final String titleLocKey;
        public final String[] titleLocArgs;
        public final String body;
        public final String bodyLocKey;
        public final String[] bodyLocArgs;
        public final String icon;
        public final String sound;
        public final String tag;
        public final String color;
        public final String clickAction;

        Notification(Bundle b) {
            title = b.getString("notification.title");
            titleLocKey = b.getString("notification.title_loc_key");
            titleLocArgs = b.getStringArray("notification.title_loc_args");
            body = b.getString("notification.body");
            bodyLocKey = b.getString("notification.body_loc_key");
            bodyLocArgs = b.getStringArray("notification.body_loc_args");
            icon = b.getString("notification.icon");
            sound = b.getString("notification.sound");
            tag = b.getString("notification.tag");
            color = b.getString("notification.color");
            clickAction = b.getString("notification.click_action");
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
