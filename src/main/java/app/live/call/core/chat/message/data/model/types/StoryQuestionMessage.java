package app.live.call.core.chat.message.data.model.types;

import app.live.call.core.chat.message.data.model.ChatMessage;
import chat.message.TranslateState;

/** A question asked from a story, with its translation. */
public class StoryQuestionMessage extends ChatMessage {
    public String text;
    public String translation;
    public TranslateState translateState;
}
