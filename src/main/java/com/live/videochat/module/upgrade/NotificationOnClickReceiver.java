/*
 * Relays a notification tap by relaunching an activity intent carried in the broadcast and then
 * logging an analytics event chosen by the notification type. onReceive first removes the wrapped
 * intent's selector and URI-grant flags, then asks isPublicTarget whether the intent may be
 * started. Event tracking runs whether or not an intent was found or started.
 */
package com.live.videochat.module.upgrade;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import app.analytics3.EventTracker;

public class NotificationOnClickReceiver extends BroadcastReceiver {
    public NotificationOnClickReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent page_intent = intent.getParcelableExtra("EXTRA_REAL_INTENT");
        if (page_intent != null) {
            page_intent.toUri(Intent.URI_INTENT_SCHEME);

            // The selector and the four grant flags are cleared so the relaunched intent cannot
            // retarget itself or pass URI read or write grants.
            page_intent.setSelector(null);
            page_intent.setFlags(page_intent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                    | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                    | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
            // NEW_TASK is added because a receiver's context is not an Activity.
            page_intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (isPublicTarget(context, page_intent)) {
                context.startActivity(page_intent);
            }
        }

        int type = intent.getIntExtra("EXTRA_NOTIFICATION_TYPE", 0);
        // Only types 1 and 3 log an event; the default 0 and any other value log nothing.
        switch (type) {
            case 1:
                EventTracker.trackEvent("event_upgrade_notification_do_upgrade");
                break;

            case 3:
                EventTracker.trackEvent("event_upgrade_gcm_notification_do_upgrade");
                break;
        }

    }

    /**
     * Blocks only activities in this app's own package that are not exported; an unresolved intent
     * returns true and is started anyway.
     */
    private static boolean isPublicTarget(Context context, Intent target) {
        ResolveInfo resolved = context.getPackageManager().resolveActivity(target, 0);
        if (resolved == null || resolved.activityInfo == null) {
            return true;
        }
        ActivityInfo activityInfo = resolved.activityInfo;
        return activityInfo.exported || !context.getPackageName().equals(activityInfo.packageName);
    }
}
