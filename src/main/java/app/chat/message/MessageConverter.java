package app.chat.message;

import app.common.chat.util.AppContext;

import OooOO0.OooO0O0.Oooo000.OooO0oO_2;

import co.weldania.core.dao.Message;

/**
 * Casts the item to a Message and returns its wrapped form.
 */
public class MessageConverter implements OooO0oO_2{

    public MessageConverter(ChatMessageSender sender){
    }

    @Override
    public Object apply(Object message) throws Exception {
        return AppContext.wrapMessage((Message) message);
    }
}
