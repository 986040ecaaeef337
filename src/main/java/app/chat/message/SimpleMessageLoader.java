/*
 * Loads up to 30 messages of a thread relative to an anchor message for one Observable
 * subscription, blocking the subscribing thread until done. Unlike MessageLoader, it changes no
 * message status and writes nothing back: it wraps the messages, sorts them oldest first and emits
 * one list before completing, or sends any failure to onError.
 */
package app.chat.message;

import app.chat.message.model.BaseMessage;
import app.session.UserSession;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.internal.observers.BlockingMultiObserver;

import co.weldania.core.dao.Message;
import co.weldania.core.dao.Thread;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SimpleMessageLoader implements ObservableOnSubscribe<List<BaseMessage>> {

    public final MessageListHelper helper;
    public final Message message;

    public final Thread thread;

    public SimpleMessageLoader(MessageListHelper helper, Message message, Thread thread) {
        this.helper = helper;
        this.message = message;

        this.thread = thread;
    }

    @Override
    public void subscribe(ObservableEmitter<List<BaseMessage>> emitter) {
        List<BaseMessage> msgs;
        try {

            BlockingMultiObserver<List<Message>> subscriber = new BlockingMultiObserver<>();
            // The anchor message and thread go straight to loadMoreMessagesForThread with a page
            // size of 30.
            UserSession.getInstance().loadMoreMessagesForThread(message, 30, thread)
                    .subscribe(subscriber);

            // Blocks until the load ends; a load error is thrown here and handled by the catch.
            List<Message> messages = subscriber.blockingGet();
            msgs = MessageListHelper.convertMessages(helper, messages);
            Collections.sort(msgs, new MessageDateComparator(helper));

            emitter.onNext(msgs);
            emitter.onComplete();
            // Returning here keeps a successful load from reaching the code after the catch.
            return;
        } catch (Exception e) {
            // The error is printed and passed to subscribers through onError.
            e.printStackTrace();
            msgs = new ArrayList<>();
            emitter.onError(e);
        }

        // after onError the emitter is disposed, so nothing below reaches subscribers
        emitter.onNext(msgs);
        emitter.onComplete();
    }
}
