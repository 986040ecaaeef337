package app.live.call.core.chat.message.data.model.types;

import app.live.call.core.chat.message.data.model.ChatMessage;
import org.json.JSONObject;

/** A message that opens a page or screen: text, action and the action's JSON content. */
public class JumpMessage extends ChatMessage {
    public String text;
    public String action;
    public JSONObject content;
}
