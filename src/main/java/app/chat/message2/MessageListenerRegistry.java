/*
 * Keeps a list of message listeners and, from construction on, subscribes to the chat event
 * stream, keeping only message-added events for the flagged thread types.
 */
package app.chat.message2;

import java.util.ArrayList;

import app.callbacks.CallbackDispatcher;
import app.dispatch.SyncTask;
import app.dispatch.TaskDispatcher;

import app.util3.ChatUtils;

import request.RequestHelper;
import mainthread.SchedulerProvider;
import operators.ChainedObservable;

import app.callback2.EmptyAction;
import subjects.EventSubject;

import chat.event.EventType;
import app.chat.flags.ChatFlags;
import chat.event.EventTypeFilter;
import chat.event.ThreadTypeFilter;

public final class MessageListenerRegistry {

    /**
     * A plain list, so the same listener can be added twice, and each removal drops one
     * occurrence.
     */
    public ArrayList<MessageListener> listeners = new ArrayList();

    public MessageListenerRegistry() {
        EventSubject source = ChatUtils.getEvents().source();
        ChainedObservable addedEvents = new ChainedObservable<>(source, new EventTypeFilter(EventType.MessageAdded));
        // keep only events of the matching thread types
        ChainedObservable threadEvents = new ChainedObservable<>(addedEvents, new ThreadTypeFilter(ChatFlags.FLAGS_DEFAULT | ChatFlags.FLAG_8));
        // The first dispatcher runs on the thread that emits the event; the subscriber callbacks
        // after observeOn run on the IO scheduler.
        new ChainedObservable<>(threadEvents, new CallbackDispatcher(this, 9)).observeOn(SchedulerProvider.io())
                .subscribe(new TaskDispatcher(this, 11), SyncTask.TASK_14, EmptyAction.INSTANCE);
    }

    public final void addListener(MessageListener listener) {
        this.listeners.add(listener);
    }

    public final void removeListener(MessageListener listener) {
        this.listeners.remove(listener);
    }
}
