/*
 * Builds, stores and emits one outgoing text message for a chat thread when subscribed. The
 * message is created as a DAO entity with the current user as sender, a random UUID as entity id,
 * the current time and the given text, and is added to the thread. A ChatPayload wrapping it is
 * emitted, then the stored status goes from 1 to 2 and is saved, and the stream completes. A
 * thread-details event is sent on the session event source both before the emission and after the
 * update.
 */
package app.greet;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import chat.event.ChatEvent;
import app.chat.model.ChatPayload;

import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.Message;

import app.session.UserSession;

import java.util.UUID;

public final class GreetMessageSubscriber implements io.reactivex.ObservableOnSubscribe<ChatPayload> {
    public final String text;
    public final co.weldania.core.dao.Thread thread;

    public GreetMessageSubscriber(String text, co.weldania.core.dao.Thread thread) {
        this.text = text;
        this.thread = thread;
    }

    @Override
    public void subscribe(ObservableEmitter<ChatPayload> emitter) throws Exception {
        final Message message = new Message();
        DaoCore.createEntity(message);
        message.setSender(UserSession.getCurrentUser());
        message.setEntityID(UUID.randomUUID().toString());
        message.setDate(new org.joda.time.DateTime(System.currentTimeMillis()));
        Integer sendingStatus = 1;
        message.setIsRead(true);
        message.setStatus(sendingStatus);
        message.setDelivered(sendingStatus);
        message.setTextString(text);
        message.setType(0);
        message.setCategoryID(100);
        thread.addMessage(message);
        final ChatPayload payload = new ChatPayload("", "");
        payload.message = message;
        UserSession.getEvents().source().onNext(ChatEvent.ofThreadDetails(thread));
        emitter.onNext(payload);
        message.setStatus(2);
        DaoCore.updateEntity(message);
        UserSession.getEvents().source().onNext(ChatEvent.ofThreadDetails(message.getThread()));
        emitter.onComplete();
    }
}
