package app.live.call.core.chat.message.data.model.types;

import app.live.call.core.chat.message.data.model.ChatMessage;
import chat.message.TranslateState;
import chat.model.SensitiveInfo;

/** A text message; translation and translateState hold its translated text, action/textJid an optional tap action. */
public class TextMessage extends ChatMessage {
    public String text;
    public String translation;
    public TranslateState translateState;
    public String action;
    public String textJid;
    public SensitiveInfo sensitiveInfo;
}
