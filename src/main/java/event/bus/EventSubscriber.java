/*
 * Listener base; EventPublishTask calls onEvent on each subscriber listed under the event's name.
 */
package event.bus;

public abstract class EventSubscriber {

    public abstract void onEvent(NamedEvent eventData);
}
