/*
 * Holds a key and a slot for a subscription's Disposable. accepts passes only events carrying a
 * non-null message whose type code is 22, and dispatch forwards that message to an optional
 * listener.
 */
package app.ui.dialog;

import io.reactivex.disposables.Disposable;

import co.weldania.core.dao.Message;

public class MessageFilter {
    public Disposable disposable;

    public String key;

    public MessageFilter(String key) {
        this.key = key;
    }

    public static boolean accepts(chat.event.ChatEvent event) throws Exception {
        Message message = event.message;
        // intValue unboxes the type, so a message whose type is null throws here.
        return message != null && message.getType().intValue() == 22;
    }

    public void dispatch(Listener callback, chat.event.ChatEvent event) throws Exception {
        // With a null callback the event is dropped silently.
        if (callback != null) {
            callback.onMessage(event.message);
        }
    }

    public interface Listener {
        void onMessage(Message message);
    }
}
