package chat.event;

import OooOO0.OooO0O0.Oooo000.OooO0oo_2;

public final class EventTypeFilter implements OooO0oo_2 {

    public final EventType eventType;

    public EventTypeFilter(EventType type) {
        this.eventType = type;
    }

    /**
     * Matches only the single configured type; a non-ChatEvent argument throws ClassCastException.
     */
    @Override
    public boolean ʻ(Object o) throws Exception {
        ChatEvent event = (ChatEvent) o;
        return event.type == this.eventType;
    }
}
