/*
 * Sends "alice.chat.read" carrying the given time string; its reply is ignored, since execute does
 * nothing.
 */
package app.chat.message3;

import app.daltelio.util.JsonWrapper;
import app.chat.request.ChatRequest;

import java.util.HashMap;

public final class ReadRequest extends ChatRequest {

    public ReadRequest(String time) {
        this.params = new HashMap<>();
        params.put("time", time);
        this.command = "alice.chat.read";
    }

    @Override
    public void execute(JsonWrapper request) {

    }
}
