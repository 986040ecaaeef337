package app.live.call.core.chat.message.data.model.types;

import app.live.call.core.chat.message.data.model.ChatMessage;

/** A message from the service staff: title, text, tap action; pop asks to show it as a popup. */
public class ManagerMessage extends ChatMessage {
    public String text;
    public String title;
    public String action;
    public boolean pop;
}
