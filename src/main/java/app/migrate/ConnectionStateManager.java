package app.migrate;

import com.live.videochat.App;
import com.live.videochat.utility.DeviceUtils;

import java.util.ArrayList;

import o0OOOOoO.o000O_2;

import chat.event.ChatEvent;
import events.ConnectionState;
import app.chat.ConnectionStateFilter;

import app.util3.ChatUtils;

import io.reactivex.subjects.PublishSubject;

import o0OOOOOO.OooOOOO_2;

import o0OOO0OO.OooO00o_2;

/** Tracks the chat connection state and notifies listeners when it changes. */
public final class ConnectionStateManager {
    public ConnectionState state;
    public ArrayList<ConnectionListener> listeners;

    /**
     * The holder class is initialised only on first access, so the singleton and its subscription
     * are created lazily.
     */
    public static final class InstanceHolder {
        public static ConnectionStateManager instance = new ConnectionStateManager();
    }

    public ConnectionStateManager() {
        state = ConnectionState.Disconnected;
        // Before any event arrives, the state is Connected if the network is available, otherwise
        // Disconnected.
        state = DeviceUtils.isNetworkAvailable(App.instance) ? ConnectionState.Connected : state;
        PublishSubject source = ChatUtils.getInstance().source();
        new OooOOOO_2<>(source, new ConnectionStateFilter(new ConnectionState[] {ConnectionState.Connected,
                        ConnectionState.Authenticated, ConnectionState.Disconnected, ConnectionState.connectionClosed,
                        ConnectionState.Reconnecting, ConnectionState.ConnectConflict,
                        ConnectionState.ReconnectNotAuthorized}))
                .ـ(OooO00o_2.ʻ())
                .ᵎ(event -> {
                    ChatEvent chatEvent = (ChatEvent) event;
                    // Only a real change reaches listeners; an event repeating the current state
                    // is dropped.
                    if (state != chatEvent.state) {
                        state = chatEvent.state;
                        // A null or empty listener list means the state is updated but nobody is
                        // notified.
                        if (listeners != null && listeners.size() > 0) {
                            for (ConnectionListener listener : listeners)
                                listener.onStateChanged(state);
                        }
                    }
                }, o000O_2.ʿ, o000O_2.ʽ);
    }

    public interface ConnectionListener {
        void onStateChanged(ConnectionState state);
    }
}
