/*
 * Single shared RxJava consumer whose accept casts each item to ChatEvent and then does nothing
 * more with it.
 */
package app.videochat.call;

import chat.event.ChatEvent;

import io.reactivex.functions.Consumer;

public final class ResponseConsumer implements Consumer {
    public static final ResponseConsumer INSTANCE = new ResponseConsumer();

    private ResponseConsumer() {
    }

    @Override
    public final void accept(Object object) {
        ChatEvent event = (ChatEvent) object;
    }
}
