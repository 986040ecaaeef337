/*
 * Helpers that map stored messages to view models and move the chat partner's messages from state
 * 2 to 3, then persist the change in the background.
 */
package app.chat.message2;

import co.weldania.core.dao.Message;

import java.util.ArrayList;
import java.util.List;

import app.chat.model.ChatMessage;

import request.RequestHelper;
import app.callback2.ThrowableConsumer;

import reactive.ObservableFactory;

public final class MessageListHelper {
    public static List<ChatMessage> convertMessages(MessageListHelper converter, List<co.weldania.core.dao.Message> messages) {
        List<ChatMessage> list = new ArrayList<>();
        // The output keeps the input order, and an empty input gives an empty list.
        for (Message next : messages) {
            ChatMessage message = MessageUtils.toViewModel(next);
            list.add(message);
        }
        return list;
    }

    public static void markMessagesReceived(MessageListHelper converter, List<ChatMessage> messageList, List<co.weldania.core.dao.Message> messages, String partnerId) {
        // Nothing happens when the stored list is empty or the partner id is null.
        if (messages.size() > 0 && partnerId != null) {
            boolean isUpdated = false;
            // move the partner's messages from state 2 to 3
            for (ChatMessage item : messageList) {
                if (item != null && item.getMessage() != null && item.getMessage().getSender() != null && partnerId.equals(item.getMessage().getSender().getEntityID()) && item.state == 2) {
                    item.state = 3;
                    item.getMessage().setStatus(3);
                    isUpdated = true;
                }
            }
            // The write is issued only if at least one item changed, and it saves every message in
            // the stored list, not just the changed ones.
            if (isUpdated) {
                RequestHelper.execute(ObservableFactory.create(new MessageUpdater(messages)), new MessageMapperAction(), new ThrowableConsumer());
            }
        }
    }
}
