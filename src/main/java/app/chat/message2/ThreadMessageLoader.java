/*
 * Loads up to 30 stored messages for a thread with no anchor message, maps them to view models and
 * emits them sorted oldest first, blocking the subscribing thread while the page loads.
 */
package app.chat.message2;

import java.util.Collections;
import java.util.List;

import app.chat.model.ChatMessage;

import io.reactivex.Single;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;

import observers.ResultCollector;

import app.util3.ChatUtils;

public final class ThreadMessageLoader implements ObservableOnSubscribe<List<ChatMessage>> {
    public final MessageListHelper converter;
    public final co.weldania.core.dao.Message message;
    public final co.weldania.core.dao.Thread thread;

    public ThreadMessageLoader(MessageListHelper converter, co.weldania.core.dao.Thread thread2) {
        this.converter = converter;
        // The anchor is always null for this loader; nothing in it sets a message.
        this.message = null;
        this.thread = thread2;
    }

    @Override
    public final void subscribe(ObservableEmitter<List<ChatMessage>> emitter) {
        try {
            Single single = ChatUtils.getThread().loadMoreMessagesForThread(this.message, 30, this.thread);
            ResultCollector collector = new ResultCollector<>();
            single.subscribe(collector);
            // waits for the loaded page of stored messages
            List old = (List) collector.getResult();
            // Unlike the history loader, no partner messages are marked as received here.
            List<ChatMessage> messages = MessageListHelper.convertMessages(this.converter, old);
            Collections.sort(messages, new MessageDateComparator());
            emitter.onNext(messages);
            emitter.onComplete();
        } catch (Exception e) {
            e.printStackTrace();
            // Failures reach subscribers as an error rather than as an empty list.
            emitter.onError(e);
        }
    }
}
