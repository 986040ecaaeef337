/*
 * Turns the draft returned by a video send into a chat view model through its message.
 */
package app.chat.message2;

import app.chat.model.ChatMessage;
import chat.model.MessageDraft;

import io.reactivex.functions.Function;

public final class VideoSendMapper implements Function<MessageDraft, ChatMessage> {
    @Override
    public final ChatMessage apply(MessageDraft t) throws Exception {
        return MessageUtils.toViewModel(t.message);
    }
}
