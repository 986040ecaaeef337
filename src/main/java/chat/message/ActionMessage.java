/*
 * Chat message holding an action name, a tag and a JSON payload.
 */
package chat.message;

import app.chat.model.ChatMessage;

import org.json.JSONObject;

public final class ActionMessage extends ChatMessage {
    public String name = null;

    public String tag = null;

    public JSONObject payload;

    public final String getJumpTo() {
        // Returns "" instead of null when payload is null or has no "jumpto" key.
        return payload == null ? "" : payload.optString("jumpto", "");
    }
}
