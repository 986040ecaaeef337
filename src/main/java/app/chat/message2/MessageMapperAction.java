/*
 * Maps stored messages to view models and also acts as a completion action that does nothing, as
 * passed in after persisting received states.
 */
package app.chat.message2;

import app.chat.model.ChatMessage;

import io.reactivex.functions.Action;
import io.reactivex.functions.Function;

public final class MessageMapperAction implements Action, Function<co.weldania.core.dao.Message, ChatMessage> {
    @Override
    public ChatMessage apply(co.weldania.core.dao.Message message) throws Exception {
        return MessageUtils.toViewModel(message);
    }

    @Override
    public void run() throws Exception {
        // nothing to do on completion
    }
}
