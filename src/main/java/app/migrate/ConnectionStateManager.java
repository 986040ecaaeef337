/*
 * Keeps one chat connection state, first set from network availability, and updates it from
 * connection events on the chat event stream. The constructor subscribes to seven connection event
 * types, delivered on the Android main thread. Each event is mapped by name to a ConnectionState.
 * The shared instance is created when InstanceHolder is first used.
 */
package app.migrate;

import com.live.videochat.App;
import com.live.videochat.utility.DeviceUtils;

import java.util.ArrayList;

import io.reactivex.internal.functions.Functions;

import chat.event.ChatEvent;
import events.ConnectionState;
import chat.event.EventType;
import chat.event.EventTypesFilter;

import app.util3.ChatUtils;

import subjects.EventSubject;

import io.reactivex.internal.operators.observable.ObservableFilter;

import io.reactivex.android.schedulers.AndroidSchedulers;

/** Tracks the chat connection state and notifies listeners when it changes. */
public final class ConnectionStateManager {
    /**
     * Connected if the network is available at construction, otherwise Disconnected, until the
     * first event arrives; after that it is written only by the subscriber on the main thread.
     */
    public ConnectionState state;
    /**
     * The list is never created in this class; the notify step skips it while it is null or empty.
     */
    public ArrayList<ConnectionListener> listeners;

    public static final class InstanceHolder {
        /**
         * The JVM initializes the holder class once, on first access, so the manager and its
         * subscription are created once.
         */
        public static ConnectionStateManager instance = new ConnectionStateManager();
    }

    public ConnectionStateManager() {
        state = ConnectionState.Disconnected;
        state = DeviceUtils.isNetworkAvailable(App.instance) ? ConnectionState.Connected : state;
        EventSubject<ChatEvent> source = ChatUtils.getInstance().source();
        new ObservableFilter<>(source, new EventTypesFilter(new EventType[] {EventType.Connected,
                        EventType.Authenticated, EventType.Disconnected, EventType.connectionClosed,
                        EventType.Reconnecting, EventType.ConnectConflict,
                        EventType.ReconnectNotAuthorized}))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    ChatEvent chatEvent = (ChatEvent) event;
                    // Only a real change reaches listeners; an event repeating the current state
                    // is dropped.
                    // The event's type has the same name as its connection state.
                    ConnectionState eventState = ConnectionState.valueOf(chatEvent.type.name());
                    if (state != eventState) {
                        state = eventState;
                        // Listeners are called in list order, and each receives the new state.
                        if (listeners != null && listeners.size() > 0) {
                            for (ConnectionListener listener : listeners)
                                listener.onStateChanged(state);
                        }
                    }
                }, Functions.ERROR_CONSUMER, Functions.EMPTY_ACTION);
    }

    public interface ConnectionListener {
        void onStateChanged(ConnectionState state);
    }
}
