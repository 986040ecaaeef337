package event.bus;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.concurrent.ThreadPoolExecutor;

import threading.ThreadPools;

/**
 * Subscriber lists are keyed by event name, as looked up by EventPublishTask.
 */
public class EventDispatcher {

    public final ThreadPoolExecutor executor = ThreadPools.newPool(10, "EventPool");
    public final HashMap<String, LinkedList<EventSubscriber>> subscribers = new HashMap<>();
}
