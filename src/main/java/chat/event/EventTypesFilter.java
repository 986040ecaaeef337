package chat.event;

import OooOO0.OooO0O0.Oooo000.OooO0oo_2;

public final class EventTypesFilter implements OooO0oo_2 {

    public final EventType[] eventTypes;

    /**
     * Keeps the caller's array by reference, so changing it later changes which types match.
     */
    public EventTypesFilter(EventType[] types) {
        this.eventTypes = types;
    }

    @Override
    public boolean ʻ(Object ev) throws Exception {
        ChatEvent event = (ChatEvent) ev;

        boolean ret = false;
        // Stops at the first match; an empty array matches nothing.
        for (EventType type : this.eventTypes) {
            if (event.type == type) {
                ret = true;
                break;
            }
        }
        return ret;
    }
}
