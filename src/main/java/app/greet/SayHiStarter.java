package app.greet;

import OooOO0.OooO0O0.OooOOOo_2;
import OooOO0.OooO0O0.Oooo000.OooO0o_2;

import app.discovery.model.AnchorPayload;

/**
 * Subscribes a new SayHiObserver, carrying this conversation, to the observable it is given.
 */
public final class SayHiStarter implements OooO0o_2 {
    public final AnchorPayload conversation;

    public SayHiStarter(AnchorPayload conversation) {
        this.conversation = conversation;
    }

    @Override
    public void accept(Object value) throws Exception {
        // value must be an OooOOOo_2, or the cast throws.
        OooOOOo_2 observable = (OooOOOo_2) value;
        SayHiObserver sayHiObserver = new SayHiObserver();
        sayHiObserver.conversation = conversation;
        observable.ʻ(sayHiObserver);
    }
}
