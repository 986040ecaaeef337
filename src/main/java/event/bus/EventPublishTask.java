package event.bus;

import java.util.LinkedList;
import java.util.Objects;


/**
 * Delivers one event to every subscriber listed under the event's name. When no list exists for
 * that name, the event is dropped.
 */
public final class EventPublishTask implements Runnable {
  public EventPublishTask(EventDispatcher eventDispatcher, NamedEvent namedEvent) {
    dispatcher = eventDispatcher;
    event = namedEvent;
  }

  public final EventDispatcher dispatcher;

  public final NamedEvent event;

  @Override
  public final void run() {
    EventDispatcher eventDispatcher = dispatcher;
    NamedEvent eventData = event;
    Objects.requireNonNull(eventDispatcher);
    android.util.Log.d("EventPoolImpl.publish", String.valueOf(eventData));
    String eventName = eventData.name;
    Object[] array;
    // The lookup and the snapshot are taken while holding the interned name as the lock. If the
    // list is null, there are no subscribers and the task returns.
    synchronized (eventName.intern()) {
      LinkedList<EventSubscriber> list = eventDispatcher.subscribers.get(eventName);
      if (list == null) {
        return;
      }
      // Iterate over a snapshot so subscribers may change the list while being notified
      array = list.toArray();
    }
    int length = array.length;
    for (int i = 0; i < length; i++) {
      ((EventSubscriber) array[i]).onEvent(eventData);
    }
  }
}
