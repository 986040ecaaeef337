/*
 * Turns chat events and push payloads into system notifications through one shared instance.
 * Creating the instance subscribes twice to the chat event stream and once to a two-second timer,
 * so the first getInstance call starts that work. Push data arrives as a string map: showNotify
 * and showNotifyWithAvatar pick a title and large icon, then showNotification builds click and
 * delete PendingIntents, applies sound or silence, and posts under an id from getNotifyId.
 * cancelNotifications and cancelContinueNotification rebuild the same ids to remove posts, and
 * handleFcmCall records connection state and then either reconnects or starts a single auto login.
 */
package app.anchor;

import collection.BaseParamMap;
import params.EventParams;
import android.util.LruCache;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import co.weldania.core.dao.Message;
import co.weldania.xmpp.XMPPManager;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.api.MultiActionCallback;
import com.live.videochat.module.fcm.NotifyActionReceiver;
import com.live.videochat.module.notify.NotifyTransActivity;
import com.live.videochat.utility.UIHelper;
import com.live.videochat.utility.DeviceUtils;
import com.live.videochat.utility.ResultCallback;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import app.dispatch.TaskDispatcher;
import app.dispatch.SyncTask;

import app.callbacks.ConfigHandler;
import app.callbacks.MultiTaskHandler;
import app.callbacks.RxTaskDispatcher;
import app.callbacks.MultiCallback;
import app.callbacks.CallbackDispatcher;

import app.chat.model.ChatMessage;

import chat.message.PositionMessage;

import app.chat.message2.ChatComponents;

import app.migrate.LoginHelper;

import app.account.SessionManager;

import io.reactivex.Observable;


import app.callback2.EmptyAction;

import schedulers.SchedulerHolder;

import chat.event.EventTypeFilter;
import chat.event.EventTypesFilter;
import chat.event.ThreadTypeFilter;
import app.chat.flags.ChatFlags;
import chat.event.ChatEvent;
import chat.event.EventType;

import app.util3.ChatUtils;

import app.chat.data.ServiceConfig;

import app.analytics3.EventTracker;

import request.RequestHelper;

import androidx.core.app.NotificationCompat;

import org.jivesoftware.smack.AbstractXMPPConnection;

public final class PushNotifier {
    /**
     * Lazily created by getInstance. It is volatile so the double-checked read sees a fully built
     * instance.
     */
    public static volatile PushNotifier instance;
    /**
     * True while an auto login started by handleFcmCall is in flight; both login callbacks reset
     * it.
     */
    public AtomicBoolean connecting;
    /**
     * Holds at most 10000 entries, since LruCache counts each entry as one by default; clearAll
     * empties it.
     */
    public LruCache<String, ChatEvent> messageCache;

    public PushNotifier() {
        this.messageCache = new LruCache<>(10000);
        this.connecting = new AtomicBoolean(false);
        // Added chat messages, passed through the handlers and buffered before delivery: batches
        // of up to 95 every 5 seconds.
        Observable<ChatEvent> messages = ChatUtils.getEvents().source().subscribeOn(SchedulerHolder.SCHEDULER);
        // Only MessageAdded events on threads matching the combined flags pass, and then only if
        // both dispatcher predicates accept them, the second of which is built with this instance.
        Observable<ChatEvent> handled = messages
                .filter(new EventTypeFilter(EventType.MessageAdded))
                .filter(new ThreadTypeFilter(ChatFlags.FLAGS_DEFAULT | ChatFlags.FLAG_8))
                .filter(RxTaskDispatcher.TYPE_18::test)
                .filter(new CallbackDispatcher(this, 22)::test);
        TimeUnit unit = TimeUnit.MILLISECONDS;
        // A batch is emitted when 95 events collect or 5000 ms pass, whichever comes first, so a
        // quiet period can yield an empty list. The second consumer receives stream errors.
        handled.buffer(5000L, unit, SchedulerHolder.SCHEDULER, 95)
                .subscribe(new TaskDispatcher(this, 20)::accept, SyncTask.TASK_19::accept);
        // Anchor status and ranking notifications.
        ChatUtils.getEvents().source().subscribeOn(SchedulerHolder.SCHEDULER)
                .filter(MultiTaskHandler.KIND_23::test)
                .filter(new EventTypesFilter(new EventType[]{EventType.AnchorStatusNotify, EventType.RankingNotify}))
                .subscribe(new MultiActionCallback(this, 24)::accept, ConfigHandler.KIND_15::accept);
        // Runs every two seconds.
        Observable.interval(2000L, 2000L, unit, SchedulerHolder.SCHEDULER).filter(SchedulerHolder.PREDICATE).subscribeOn(SchedulerHolder.SCHEDULER)
                .subscribe(new MultiCallback(this, 27)::accept, MultiTaskHandler.KIND_24::accept);
    }

    /**
     * Cancels every notification this app posted and empties the message cache. When no manager is
     * available it returns before touching the cache. Calling it also creates the singleton, with
     * its subscriptions, if none exists yet.
     */
    public static void clearAll() {
        try {
            NotificationManager notificationManager = getNotificationManager();
            if (notificationManager == null) {
                return;
            }
            notificationManager.cancelAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
        getInstance().messageCache.evictAll();
    }

    /**
     * Double-checked locking: the unsynchronized read is the fast path, and the second check
     * inside the lock stops two threads from both constructing an instance.
     */
    public static PushNotifier getInstance() {
        if (instance == null) {
            synchronized (PushNotifier.class) {
                if (instance == null) {
                    instance = new PushNotifier();
                }
            }
        }
        return instance;
    }

    public static NotificationManager getNotificationManager() {
        // "notification" is the platform's notification service name; App.instance must already be
        // set.
        return (NotificationManager) App.instance.getApplicationContext().getSystemService("notification");
    }

    /**
     * Copies each entry as a string extra, storing values as they are, nulls included.
     */
    public static Bundle toBundle(Map<String, String> map) {
        Bundle bundle = new Bundle();
        for (String key : map.keySet()) {
            bundle.putString(key, map.get(key));
        }
        return bundle;
    }

    /**
     * Cancels by the same ids getNotifyId gives caller-keyed posts: an empty or null caller maps
     * to 1002, and any other caller maps to the absolute hash of the caller, so "x" cancels id
     * 120. Posts under the video-chat-continue id or an action hash are not reached here.
     */
    public final void cancelNotifications(String... callers) {
        if (callers.length > 0) {
            NotificationManager notificationManager = getNotificationManager();
            if (notificationManager == null) {
                return;
            }
            for (String caller : callers) {
                if (TextUtils.isEmpty(caller)) {
                    notificationManager.cancel(1002);
                } else {
                    notificationManager.cancel(Math.abs(caller.hashCode()));
                }
            }
        }
    }

    public final void cancelContinueNotification() {
        // This is the same id getNotifyId forces for a non-silent VIDEO_CHAT_CONTINUE action,
        // whatever the caller.
        int continueId = NotifyAction.VIDEO_CHAT_CONTINUE.toString().hashCode();
        try {
            NotificationManager notificationManager = getNotificationManager();
            if (notificationManager != null) {
                notificationManager.cancel(continueId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * These keys are the ones showNotification reads for title and text and getNotifyId reads for
     * the id. The result is a new mutable HashMap, so showNotifyWithAvatar can write into it.
     */
    public final Map<String, String> buildNotifyMap(String title, String action, String content) {
        HashMap<String, String> map = new HashMap<>();
        map.put("notify_action", action);
        map.put("notify_title", title);
        map.put("notify_context", content);
        return map;
    }

    public final String getActionType(ChatMessage chatMessage) {
        // The missed-call action needs every condition: an anchor session, a selected thread, and
        // a PositionMessage whose position is 2. Anything else, null included, falls back to the
        // message-added action.
        if (chatMessage != null && SessionManager.isAnchorLoggedIn() && (chatMessage instanceof PositionMessage) && ChatComponents.getInstance().selectedThread != null && ((PositionMessage) chatMessage).position == 2) {
            return NotifyAction.XMPP_ACTION_ANCHOR_MISSED_CALL.toString();
        }
        return NotifyAction.XMPP_ACTION_MESSAGE_ADD.toString();
    }

    /**
     * Silent posts get a random non-negative id, so each stands as its own notification instead of
     * replacing another.
     */
    public final int getNotifyId(Map<String, String> map, boolean silent) {
        if (silent) {
            return new Random().nextInt(Integer.MAX_VALUE);
        }
        // Caller wins over action: {notify_caller: ""} gives 1002, {notify_caller: "x"} gives 120,
        // an action without a caller gives the action's raw hash (which may be negative), and
        // neither key gives 1002. Math.abs leaves Integer.MIN_VALUE negative.
        int id = map.containsKey("notify_caller") ? TextUtils.isEmpty(map.get("notify_caller")) ? 1002 : Math.abs(map.get("notify_caller").hashCode()) : map.containsKey("notify_action") ? map.get("notify_action").hashCode() : 1002;
        // A VIDEO_CHAT_CONTINUE action overrides the caller id, so that non-silent notification
        // lands on one fixed id that cancelContinueNotification can remove.
        return (map.containsKey("notify_action") && TextUtils.equals(map.get("notify_action"), NotifyAction.VIDEO_CHAT_CONTINUE.toString())) ? NotifyAction.VIDEO_CHAT_CONTINUE.toString().hashCode() : id;
    }

    public final void handleFcmCall(final Map<String, String> map) {
        try {
            String sid = map.get("notify_sid");
            // Takes notify_sid, which is null when the key is absent.
            App.currentCallId = sid;
            AbstractXMPPConnection connection = XMPPManager.shared().getConnection();
            // Status is checked in order: no connection, authenticated, connected, and otherwise
            // still connecting.
            String connectStatus = connection == null ? "connection_is_null" : connection.isAuthenticated() ? "connection_authenticated" : connection.isConnected() ? "connection_connected" : "connection_connecting";
            Map<String, String> params = EventTracker.newEventParams();
            // Every push entry is copied into the tracking params before the two status keys are
            // added, so those keys overwrite any push values with the same names.
            if (!map.isEmpty()) {
                ((BaseParamMap) params).putAll(map);
            }
            EventParams eventParams = (EventParams) params;
            eventParams.put("connect_status", connectStatus);
            eventParams.put("anchor_settings_status", EventTracker.toStatusString(AnchorStatusManager.getInstance().status));
            EventTracker.sendEvent("event_auto_handle_fcm_notify_call", params);
            // When a connection object exists only a reconnect is requested; auto login runs only
            // when there is none.
            if (connection != null) {
                ChatUtils.getCore().reconnect();
                return;
            }
            // Only one login attempt at a time.
            if (this.connecting.getAndSet(true)) {
                return;
            }
            LoginHelper.autoLogin(new ApiCallback<Void>() {
                @Override
                public void onFail(String error) {
                    PushNotifier.this.connecting.set(false);
                    EventTracker.reportAutoLoginResult(map, "Failure", error);
                }

                @Override
                public void onSuccess(Void result) {
                    PushNotifier.this.connecting.set(false);
                    EventTracker.reportAutoLoginResult(map, "Success", null);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final boolean isMessageNotifiable(Message message) {
        // Requires a non-null type. Returns true only for type 12 with an anchor session and a
        // selected thread.
        return message.getType().intValue() == 12 && SessionManager.isAnchorLoggedIn() && ChatComponents.getInstance().selectedThread != null;
    }

    public final void showPopDialog(co.weldania.core.dao.Thread thread, Message message) {
        ChatEvent chatEvent = new ChatEvent(EventType.PopManagerMessageDialog);
        chatEvent.message = message;
        chatEvent.thread = thread;
        // Posts to the same chat event source the constructor subscribes to, with the thread and
        // message attached.
        ChatUtils.getEvents().source().onNext(chatEvent);
    }

    /**
     * Returns false only for an empty map; otherwise it returns true once display is started,
     * which for ordinary senders completes later when the avatar loads. The map must be mutable
     * because a title may be written into it.
     */
    public final boolean showNotifyWithAvatar(final Map<String, String> map, final boolean silent) {
        String jid;
        if (map.isEmpty()) {
            return false;
        }
        if (map.containsKey("notify_caller")) {
            jid = map.get("notify_caller");
        } else {
            jid = "";
        }
        // The help service and the manager account get a fixed localized title and no bitmap, so
        // showNotification falls back to the launcher icon.
        if (TextUtils.equals(jid, ServiceConfig.instance.getXmppHelpService())) {
            map.put("notify_title", App.instance.getString(R.string.official));
            showNotification(map, null, silent);
        } else if (TextUtils.equals(jid, SessionManager.getInstance().getManagerJid())) {
            map.put("notify_title", App.instance.getString(R.string.mine_my_manager));
            showNotification(map, null, silent);
        } else {
            // Other senders, an empty jid included, get a 48 dp circular avatar loaded
            // asynchronously, and the notification is posted from the callback.
            UIHelper.loadCircleAvatarFromJid(jid, DeviceUtils.dpToPx(App.instance, 48), R.mipmap.ic_launcher, new ResultCallback<Bitmap>() {
                @Override
                public void onResult(Bitmap bitmap) {
                    PushNotifier.this.showNotification(map, bitmap, silent);
                }
            });
        }
        return true;
    }

    public final boolean showNotification(Map<String, String> map, Bitmap bitmap, boolean silent) {
        PendingIntent contentIntent;
        PendingIntent deleteIntent;
        // Uptime in milliseconds, narrowed to int, serves as the PendingIntent request code.
        // FLAG_CANCEL_CURRENT replaces any earlier PendingIntent with the same code.
        int requestCode = (int) SystemClock.uptimeMillis();
        // From API 31 the click opens an activity directly; earlier versions go through a
        // broadcast receiver.
        Intent intent = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? new Intent(App.instance.getApplicationContext(), (Class<?>) NotifyTransActivity.class) : new Intent(App.instance.getApplicationContext(), (Class<?>) NotifyActionReceiver.class);
        intent.setAction("com.live.videochat.india.action.notify_click");
        // Every map entry rides along as an extra for the click handler; the delete intent carries
        // only its action.
        intent.putExtras(toBundle(map));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Apps targeting API 31 must declare PendingIntent mutability, hence FLAG_IMMUTABLE.
            contentIntent = PendingIntent.getActivity(App.instance.getApplicationContext(), requestCode, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            contentIntent = PendingIntent.getBroadcast(App.instance.getApplicationContext(), requestCode, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        }
        Intent deleteTarget = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? new Intent(App.instance.getApplicationContext(), (Class<?>) NotifyTransActivity.class) : new Intent(App.instance.getApplicationContext(), (Class<?>) NotifyActionReceiver.class);
        deleteTarget.setAction("com.live.videochat.india.action.notify_delete");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Using requestCode + 1 keeps the delete PendingIntent distinct from the click one
            // created just above.
            deleteIntent = PendingIntent.getActivity(App.instance.getApplicationContext(), requestCode + 1, deleteTarget, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            deleteIntent = PendingIntent.getBroadcast(App.instance.getApplicationContext(), requestCode + 1, deleteTarget, PendingIntent.FLAG_CANCEL_CURRENT);
        }
        // The second argument is the notification channel id.
        NotificationCompat.Builder notifyBuilder = new NotificationCompat.Builder(App.instance.getApplicationContext(), "com.live.videochat.india");
        notifyBuilder.setContentTitle(map.get("notify_title"));
        notifyBuilder.setContentText(map.get("notify_context"));
        notifyBuilder.setContentIntent(contentIntent);
        notifyBuilder.setDeleteIntent(deleteIntent);
        notifyBuilder.setWhen(System.currentTimeMillis());
        notifyBuilder.setAutoCancel(true);
        notifyBuilder.setSound(RingtoneManager.getDefaultUri(2));
        notifyBuilder.setSmallIcon(R.drawable.ic_small_notify);
        if (bitmap != null) {
            notifyBuilder.setLargeIcon(bitmap);
        } else {
            notifyBuilder.setLargeIcon(BitmapFactory.decodeResource(App.instance.getResources(), R.mipmap.ic_launcher));
        }
        Notification notification = notifyBuilder.build();
        // 16 is the auto-cancel flag. It is assigned outright, which drops any other flags build()
        // had set.
        notification.flags = 16;
        if (silent) {
            notification.sound = null;
            notification.vibrate = null;
            // Clearing the two lowest bits removes the default sound and vibrate, and priority -1
            // ranks the post low. The non-silent branch sets those bits and uses the highest
            // priority instead.
            notification.defaults &= -2;
            notification.defaults &= -3;
            notification.priority = -1;
        } else {
            notification.tickerText = App.instance.getString(R.string.app_name);
            notification.defaults |= 2;
            notification.defaults |= 1;
            notification.priority = 2;
        }
        NotificationManager notificationManager = getNotificationManager();
        if (notificationManager == null) {
            return false;
        }
        try {
            // Silent posts use a random id; others follow the caller and action rules of
            // getNotifyId.
            notificationManager.notify(getNotifyId(map, silent), notification);
            return true;
        } catch (RuntimeException e) {
            e.printStackTrace();
            return true;
        }
    }

    /**
     * Non-silent shorthand, which returns false for an empty map.
     */
    public final boolean showNotify(Map<String, String> map) {
        return showNotifyWithAvatar(map, false);
    }
}
