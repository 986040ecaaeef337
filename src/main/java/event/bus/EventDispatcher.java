/*
 * State used by publish tasks: a worker pool and subscriber lists keyed by event name.
 */
package event.bus;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.concurrent.ThreadPoolExecutor;


public class EventDispatcher {

    /**
     * Ten core and ten maximum threads with an unbounded queue, so extra tasks wait in the queue
     * instead of being rejected.
     */
    public final ThreadPoolExecutor executor = new ThreadPoolExecutor(10, 10, 60L, java.util.concurrent.TimeUnit.SECONDS,
            new java.util.concurrent.LinkedBlockingQueue<Runnable>(), runnable -> new Thread(runnable, "EventPool"));
    public final HashMap<String, LinkedList<EventSubscriber>> subscribers = new HashMap<>();
}
