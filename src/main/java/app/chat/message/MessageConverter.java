/*
 * RxJava Function that casts its input to Message and wraps it with AppContext.wrapMessage. The
 * ChatMessageSender passed to the constructor is ignored.
 */
package app.chat.message;

import app.common.chat.util.AppContext;

import io.reactivex.functions.Function;

import co.weldania.core.dao.Message;

public class MessageConverter implements Function{

    public MessageConverter(ChatMessageSender sender){
    }

    @Override
    public Object apply(Object message) throws Exception {
        return AppContext.wrapMessage((Message) message);
    }
}
