package moderation;

import app.callbacks.RxActionDispatcher;
import chat.event.ChatEvent;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * Hands official violation messages to a listener; RxActionDispatcher (default kind) logs each
 * one and opens the violation screen.
 */
public final class ViolationMessageHandler {
    public Listener listener;

    public final Disposable listen(Observable<ChatEvent> violationEvents, Listener listener) {
        this.listener = listener;
        return violationEvents.subscribe(new RxActionDispatcher(this, listener, 0), Throwable::printStackTrace);
    }

    /** Receives the violation messages; the screen is opened from its context. */
    public interface Listener {
    }
}
