/*
 * Subscribes a SayHiObserver, bound to the stored conversation, to an Observable it receives, so
 * that the send's result drives tracking and the reward request.
 */
package app.greet;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import app.discovery.model.AnchorPayload;

public final class SayHiStarter implements Consumer {
    public final AnchorPayload conversation;

    public SayHiStarter(AnchorPayload conversation) {
        this.conversation = conversation;
    }

    @Override
    public void accept(Object value) throws Exception {
        // value must be an Observable, or the cast throws.
        Observable observable = (Observable) value;
        SayHiObserver sayHiObserver = new SayHiObserver();
        // This is set before subscribe, so the observer holds the conversation by the time it
        // completes.
        sayHiObserver.conversation = conversation;
        observable.subscribe(sayHiObserver);
    }
}
