/*
 * Maps each item to a BaseMessage by casting it to Message and calling AppContext.wrapMessage. The
 * sender passed in is unused.
 */
package app.chat.message;

import app.common.chat.util.AppContext;

import io.reactivex.functions.Function;

import co.weldania.core.dao.Message;

public class MessageItemMapperB implements Function {

    public MessageItemMapperB(ChatMessageSender sender) {
    }

    @Override
    public Object apply(Object message) throws Exception {
        return AppContext.wrapMessage((Message) message);//wrap the message into a BaseMessage
    }
}
