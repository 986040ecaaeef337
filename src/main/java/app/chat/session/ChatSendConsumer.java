package app.chat.session;

import app.chat.message.ChatMessageSender;
import app.chat.message.model.BaseMessage;
import app.common.chat.util.AppContext;
import chat.model.MessageDraft;
import io.reactivex.functions.Function;

/**
 * Turns the chat core's send result (a MessageDraft holding the stored message) into the chat
 * screen's BaseMessage row, which the screen's SendObserver appends and tracks.
 */
public class ChatSendConsumer implements Function<Object, BaseMessage> {
    public final ChatMessageSender sender;

    public ChatSendConsumer(ChatMessageSender sender) {
        this.sender = sender;
    }

    @Override
    public BaseMessage apply(Object result) throws Exception {
        if (result instanceof BaseMessage) {
            return (BaseMessage) result;
        }
        return AppContext.wrapMessage(((MessageDraft) result).message);
    }
}
