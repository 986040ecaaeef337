/*
 * Creates one shared manager whose constructor builds a pipeline from the chat event source.
 * Events of the two thread types pass through a timed ThrottleOperator and are mapped by
 * ChatApiMapper on the io scheduler. They are then mapped by a HomeDataFunction holding this
 * manager on the shared effect runner. Separately, refresh calls back every object placed in the
 * listeners list.
 */
package app.chat.message4;

import com.live.videochat.module.api.ChatApiMapper;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.callbacks.ConfigHandler;

import app.dialog2.HomeDataFunction;

import listeners.DoneCallback;

import app.chat.core.client.stream.operator.buffer.timed.BackpressureConfig;
import app.chat.core.client.stream.operator.buffer.timed.ThrottleOperator;

import io.reactivex.Scheduler;
import io.reactivex.Observable;
import mainthread.SchedulerProvider;
import app.rx.operators.FilteredStream;
import app.rx.operators.MappedStream;
import app.rx.operators.WrappedStream;

import app.callback2.EmptyAction;
import app.rx.executor.EffectRunnable;

import schedulers.SchedulerHolder;
import subjects.EventSubject;
import chat.event.EventType;
import chat.event.EventTypesFilter;

import app.util3.ChatUtils;

import transport.DispatchCallback;

public final class ChatManager {

    public static volatile ChatManager instance;

    /**
     * Raw list: refresh casts each element to DoneCallback, so adding anything else makes refresh
     * throw ClassCastException when it reaches that element.
     */
    public ArrayList listeners = new ArrayList();
    public ArrayList callbacks = new ArrayList();

    public static final EffectRunnable effectRunner;

    static {
        // No core threads, at most four threads that idle out after 60 seconds, and a
        // SynchronousQueue that holds no tasks. A task handed over while all four threads are busy
        // is rejected under the default abort policy.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 4, 60L, TimeUnit.SECONDS, new SynchronousQueue());
        Scheduler shared = SchedulerHolder.shared;
        effectRunner = new EffectRunnable(executor);
    }

    public static ChatManager getInstance() {
        ChatManager result;
        // Every call takes the class lock, so at most one instance is created even when several
        // threads call at once.
        synchronized (ChatManager.class) {
            if (instance == null) {
                synchronized (ChatManager.class) {
                    if (instance == null) {
                        instance = new ChatManager();
                    }
                }
            }
            result = instance;
        }
        return result;
    }

    public ChatManager() {
        // batches thread change events and reloads the home data for them
        EventSubject eventSubject = ChatUtils.getEvents().source();
        EventType[] types = {EventType.ThreadDetailsUpdated, EventType.PrivateThreadAdded};
        EventTypesFilter filter = new EventTypesFilter(types);
        Objects.requireNonNull(eventSubject);
        FilteredStream filtered = new FilteredStream<>(eventSubject, filter);
        Objects.requireNonNull(TimeUnit.MILLISECONDS, "unit is null");
        // batches of up to 100 events every 4 s into lists sized 75, as ThreadListManager's twin
        BackpressureConfig.SIZE = 75;
        Observable buffered = new ThrottleOperator<>(filtered, 4000L, TimeUnit.MILLISECONDS, SchedulerHolder.computation, BackpressureConfig.INSTANCE, 100, true, 1000L);
        EffectRunnable runner = effectRunner;
        Observable bufferedOnRunner = buffered.subscribeOn(runner);
        WrappedStream wrapped = new WrappedStream<>(bufferedOnRunner.observeOn(SchedulerProvider.io()));
        ChatApiMapper mapper = ChatApiMapper.INSTANCE;
        Observable mappedOnIo = new MappedStream<>(wrapped, mapper).subscribeOn(SchedulerProvider.io());
        // The hop back to the runner makes the home data function run on the shared pool, while
        // ChatApiMapper runs on io.
        WrappedStream wrappedMapped = new WrappedStream<>(mappedOnIo.observeOn(runner));
        HomeDataFunction homeDataFunction = new HomeDataFunction(this, 2);
        Observable homeData = new MappedStream<>(wrappedMapped, homeDataFunction).subscribeOn(runner);
        new WrappedStream<>(homeData).subscribe(
                ConfigHandler.KIND_14,
                DispatchCallback.DEFAULT,
                EmptyAction.INSTANCE
        );
    }

    /**
     * Calls onDone in list order. A listener that adds to or removes from listeners during the
     * loop makes the iterator throw ConcurrentModificationException.
     */
    public final void refresh() {
        for (Object o : this.listeners) {
            ((DoneCallback) o).onDone();
        }
    }
}
