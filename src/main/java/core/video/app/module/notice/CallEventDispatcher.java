package core.video.app.module.notice;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.session.UserSession;
import chat.event.ChatEvent;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Holds the call screens that want chat events and typed chat messages while a call is shown.
 * The screens add themselves when their views are built and remove themselves when destroyed.
 */
public final class CallEventDispatcher {
    private static final CallEventDispatcher INSTANCE = new CallEventDispatcher();

    /** Copy-on-write, so a screen may remove itself while a dispatch runs. */
    public final List<ChatPresenterCallback> listeners = new CopyOnWriteArrayList<>();

    /** Created with the first call screen; from then on every chat event reaches the screens. */
    private CallEventDispatcher() {
        if (UserSession.getEvents() == null) {
            return;
        }
        UserSession.getEvents().source().observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::dispatchEvent, Throwable::printStackTrace);
    }

    public static CallEventDispatcher getInstance() {
        return INSTANCE;
    }

    /** Hands the event to every listener that accepts it. */
    public void dispatchEvent(ChatEvent event) {
        for (ChatPresenterCallback listener : listeners) {
            listener.acceptEvent(event);
        }
    }

    /** Offers the message to the listeners in order; returns true once one has handled it. */
    public boolean dispatchMessage(int type, String content) {
        for (ChatPresenterCallback listener : listeners) {
            if (listener.handleMessage(type, content)) {
                return true;
            }
        }
        return false;
    }

    public interface ChatPresenterCallback {
        boolean handleMessage(int type, String content);

        boolean acceptEvent(ChatEvent event);
    }
}
