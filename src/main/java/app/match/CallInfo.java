/*
 * Mutable holder pairing a call event type with a peer result and user; the one-argument
 * constructor leaves peer and user null.
 */
package app.match;

import chat.model.WebIQResult;
import chat.event.EventType;

import co.weldania.core.dao.User;

public class CallInfo {
    public EventType call;
    public WebIQResult peer;
    public User user;

    public CallInfo(EventType call) {
        this.call = call;
    }

    public CallInfo(EventType call, WebIQResult peer, User user) {
        this.call = call;
        this.peer = peer;
        this.user = user;
    }
}
