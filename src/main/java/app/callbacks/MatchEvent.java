package app.callbacks;

import events.ConnectionState;

/** One event of quick match: kind says what happened, target carries its result, user the peer. */
public class MatchEvent {
    public ConnectionState kind;
    public Object target;
    public Object user;
}
