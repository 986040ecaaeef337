/*
 * An RxJava predicate that passes a ChatEvent when its type matches any entry in the given array;
 * an empty array rejects every event.
 */
package chat.event;

import io.reactivex.functions.Predicate;

public final class EventTypesFilter implements Predicate {

    public final EventType[] eventTypes;

    public EventTypesFilter(EventType[] types) {
        this.eventTypes = types;
    }

    @Override
    public boolean test(Object ev) throws Exception {
        ChatEvent event = (ChatEvent) ev;

        boolean ret = false;
        // The loop stops at the first match, so duplicate entries in the array change nothing.
        for (EventType type : this.eventTypes) {
            if (event.type == type) {
                ret = true;
                break;
            }
        }
        return ret;
    }
}
