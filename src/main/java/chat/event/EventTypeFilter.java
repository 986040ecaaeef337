/*
 * An RxJava predicate that passes only ChatEvents whose type equals the one given at construction;
 * a non-ChatEvent input fails the cast.
 */
package chat.event;

import io.reactivex.functions.Predicate;

public final class EventTypeFilter implements Predicate {

    public final EventType eventType;

    public EventTypeFilter(EventType type) {
        this.eventType = type;
    }

    @Override
    public boolean test(Object o) throws Exception {
        ChatEvent event = (ChatEvent) o;
        // Enum constants are singletons, so == compares them exactly.
        return event.type == this.eventType;
    }
}
