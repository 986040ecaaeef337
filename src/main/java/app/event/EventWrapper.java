package app.event;

import app.callbacks.MatchEvent;
import chat.event.ChatEvent;
import events.ConnectionState;
import io.reactivex.functions.Predicate;

/** Event-bus filter: passes only the events of one kind (a ChatEvent's type or a MatchEvent's kind). */
public final class EventWrapper implements Predicate<Object> {
    public final ConnectionState state;

    public EventWrapper(ConnectionState state) {
        this.state = state;
    }

    @Override
    public final boolean test(Object event) {
        if (event instanceof MatchEvent) {
            return ((MatchEvent) event).kind == state;
        }
        // ChatEvent types are a separate enum with the same constant names.
        return event instanceof ChatEvent && ((ChatEvent) event).type != null
                && ((ChatEvent) event).type.name().equals(state.name());
    }
}
