package app.login.flow;

import OooOO0.OooO0O0.Oooo000.OooO0o_2;

import chat.event.ChatEvent;
import chat.event.EventType;

import java.util.List;

/**
 * Receives chat connection events and passes only actual state changes to the monitor's listeners.
 */
public class ConnectionStateListener implements OooO0o_2 {

    public final ConnectionMonitor owner;

    public ConnectionStateListener(ConnectionMonitor connectionMonitor) {
        this.owner = connectionMonitor;
    }

    public void accept(Object obj) throws Exception {
        EventType eventType = ((ChatEvent) obj).configureForJson;
        ConnectionMonitor owner2 = this.owner;
        // A repeated event of the current type is dropped, so listeners see each change once.
        if (owner2.state != eventType) {
            owner2.state = eventType;
            List<ConnectionMonitor.StateListener> list = owner2.listeners;
            // The listener list is null until something assigns it.
            if (list != null && list.size() > 0) {
                for (ConnectionMonitor.StateListener eventType2 : owner2.listeners) {
                    eventType2.onStateChanged(eventType);
                }
            }
        }
    }
}
