/*
 * Loads a page of stored messages for a thread relative to an anchor message, turns them into view
 * models, marks the partner's state-2 messages as state 3 and emits the list sorted oldest first.
 * The fetch is awaited inside subscribe, so the subscribing thread blocks until the page arrives.
 * Exactly one list is emitted before completion.
 */
package app.chat.message2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.chat.model.ChatMessage;

import io.reactivex.Single;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;

import observers.ResultCollector;

import app.util3.ChatUtils;

public final class MessageHistoryLoader implements ObservableOnSubscribe<List<ChatMessage>> {
    public final MessageListHelper converter;
    public final co.weldania.core.dao.Thread thread;
    public final String senderId;
    public final co.weldania.core.dao.Message message;

    /**
     * The constructor takes the message before the thread, unlike the field order.
     */
    public MessageHistoryLoader(MessageListHelper converter, co.weldania.core.dao.Message message, co.weldania.core.dao.Thread thread, String senderId) {
        this.converter = converter;
        this.message = message;
        this.thread = thread;
        this.senderId = senderId;
    }

    @Override
    public final void subscribe(ObservableEmitter<List<ChatMessage>> emitter) {
        try {
            Single single = ChatUtils.getThread().loadMoreMessagesForThread(this.message, 30, this.thread);
            ResultCollector collector = new ResultCollector<>();
            single.subscribe(collector);
            // waits for the loaded page of stored messages
            List old = (List) collector.getResult();
            List<ChatMessage> messages = MessageListHelper.convertMessages(this.converter, old);
            // Runs before sorting and needs both the view models and the stored messages they came
            // from, since the stored list is what gets written back.
            MessageListHelper.markMessagesReceived(this.converter, messages, old, this.senderId);
            Collections.sort(messages, new MessageDateComparator());
            emitter.onNext(messages);
            emitter.onComplete();
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure ends in an empty list and normal completion, so subscribers never
            // receive an error from this source.
            emitter.onNext(new ArrayList<>());
            emitter.onComplete();
        }
    }
}
