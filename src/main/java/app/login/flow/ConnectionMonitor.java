/*
 * Keeps the latest chat connection event type and passes changes on to registered listeners. The
 * constructor seeds the state from network availability. It then subscribes a
 * ConnectionStateListener to the session event stream, filtered to seven connection-related types
 * and delivered on the Android main thread, so state updates and listener calls run there.
 */
package app.login.flow;

import chat.event.EventType;
import chat.event.EventTypesFilter;
import app.session.UserSession;
import com.live.videochat.utility.DeviceUtils;

import com.live.videochat.App;

import java.util.List;

/** Tracks the chat connection state and notifies listeners when it changes. */
public class ConnectionMonitor {

    /**
     * The constructor overwrites this starting value before any event arrives.
     */
    public EventType state = EventType.Disconnected;

    public List<StateListener> listeners;

    public static class SingletonHolder {
        public static ConnectionMonitor instance = new ConnectionMonitor(null);
    }

    public ConnectionMonitor(ConnectionStateListener connectionStateListener) {
        this.state = DeviceUtils.isNetworkAvailable(App.instance) ? EventType.Connected : EventType.Disconnected;
        io.reactivex.Observable source = UserSession.events().source();
        EventType[] eventTypes = {EventType.Connected, EventType.Authenticated, EventType.Disconnected, EventType.connectionClosed, EventType.Reconnecting, EventType.ConnectConflict, EventType.ReconnectNotAuthorized};
        EventTypesFilter eventTypesFilter = new EventTypesFilter(eventTypes);
        source.filter(eventTypesFilter).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ConnectionStateListener(this));
    }

    public interface StateListener {
        void onStateChanged(EventType eventType);
    }
}
