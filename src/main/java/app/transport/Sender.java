/*
 * Delivers event contexts either by scheduling them or by sending them with an error callback.
 */
package app.transport;

public interface Sender<T> {
    void schedule(EventContext<T> eventContext);
    void send(EventContext<T> eventContext, ErrorCallback errorCallback);
}
