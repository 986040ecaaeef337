/*
 * Receives filtered chat events for a ConnectionMonitor, records each new event type as the
 * monitor's state and notifies the monitor's listeners.
 */
package app.login.flow;

import io.reactivex.functions.Consumer;

import chat.event.ChatEvent;
import chat.event.EventType;

import java.util.List;

public class ConnectionStateListener implements Consumer {

    public final ConnectionMonitor owner;

    public ConnectionStateListener(ConnectionMonitor connectionMonitor) {
        this.owner = connectionMonitor;
    }

    public void accept(Object event) throws Exception {
        EventType eventType = ((ChatEvent) event).type;
        ConnectionMonitor monitor = this.owner;
        // Repeats of the current type are dropped, so listeners see only transitions. A null or
        // empty listener list still updates the state.
        if (monitor.state != eventType) {
            monitor.state = eventType;
            List<ConnectionMonitor.StateListener> list = monitor.listeners;
            if (list != null && list.size() > 0) {
                for (ConnectionMonitor.StateListener listener : monitor.listeners) {
                    listener.onStateChanged(eventType);
                }
            }
        }
    }
}
