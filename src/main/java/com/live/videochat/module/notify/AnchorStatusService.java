/*
 * A foreground service that keeps an ongoing notification showing whether the anchor can receive
 * calls, and lets a tap on its status icon toggle that status. A start without the click action
 * builds the notification and passes it to startForeground. The icon's PendingIntent restarts this
 * service with action_intent 100. Unless the anchor is live, that start flips the presence through
 * AnchorStatusManager and sends an analytics event. statusListener is registered with AppConfig on
 * create and removed on destroy.
 */
package com.live.videochat.module.notify;

import java.util.Map;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.live.videochat.india.R;
import com.live.videochat.module.api.CallbackDispatcher;
import com.live.videochat.module.home.HomeActivity;

import chat.model.Presence;

import app.config.AppConfig;

import app.anchor.AnchorStatusManager;

import app.account.SessionManager;

import app.analytics3.EventTracker;

import params.EventParams;
public class AnchorStatusService extends Service {

    /**
     * Added to AppConfig in onCreate and removed in onDestroy, so it listens only while the
     * service exists.
     */
    public CallbackDispatcher statusListener = new CallbackDispatcher(this, 27);
    public static final int DEFAULT_ID = 0;

    @Override
    public final void onCreate() {
        super.onCreate();
        AppConfig.getInstance().addConfigListener(statusListener);
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or a missing extra (default -1) falls through to the branch that builds
        // the notification.
        if (intent != null && intent.getIntExtra("action_intent", -1) == 100) {
            // 点击通知栏，刷新状态
            if (AnchorStatusManager.getInstance().isLive()) {
                // While live, the icon tap changes nothing.
                return super.onStartCommand(intent, flags, startId);
            }
            // The tap toggles the status: offline becomes idle, reported as "online", and any
            // other state becomes offline.
            Presence newStatus = SessionManager.isOffline() ? Presence.idle : Presence.offline;
            boolean live=AnchorStatusManager.getInstance().isLive();
            if (!live) {
                if (newStatus.equals(Presence.idle)) {
                    Map<String, String> params = EventTracker.newEventParams();
                    params.put("anchor_status", "online");
                    EventTracker.sendEvent("event_star_status_change_notification", params);
                } else if (newStatus.equals(Presence.offline)) {
                    Map<String, String> params = EventTracker.newEventParams();
                    params.put("anchor_status", "offline");
                    EventTracker.sendEvent("event_star_status_change_notification", params);
                }
                AnchorStatusManager.getInstance().setStatus(newStatus);
            }
        } else {
            // A null intent, as when the system restarts the service, counts as not live.
            boolean isInLive = intent != null && intent.getBooleanExtra("action_in_live", false);
            // Each call reuses id 16, so a later start replaces the shown notification instead of
            // adding one.
            startForeground(16,buildNotification(isInLive));
        }
        return super.onStartCommand(intent, flags, startId);
    }

    public int titleTextColor;
    public int descriptionTextColor;
    /**
     * Set after the first probe, even a failed one, so the template is inspected at most once per
     * service instance.
     */
    public boolean colorsResolved;

    public final Notification buildNotification(boolean isInLive) {
        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.anchor_status_notify_layout);

        // 1. 根据当前状态来修改 View 的显示
        boolean isIdle = SessionManager.isOffline();
        if (colorsResolved == false) {
            // Read the system's default notification text colors from a throwaway notification
            try {
                FrameLayout parent = new FrameLayout(this);
                Notification.Builder builder = new Notification.Builder(this);
                // Dummy title and text make the default template fill its title and text views, so
                // their colours can be read.
                builder.setContentTitle("ww").setContentText("a");
                Notification notification = builder.build();
                View container = notification.contentView.apply(this, parent);

                TextView titleTv = container.findViewById(android.R.id.title);
                // The description colour is taken from the first TextView inside the second child
                // of the title's grandparent layout.
                LinearLayout ll = (LinearLayout) titleTv.getParent().getParent();
                titleTextColor = titleTv.getCurrentTextColor();
                if (ll.getChildCount() > 0) {
                    ViewGroup tll = (ViewGroup) ll.getChildAt(1);
                    for (int i = 0; i < tll.getChildCount(); i++) {
                        View child = tll.getChildAt(i);
                        if (child instanceof TextView) {
                            descriptionTextColor = ((TextView) child).getCurrentTextColor();
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                // Ignore
            }
            // Any exception above leaves both colours at 0, and the layout's own colours are then
            // kept.
            colorsResolved = true;
        }
        remoteViews.setImageViewResource(R.id.iv_right, isIdle ? R.drawable.status_off : R.drawable.status_on);
        String titleStr = getResources().getString(isIdle ? R.string.status_offline : R.string.status_online);
        remoteViews.setTextViewText(R.id.tv_left, titleStr);
        remoteViews.setTextViewText(R.id.tv_description, getResources().getString(isIdle ? R.string.notify_cannot_receive_call : R.string.notify_can_receive_call));
        // 0 means no colour was read, so only a colour actually found overrides the layout.
        if (titleTextColor != 0) {
            remoteViews.setTextColor(R.id.tv_left, titleTextColor);
        }
        if (descriptionTextColor != 0) {
            remoteViews.setTextColor(R.id.tv_description, descriptionTextColor);
        }


        // 2. 设置点击状态修改响应

        Intent changeIntent = new Intent(this, AnchorStatusService.class);
        changeIntent.putExtra("action_intent", 100);
        // FLAG_ONE_SHOT makes this PendingIntent usable once. Request codes 18 and 17 keep the two
        // PendingIntents apart.
        PendingIntent changePendingIntent = PendingIntent.getService(this, 18, changeIntent, PendingIntent.FLAG_ONE_SHOT);
        remoteViews.setOnClickPendingIntent(R.id.iv_right, changePendingIntent);



        // 3. 设置点击整条通知进入 Activity
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("action_intent", "start_from_foreground");
        // FLAG_UPDATE_CURRENT replaces the extras of any existing matching PendingIntent with this
        // intent's.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 17, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.status_parent, pendingIntent);


        Notification.Builder builder = new Notification.Builder(this);
        builder.setContent(remoteViews);
        builder.setPriority(Notification.PRIORITY_MAX);
        builder.setSmallIcon(R.drawable.ic_small_notify);

        // While live, the whole notification has no content intent; the status_parent click set
        // above still applies.
        if (!isInLive) {
            builder.setContentIntent(pendingIntent);
        }

        builder.setWhen(System.currentTimeMillis());

        return builder.build();
    }


    @Override
    public final IBinder onBind(Intent intent) {
        // Binding is not supported; the service is used only through startService.
        return null;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // true also removes the notification when the service stops.
        stopForeground(true);
        AppConfig.getInstance().removeConfigListener(statusListener);
    }
}
