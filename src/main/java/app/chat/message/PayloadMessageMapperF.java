package app.chat.message;

import app.common.chat.util.AppContext;
import app.chat.message.model.BaseMessage;
import app.chat.model.ChatPayload;

import io.reactivex.functions.Function;

import co.weldania.core.dao.Message;

/**
 * Turns a ChatPayload into the wrapped form of its message. Other input throws ClassCastException,
 * and null input throws NullPointerException.
 */
public class PayloadMessageMapperF implements Function {

    public PayloadMessageMapperF(ChatMessageSender sender) {
    }

    @Override
    public Object apply(Object payload) throws Exception {
        // The chat core's send calls emit a MessageDraft; a ChatPayload carries the same stored message.
        Message message = payload instanceof chat.model.MessageDraft
                ? ((chat.model.MessageDraft) payload).message : ((ChatPayload) payload).message;
        BaseMessage chatWrapper = AppContext.wrapMessage(message);
        return chatWrapper;
    }
}
