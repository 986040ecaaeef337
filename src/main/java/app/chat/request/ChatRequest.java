package app.chat.request;

import app.daltelio.util.JsonWrapper;

import java.util.Map;

/**
 * Subclasses set command and params in their constructor and override execute.
 */
public abstract class ChatRequest {

    public String command = null;

    public Map<String, Object> params = null;

    // Handles the server's reply to this request.
    public void execute(JsonWrapper request) {

    }
}
