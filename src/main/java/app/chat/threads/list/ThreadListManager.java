/*
 * Runs one process-wide pipeline that turns ThreadDetailsUpdated and PrivateThreadAdded chat
 * events into ConversationItem batches and pushes them to registered callbacks. ThrottleOperator
 * buffers events on the computation scheduler. Each batch is then converted on the shared pool
 * scheduler and deduplicated by jid on the Android main thread. It goes to each ListCallback
 * before every VoidCallback is invoked. The pipeline starts when the constructor runs, normally
 * through getInstance.
 */
package app.chat.threads.list;

import app.session.UserSession;

import app.chat.core.client.stream.operator.buffer.timed.ThrottleOperator;
import app.chat.core.client.stream.operator.buffer.timed.BackpressureConfig;

import app.conversation.callback.ListCallback;
import app.conversation.callback.VoidCallback;
import app.live.call.callback.AppUtils;
import chat.model.ConversationItem;

import chat.event.ChatEvent;
import chat.event.EventType;
import chat.event.EventTypesFilter;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import android.util.ArrayMap;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadListManager {

    public static volatile ThreadListManager instance = null;
    /**
     * Threads are created on demand, up to four, and released after 60 idle seconds; the
     * SynchronousQueue holds no backlog, so work is handed straight to a thread.
     */
    public static final Scheduler scheduler = Schedulers.from(new ThreadPoolExecutor(0, 4, 60L, TimeUnit.SECONDS, new SynchronousQueue<Runnable>()));

    /**
     * Invoked on the main thread after listeners have received each non-empty batch.
     */
    public List<VoidCallback> observers = new ArrayList<>();
    public List<ListCallback> listeners = new ArrayList<>();

    /**
     * Double-checked locking on the volatile field creates a single instance even under concurrent
     * first calls.
     */
    public static ThreadListManager getInstance() {
        if (instance == null) {
            synchronized (ThreadListManager.class) {
                if (instance == null) {
                    instance = new ThreadListManager();
                }
            }
        }
        return instance;
    }

    public ThreadListManager() {
        Observable<ChatEvent> source = UserSession.events().source();
        EventType[] types = {EventType.ThreadDetailsUpdated, EventType.PrivateThreadAdded};
        Observable<ChatEvent> filtered = source.filter(new EventTypesFilter(types));
        TimeUnit unit = TimeUnit.MILLISECONDS;
        io.reactivex.internal.functions.ObjectHelper.requireNonNull(filtered, "source is null");
        io.reactivex.internal.functions.ObjectHelper.requireNonNull(unit, "unit is null");
        Scheduler timerScheduler = Schedulers.computation();
        // Writes a static field, so the new size is seen by any other code reading
        // BackpressureConfig.SIZE.
        BackpressureConfig.SIZE = 75;
        BackpressureConfig bufferSupplier = BackpressureConfig.INSTANCE;
        // Collect events into batches: at most every 4 seconds or 100 events
        Observable<List<ChatEvent>> batched = new ThrottleOperator<>(filtered, 4000L, unit, timerScheduler,
                bufferSupplier, 100, true, 1000L).observeOn(scheduler);
        Observable<List<ConversationItem>> converted = batched
                .map(chatEvents -> {
                    List<ConversationItem> items = new ArrayList<>();
                    for (ChatEvent event : chatEvents) {
                        co.weldania.core.dao.Thread thread = event.thread;
                        ConversationItem item = new ConversationItem();
                        // Each event's thread fills a fresh ConversationItem, so the list has one
                        // item per event, duplicates included.
                        AppUtils.fillThreadInfo(thread, item);
                        items.add(item);
                    }
                    return items;
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        Observable<List<ConversationItem>> delivered = converted
                .map(conversationItems -> {
                    if (conversationItems != null && conversationItems.size() > 0) {

                        // Keep one item per jid
                        ArrayList<ConversationItem> arrayList = new ArrayList<>();
                        ArrayMap<String, ConversationItem> map = new ArrayMap<>();
                        for (ConversationItem item : conversationItems) {
                            // A later item with the same jid replaces an earlier one, so for a
                            // batch A1, B, A2 the delivered list holds A2 and B, in the map's key
                            // order rather than batch order.
                            map.put(item.jid, item);
                        }

                        for (String jid : map.keySet()) {
                            arrayList.add(map.get(jid));
                        }
                        for (ListCallback listCallback : listeners) {
                            listCallback.submitItems(arrayList);
                        }
                        notifyObservers();

                    }
                    // The undeduplicated list passes downstream unchanged.
                    return conversationItems;
                })
                .observeOn(scheduler);
        // Subscribing is what starts the chain; the empty callbacks mean results and errors end
        // here.
        delivered
                .subscribe(conversationItems -> {
                }, throwable -> {
                });
    }

    public final void notifyObservers(){
        for (VoidCallback callback: observers) {
            callback.invoke();
        }
    }
}
