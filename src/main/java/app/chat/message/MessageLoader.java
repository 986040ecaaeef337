/*
 * Loads up to 30 messages of a thread relative to an anchor message for one Observable
 * subscription, blocking the subscribing thread until the load ends. The messages are wrapped, the
 * given sender's ones still Sending are marked failed and saved, the list is sorted oldest first,
 * and one list is emitted before completion. Any failure goes to onError instead.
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

public class MessageLoader implements ObservableOnSubscribe<List<BaseMessage>> {

    public final MessageListHelper helper;
    /**
     * Anchor passed to loadMoreMessagesForThread together with the page size of 30.
     */
    public final Message message;
    /**
     * Sender whose messages still Sending are marked as failed after loading.
     */
    public final String senderId;

    public final Thread thread;

    public MessageLoader(MessageListHelper helper, Message message, Thread thread, String senderId) {
        this.helper = helper;
        this.message = message;

        this.thread = thread;
        this.senderId = senderId;
    }

    @Override
    public void subscribe(ObservableEmitter<List<BaseMessage>> emitter) {
        List<BaseMessage> msgs;
        try {

            // blockingGet waits on this observer, so the thread calling subscribe stays blocked
            // until the load succeeds or fails; a load error is thrown from blockingGet into the
            // catch.
            BlockingMultiObserver<List<Message>> subscriber = new BlockingMultiObserver<>();
            UserSession.getInstance().loadMoreMessagesForThread(message, 30, thread)
                    .subscribe(subscriber);

            List<Message> messages = subscriber.blockingGet();
            msgs = MessageListHelper.convertMessages(helper, messages);

            // Runs before sorting; it only changes status and does not reorder.
            MessageListHelper.markFailed(helper, msgs, messages, senderId);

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
