/*
 * Maps a stored message to its chat view model, for use as an RxJava mapping function.
 */
package app.chat.message2;

import app.chat.model.ChatMessage;

import io.reactivex.functions.Function;

public final class MessageMapper implements Function<co.weldania.core.dao.Message, ChatMessage> {
    @Override
    public final ChatMessage apply(co.weldania.core.dao.Message message) throws Exception {
        return MessageUtils.toViewModel(message);
    }
}
