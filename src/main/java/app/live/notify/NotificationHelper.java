/*
 * Turns chat events from the user session stream, and push payloads, into Android system
 * notifications. The constructor sets up subscriptions on the shared event source. Type-18
 * messages are acted on inside a filter. Other received messages go through a timed buffer into
 * messageCache, keyed by conversation jid, and a 2-second ticker takes one entry per tick and
 * posts it. A separate subscription covers anchor-online and ranking events. Every path builds a
 * string map with buildNotifyData, which showNotification gives a title and icon and
 * postNotification posts under an id from notificationId; the cancel methods recompute that id to
 * remove it.
 */
package app.live.notify;

import androidx.collection.LruCache;
import androidx.core.app.NotificationCompat.Builder;

import app.common.chat.util.AppContext;
import app.collection.ArrayMap2;
import app.account.SessionManager;
import app.chat.message.model.BaseMessage;
import app.chat.message.model2.PayInfoMessage;
import app.chat.message.model2.ReplyState;
import app.chat.message.ChatSessionManager;
import app.billing.purchase.MultiPaymentManager;
import app.analytics3.EventTracker;
import app.live.call.callback.AppUtils;
import app.garrimex.GarriMexManager;
import app.util.DeviceUtils;
import app.util.ValueCallback2;

import co.weldania.core.dao.DatabaseQueries;
import app.chat.data.ServiceConfig;
import app.migrate.LoginHelper;
import app.api.defaults.NoOpErrorConsumer;
import chat.event.ChatEvent;
import chat.event.EventType;
import chat.event.EventTypeFilter;
import chat.event.EventTypesFilter;
import chat.event.ThreadTypeFilter;
import app.chat.model.Persona;
import app.chat.model.PresenceState;
import app.chat.flags.ChatFlags;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.observable.ObservableBufferTimed;
import io.reactivex.internal.util.ArrayListSupplier;
import io.reactivex.schedulers.Schedulers;

import app.session.UserSession;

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

import co.weldania.core.dao.Message;
import co.weldania.core.dao.User;
import co.weldania.xmpp.XMPPManager;

import com.google.firebase.messaging.RemoteMessage;
import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.model.UserProfile;
import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.fcm.NotifyActionReceiver;
import com.live.videochat.module.home.HomeActivity;
import com.live.videochat.utility.UIHelper;

import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.jivesoftware.smack.AbstractXMPPConnection;

public class NotificationHelper {
    /**
     * Volatile so that the double-checked lock in getInstance never hands out a partly built
     * instance to another thread.
     */
    public volatile static NotificationHelper instance;
    /**
     * Set while an auto-login started by handleCallAction is in flight, so repeated call pushes
     * start only one login; both login callbacks clear it.
     */
    public AtomicBoolean connecting = new AtomicBoolean(false);

    /**
     * The first call runs the constructor, which is where every event subscription of this class
     * is created.
     */
    public static NotificationHelper getInstance() {
        if (instance == null) {
            synchronized (NotificationHelper.class) {
                if (instance == null) {
                    instance = new NotificationHelper();
                }
            }
        }
        return instance;
    }

    /**
     * May return null; every caller in this class checks for that before use.
     */
    public static NotificationManager getNotificationManager() {
        return (NotificationManager) App.instance.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Holds at most 10000 entries, one per conversation jid. A later message from the same jid
     * replaces the earlier event, so a burst from one conversation yields one notification showing
     * the newest message.
     */
    public LruCache<String, ChatEvent> messageCache = new LruCache<>(10000);

    public NotificationHelper() {
        // Question messages are notified at once; other new messages are buffered and cached per conversation.
        Observable<ChatEvent> messageEvents = UserSession.getInstance().source()
                .observeOn(Schedulers.computation())
                .filter(new EventTypeFilter(EventType.MessageAdded))
                .filter(new ThreadTypeFilter(
                        ChatFlags.FLAGS_DEFAULT
                                | ChatFlags.FLAG_PRIVATE))
                .filter((Predicate<ChatEvent>) event -> event != null)
                .filter((Predicate<ChatEvent>) event -> {
                    // Every branch for a type-18 message returns false, so these messages never
                    // reach the buffer. Their popup or notification is produced here as a side
                    // effect, and only while no conversation is open.
                    if (isSpecialMessage(event)) {
                        if (event.thread == null) {
                            return false;
                        }
                        if (event.message == null) {
                            return false;
                        }
                        // Messages with no sender, or sent by the current user, are never
                        // notified.
                        if (event.message.getSender() == null || event.message.getSender().isMe()) {
                            return false;
                        }
                        co.weldania.core.dao.Thread thread = event.thread;
                        BaseMessage message = AppContext.wrapMessage(event.message);
                        // A manager message (type 18): text-action is its action code, message-pop
                        // asks for a popup on the home screen.
                        String questionType = (String) event.message.valueForKey("text-action");
                        Object pop = event.message.valueForKey("message-pop");
                        // Only a Boolean true asks for the popup; null or a value of any other
                        // type counts as false.
                        boolean showOnHome = pop instanceof Boolean && (Boolean) pop;
                        // True only for a type-12 message while the current user is an anchor and
                        // a conversation is open; a silent notification gets no sound, no
                        // vibration and a random id.
                        boolean isSilent = isCallMessage(event.message);
                        if (ChatSessionManager.getInstance().currentThreadRef == null) {
                            // An action code of "a5" shows the popup on the home screen whatever
                            // ChatSessionManager.enabled is; any other code also needs enabled.
                            // When no popup is shown, the code falls through to a plain
                            // notification.
                            if (TextUtils.equals(questionType, "a5")) {
                                if (showOnHome
                                        && TextUtils.equals(UIHelper.getForegroundActivity(), HomeActivity.class.getName())) {
                                    postPopDialog(thread, event.message);
                                    return false;
                                }
                            } else if (showOnHome
                                    && TextUtils.equals(UIHelper.getForegroundActivity(), HomeActivity.class.getName())
                                    && ChatSessionManager.getInstance().enabled
                            ) {
                                postPopDialog(thread, event.message);
                                return false;
                            }
                            // No notification is posted when the message has no text or the thread
                            // has no profile.
                            String contentText = AppContext.getText(message);
                            if (!TextUtils.isEmpty(contentText)){
                                UserProfile profile = AppUtils.getThreadProfile(thread);
                                if (profile!=null) {
                                    String caller = profile.getJId();
                                    Map<String, String> data = buildNotifyData(
                                            profile.getName(),
                                            getActionKey(message),
                                            contentText
                                    );
                                    // The caller decides the avatar that showNotification loads
                                    // and the id that notificationId derives from it.
                                    data.put("notify_caller", caller);
                                    showNotification(data, isSilent);
                                }
                            }
                        }
                        return false;
                    } else {
                        // Other messages pass when they exist, are not type 46, and either no
                        // conversation is open or the message is type 12, so call messages are
                        // buffered even while a chat is open.
                        return event.message != null
                                && event.message.getType().intValue() != 46
                                && (ChatSessionManager.getInstance().currentThreadRef == null
                                || event.message != null && event.message.getType().intValue() == 12)
                                && event.type == EventType.MessageAdded;
                    }
                });
        // Collect the messages in batches of up to 95 every 5 seconds.
        TimeUnit unit = TimeUnit.MILLISECONDS;
        Scheduler scheduler = Schedulers.computation();
        ArrayListSupplier bufferSupplier = ArrayListSupplier.INSTANCE;
        // These checks throw before anything subscribes if an argument is null, and verifyPositive
        // rejects a batch size of zero or less.
        ObjectHelper.requireNonNull(unit, "unit is null");
        ObjectHelper.requireNonNull(scheduler, "scheduler is null");
        ObjectHelper.requireNonNull(bufferSupplier, "bufferSupplier is null");
        ObjectHelper.verifyPositive(95, "count");
        // Timespan and timeskip are both 5000 ms, so the windows do not overlap. A list is emitted
        // when 95 events arrive or the window ends, and the timer is not restarted on a full
        // batch. An empty list may be emitted and cachePendingMessages then does nothing. Per
        // RxJava, an error ends this subscription.
        new ObservableBufferTimed(messageEvents, 5000L, 5000L, unit, scheduler, bufferSupplier, 95, false)
                .subscribe((Consumer<List<ChatEvent>>) this::cachePendingMessages, new NoOpErrorConsumer());
        // Handles anchor presence and ranking events separately from chat messages; neither kind
        // is buffered.
        UserSession.getInstance().source()
                .observeOn(Schedulers.computation())
                .filter((Predicate<ChatEvent>) event -> event != null)
                .filter((Predicate<ChatEvent>) new EventTypesFilter(new EventType[]{EventType.AnchorStatusNotify, EventType.RankingNotify}))
                .subscribe(event -> {
                    // Only an anchor coming online with a non-empty jid produces a notice.
                    if (event.type == EventType.AnchorStatusNotify
                            && event.anchor != null
                            && event.anchor.presence == PresenceState.online
                            && !TextUtils.isEmpty(event.anchor.jid)) {
                        String jid = event.anchor.jid;
                        // Looks in the local database first and falls back to loading the user
                        // through the XMPP manager; if both give null, nothing is shown.
                        User anchor = DatabaseQueries.instance.getUser(jid);
                        if (anchor == null) {
                            anchor = UserSession.getXmppManager().loadUserFromJid(jid);
                        }
                        if (anchor != null) {
                            String anchorJid = anchor.getEntityID();
                            Map<String, String> data = buildNotifyData(
                                    App.instance.getResources().getString(R.string.anchor_online_title),
                                    NotifyAction.XMPP_ACTION_ANCHOR_ONLINE.key,
                                    App.instance.getResources().getString(R.string.anchor_online_desc, anchor.getName())
                            );
                            // Keying on the anchor's jid means a second online notice for the same
                            // anchor replaces the first instead of stacking.
                            data.put("notify_caller", anchorJid);
                            showNotification(data, false);
                        }
                    } else if (event.type == EventType.RankingNotify && event.info != null) {
                        if (event.info.role == Persona.Role.giver) {
                            // Level 1 maps to tab 0 and level 2 to tab 1; any other level also
                            // falls back to tab 0.
                            int index = event.info.level == 1 ? 0 : event.info.level == 2 ? 1 : 0;
                            Map<String, String> data = buildNotifyData(
                                    App.instance.getResources().getString(R.string.notify_congratulations),
                                    NotifyAction.XMPP_ACTION_TOP_GIVER.key,
                                    App.instance.getResources().getString(R.string.notify_congratulations_giver_content)
                            );
                            // With no notify_caller, notificationId uses the hash of the action
                            // key, so repeated top-giver notices replace each other.
                            data.put("third_tab_index", String.valueOf(index));
                            showNotification(data, false);
                        } else if (event.info.role == Persona.Role.charming) {
                            // Same tab mapping as for givers: level 2 gives 1, every other level
                            // gives 0.
                            int index = event.info.level == 1 ? 0 : event.info.level == 2 ? 1 : 0;
                            Map<String, String> data = buildNotifyData(
                                    App.instance.getResources().getString(R.string.notify_congratulations),
                                    NotifyAction.XMPP_ACTION_CHARMING.key,
                                    App.instance.getResources().getString(R.string.notify_congratulations_charming_content)
                            );
                            data.put("third_tab_index", String.valueOf(index));
                            showNotification(data, false);
                        }
                    }
                }, new NoOpErrorConsumer());
        // Every 2 seconds, notify for one cached conversation and drop it from the cache.
        Observable.interval(2000L, 2000L, TimeUnit.MILLISECONDS, Schedulers.computation())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .subscribe(x -> {
                    // While chat notifications are disabled, the whole cache is dropped so that
                    // old messages do not appear once they are re-enabled.
                    if (!ChatSessionManager.getInstance().enabled) {
                        messageCache.evictAll();
                        return;
                    }
                    String jid = null;
                    // LruCache.snapshot orders entries from least to most recently accessed, so
                    // this takes the least recently touched conversation. At one per tick, at most
                    // 30 conversations are notified per minute.
                    for (Entry<String, ChatEvent> cacheEntry: messageCache.snapshot().entrySet()) {
                        jid = cacheEntry.getKey();
                        break;
                    }

                    if (TextUtils.isEmpty(jid)) {
                        return;
                    }
                    // The entry is removed before the checks below, so an event they reject is
                    // discarded rather than retried.
                    ChatEvent event = messageCache.remove(jid);
                    // Types 10 and 11 are never shown. Type 12 is shown only to an anchor. Nothing
                    // is shown while the anchor is live, or when the message has no sender or was
                    // sent by the current user.
                    if (event != null
                            && ChatSessionManager.getInstance().enabled
                            && event.message != null
                            && event.thread != null &&
                            (event.message.getType().intValue() != 10
                                    && event.message.getType().intValue() != 11
                                    && !(event.message.getType().intValue() == 12
                                    && !SessionManager.isCurrentUserAnchor()))

                            && event.message.getSender() != null && !event.message.getSender().isMe()
                            && !AnchorStatusManager.getInstance().isLive()
                    ) {
                        co.weldania.core.dao.Thread thread = event.thread;
                        BaseMessage message = AppContext.wrapMessage(event.message);
                        boolean isSilent = isCallMessage(event.message);
                        // Payment info is reported to MultiPaymentManager before the text check,
                        // so it is confirmed even if no notification follows.
                        if (message != null && message instanceof PayInfoMessage) {
                            MultiPaymentManager.getInstance().onPaymentConfirmed(message);
                        }
                        String contentText = AppContext.getText(message);
                        if (!TextUtils.isEmpty(contentText)){
                            UserProfile profile = AppUtils.getThreadProfile(thread);
                            if (profile!=null) {
                                String caller = profile.getJId();
                                Map<String, String> data = buildNotifyData(
                                        profile.getName(),
                                        getActionKey(message),
                                        contentText
                                );
                                data.put("notify_caller", caller);
                                showNotification(data, isSilent);
                            }
                        }
                    }
                }, new NoOpErrorConsumer());
    }

    /**
     * Synchronized so that concurrent batches update the cache one at a time. Events that fail any
     * check, or whose profile lookup throws, are skipped without affecting the rest of the batch.
     */
    public final synchronized void cachePendingMessages(List<ChatEvent> events) {
        for (ChatEvent event: events) {
            // Type-18 messages are handled immediately in the constructor's filter, so they are
            // excluded here.
            if (isSpecialMessage(event)) {
                continue;
            }
            if (event.type == null) {
                continue;
            }
            if (event.type != EventType.MessageAdded) {
                continue;
            }
            if (event.thread == null || event.message == null) {
                continue;
            }
            if (event.message.getSender() == null || event.message.getSender().isMe()) {
                continue;
            }
            try {
                UserProfile threadProfile = AppUtils.getThreadProfile(event.thread);
                if (threadProfile != null) {
                    String jid = threadProfile.getJId();
                    if (TextUtils.isEmpty(jid)) {
                        continue;
                    }
                    // Overwrites any pending event for this jid; see messageCache.
                    messageCache.put(jid, event);
                } else {
                    continue;
                }
            } catch (Exception ignored) {}
        }
    }

    /**
     * Returns false for an event without a message, so callers need not check for null first.
     */
    public final boolean isSpecialMessage(ChatEvent event) {
        Message message = event.message;
        if (message == null) {
            return false;
        }
        return message.getType().intValue() == 18;
    }

    /**
     * Republishes the message on the same session source as a PopManagerMessageDialog event; the
     * MessageAdded filter in the constructor keeps it from being handled again as a new message.
     */
    public final void postPopDialog(co.weldania.core.dao.Thread thread, Message message) {
        ChatEvent $event = new ChatEvent(EventType.PopManagerMessageDialog);
        $event.message = message;
        $event.thread = thread;
        UserSession.getInstance().source().onNext($event);
    }


    /**
     * Returns the missed-call key only when the current user is an anchor, a conversation is open
     * and the message is a ReplyState with index 2; a null message or any other case yields the
     * message-added key.
     */
    public final String getActionKey(BaseMessage message) {
        boolean isMissed = false;
        if (message != null && SessionManager.isCurrentUserAnchor()) {
            if (message instanceof ReplyState) {
                if (ChatSessionManager.getInstance().currentThreadRef != null) {
                    if (((ReplyState) message).index == 2) {
                        isMissed = true;
                    }
                }
            }
        }
        return isMissed ? NotifyAction.XMPP_ACTION_ANCHOR_MISSED_CALL.key : NotifyAction.XMPP_ACTION_MESSAGE_ADD.key;
    }

    /**
     * Expects a non-null message; the anchor and open-conversation checks are read at call time.
     */
    public final boolean isCallMessage(Message message) {
        return (message.getType().intValue() == 12
                && SessionManager.isCurrentUserAnchor()
                && ChatSessionManager.getInstance().currentThreadRef != null);
    }


    /**
     * The three keys written here are the ones postNotification reads for title and text and
     * notificationId reads for the action.
     */
    public final Map<String, String> buildNotifyData(String title, String action, String context) {
        Map<String, String> data = ArrayMap2.hashMapOf("notify_action", action, "notify_title", title);
        data.put("notify_context", context);
        return data;
    }

    /**
     * Returns false only for null or empty data. For any other caller it returns true before the
     * avatar callback posts anything. The help service and the manager get fixed titles and the
     * launcher icon without an avatar load.
     */
    public boolean showNotification(final Map<String, String> data, final boolean isSilent) {
        if (data == null || data.isEmpty()) {
            return false;
        }
        // Stays empty when no caller key is present; notificationId then keys on the action
        // instead.
        String caller = "";
        if (data.containsKey("notify_caller")) {
            caller = data.get("notify_caller");
        }
        if (TextUtils.equals(caller, ServiceConfig.shared.getXmppHelpService())) {
            data.put("notify_title", App.instance.getString(R.string.official));
            postNotification(data, null, isSilent);
        } else if (TextUtils.equals(caller, SessionManager.getInstance().getManagerJid())) {
            data.put("notify_title", App.instance.getString(R.string.mine_my_manager));
            postNotification(data, null, isSilent);
        } else {
            final String finalCaller = caller;
            // Loads a 48 dp circular avatar and posts from the callback; if the callback gives
            // null, postNotification falls back to the launcher icon.
            UIHelper.loadCircleAvatarFromJid(finalCaller, DeviceUtils.dpToPx(App.instance, 48), R.mipmap.ic_launcher, new ValueCallback2() {
                @Override
                public void onValue(Object value) {
                    Bitmap bitmap = (Bitmap) value;
                    postNotification(data, bitmap, isSilent);
                }
            });
        }
        return true;
    }

    /**
     * Synchronized, so pushes are routed one at a time.
     */
    public synchronized void handleRemoteMessage(RemoteMessage remoteMessage) {
        if (remoteMessage.getData() == null
                || remoteMessage.getData().isEmpty()) {
            return;
        }
        Map<String, String> messageData = remoteMessage.getData();
        // These messages go to GarriMexManager unless the chatbot screen is in front; in that case
        // they continue down the notify_action path below.
        if (GarriMexManager.isElvaMessage(messageData)
                && !TextUtils.equals(UIHelper.getForegroundActivity(), "com.miraro.chatbot.ChatMainActivity")) {
            GarriMexManager.showNotification(messageData);
            return;
        }
        String notifyAction = messageData.get("notify_action");
        if (TextUtils.isEmpty(notifyAction)) {
            return;
        }
        // The call action is matched ignoring case; it starts a reconnect and posts no
        // notification.
        if (NotifyAction.ACTION_CALL.key.equalsIgnoreCase(notifyAction)) {
            handleCallAction(messageData);
        } else {
            showNotification(messageData, false);
        }
    }

    public final boolean postNotification(final Map<String, String> data, Bitmap bitmap, boolean isSilent) {
        long time = System.currentTimeMillis();
        // Uptime in milliseconds cast to int serves as the request code. The content intent uses
        // it and the delete intent uses it plus one, so the two PendingIntents stay distinct and
        // FLAG_CANCEL_CURRENT replaces only an older intent with the same code.
        int requestCode = (int) SystemClock.uptimeMillis();
        Intent intent = new Intent("com.live.videochat.india.action.notify_click");
        // Every map entry becomes a string extra, so the receiver sees the same action, caller and
        // tab keys; the delete intent carries no extras.
        intent.putExtras(createBundle(data));
        intent.setClass(App.instance, NotifyActionReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(App.instance.getApplicationContext(),
                requestCode, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        Intent deleteIntent = new Intent("com.live.videochat.india.action.notify_delete");
        deleteIntent.setClass(App.instance, NotifyActionReceiver.class);
        PendingIntent deletePendingIntent = PendingIntent.getBroadcast(App.instance.getApplicationContext(),
                requestCode + 1, deleteIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        Builder builder = new Builder(App.instance.getApplicationContext(), "com.live.videochat.india");
        builder.setContentTitle(data.get("notify_title"));
        builder.setContentText(data.get("notify_context"));
        builder.setContentIntent(pendingIntent);
        builder.setDeleteIntent(deletePendingIntent);
        builder.setWhen(time);
        // Updating a notification that is already shown under the same id does not sound or
        // vibrate again.
        builder.setOnlyAlertOnce(true);
        builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        builder.setSmallIcon(R.drawable.ic_small_notify);
        if (bitmap != null) {
            builder.setLargeIcon(bitmap);
        } else {
            builder.setLargeIcon(BitmapFactory.decodeResource(App.instance.getResources(), R.mipmap.ic_launcher));
        }
        Notification notification = builder.build();
        // Fields are set after build(). On Android 8 and later the channel's settings govern sound
        // and importance, so these priority and defaults values matter on older releases.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        if (isSilent) {
            notification.sound = null;
            notification.vibrate = null;

            notification.defaults &= ~Notification.DEFAULT_SOUND;
            notification.defaults &= ~Notification.DEFAULT_VIBRATE;
            notification.priority = Notification.PRIORITY_LOW;
        } else {
            notification.tickerText = App.instance.getString(R.string.app_name);

            notification.defaults |= Notification.DEFAULT_VIBRATE;
            notification.defaults |= Notification.DEFAULT_SOUND;
            notification.priority = Notification.PRIORITY_MAX;
        }

        NotificationManager notificationManager = NotificationHelper.getNotificationManager();

        if (notificationManager != null) {
            try {
                // A runtime failure from the system is printed, and the method still returns true
                // because a manager existed.
                notificationManager.notify(notificationId(data, isSilent), notification);
            } catch (RuntimeException runtime) {
                runtime.printStackTrace();
            }
            return true;
        }
        return false;
    }

    /**
     * Silent notifications get a random id, so each stands alone and none can be cancelled by
     * caller. Otherwise a non-empty caller gives abs(hashCode); for example "abc" hashes to 96354.
     * A present but empty caller keeps 1002. With no caller key, the action's hash is used, and
     * the video-chat-continue action always gets its own fixed id.
     */
    public final int notificationId(Map<String, String> data, boolean isSilent) {
        if (isSilent) {
            Random random = new Random();
            return random.nextInt(Integer.MAX_VALUE);
        }
        int id = 1002;
        if (data.containsKey("notify_caller")) {
            String caller = data.get("notify_caller");
            if (!TextUtils.isEmpty(caller)) {
                id = Math.abs(caller.hashCode());
            }
        } else if (data.containsKey("notify_action")) {
            id = data.get("notify_action").hashCode();
        }
        if (data.containsKey("notify_action")
                && TextUtils.equals(data.get("notify_action"), NotifyAction.VIDEO_CHAT_CONTINUE.key)) {
            id = NotifyAction.VIDEO_CHAT_CONTINUE.key.hashCode();
        }
        return id;
    }

    /**
     * Copies each entry as a string extra; a null value is stored as a null string.
     */
    public static Bundle createBundle(Map<String, String> bundle) {
        Bundle fcm = new Bundle();
        Set<String> keys = bundle.keySet();
        for (String key : keys) {
            String val = bundle.get(key);
            fcm.putString(key, val);
        }
        return fcm;
    }

    // remove notifications
    public void cancelNotifications(String... callers) {
        // Recomputes the ids of notificationId's caller branch: an empty caller maps to 1002, any
        // other to abs(hashCode). Silent notifications with random ids are not reached.
        if (callers == null || callers.length <= 0) {
            return;
        }
        NotificationManager notificationManager = getNotificationManager();
        if (notificationManager == null) {
            return;
        }
        for (String caller : callers) {
            int uniqueID = 1002;
            if (TextUtils.isEmpty(caller)) {
                uniqueID = 1002;
            } else {
                uniqueID = Math.abs(caller.hashCode());
            }
            notificationManager.cancel(uniqueID);
        }
    }

    public void cancelContinueNotification() {
        // Matches the fixed id that notificationId gives the video-chat-continue action.
        int uniqueID = NotifyAction.VIDEO_CHAT_CONTINUE.key.hashCode();
        try {
            NotificationManager notificationManager = getNotificationManager();
            if (notificationManager == null) {
                return;
            }
            notificationManager.cancel(uniqueID);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    // remove all notifications
    public static void cancelAllNotifications() {
        // The cache is cleared only after a successful cancelAll or a caught exception. The early
        // return on a null manager skips the eviction, and getInstance may create the instance and
        // its subscriptions here.
        try {
            NotificationManager notificationManager = NotificationHelper.getNotificationManager();
            if (notificationManager == null) {
                return;
            }
            notificationManager.cancelAll();
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        NotificationHelper.getInstance().messageCache.evictAll();
    }

    public final void handleCallAction(Map<String, String> data) {
        try {
            // Records the session id from the push before anything else, so it is set even if the
            // steps below throw.
            App.currentCallId = data.get("notify_sid");
            AbstractXMPPConnection connection = XMPPManager.shared().getConnection();
            // Checked in order: no connection, authenticated, connected; anything else is labelled
            // connecting.
            String status = "connection_is_null";
            if (connection == null) {
                status = "connection_is_null";
            } else if (connection.isAuthenticated()) {
                status = "connection_authenticated";
            } else if (connection.isConnected()) {
                status = "connection_connected";
            } else {
                status = "connection_connecting";
            }
            Map<String, String> params = EventTracker.createEventParams();
            if (!data.isEmpty()) {
                // Push data is merged first, so the status keys put afterwards overwrite any
                // same-named keys from the push.
                params.putAll(data);
            }
            params.put("connect_status", status);
            String anchorStatus = EventTracker.anchorStatusToString(AnchorStatusManager.getInstance().status);
            params.put("anchor_settings_status", anchorStatus);
            EventTracker.sendEvent("event_auto_handle_fcm_notify_call", params);
            // An existing connection is only asked to reconnect; with none, a full auto-login is
            // started instead.
            if (connection != null) {
                UserSession.getXmppManager().reconnect();
            } else {
                // getAndSet returns the previous value, so a second call arriving during a login
                // returns here without starting another.
                if (connecting.getAndSet(true)) {
                    return;
                }
                LoginHelper.autoLogin(new ApiCallback<Void>() {
                    @Override
                    public void onSuccess(Void unused) {
                        connecting.set(false);
                        EventTracker.logFcmAutoLoginResult(data, "Success", null);
                    }

                    @Override
                    public void onFail(String failReason) {
                        connecting.set(false);
                        EventTracker.logFcmAutoLoginResult(data, "Failure", failReason);
                    }
                });
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }


}
