/*
 * Builds the "logout" request with a feedback text and a numeric type, discarding buffered client
 * logs at once. On the reply, it hands logout handling to the shared ChatMqttClient.
 */
package app.chat.message3;

import app.daltelio.util.ChatMqttClient;
import app.daltelio.util.JsonWrapper;
import app.chat.request.ChatRequest;
import app.chat.message.util.Logger;

import java.util.HashMap;

public final class LogoutRequest extends ChatRequest {

    public LogoutRequest(int timeout, String message) {
        HashMap<String, Object> map = new HashMap<>();
        this.params = map;
        map.put("feedback", message);
        params.put("type", timeout);
        this.command = "logout";

        Logger.logs.clear();
    }

    @Override
    public void execute(JsonWrapper request) {
        ChatMqttClient.getInstance().handleLogout();
    }
}
