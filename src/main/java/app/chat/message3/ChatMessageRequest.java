/*
 * Builds the "chat.private" request for a user's message, which may be flagged as carrying an
 * image. On the first send after a reset, it moves the buffered client logs into the request.
 */
package app.chat.message3;

import app.daltelio.util.JsonWrapper;
import app.chat.request.ChatRequest;
import app.chat.bot.state.ChatState;
import app.chat.message.util.CommonUtils;
import app.chat.message.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.NoSuchElementException;

public class ChatMessageRequest extends ChatRequest {

    public ChatMessageRequest(String message, String imgFlag) {
        this.params = new HashMap<>();
        params.put("msg", message);
        // Only the value "1" adds imgFlag; any other value leaves the key out.
        if (imgFlag.equals("1")) {
            params.put("imgFlag", imgFlag);
        }
        this.command = "chat.private";

        // Buffered client logs are attached only once per session
        if (ChatState.Holder.instance.logSent == false) {
            ArrayList logMsgs = new ArrayList();
            int count = Logger.logs.size();
            if (count == 0) {
                logMsgs = null;
            } else {
                logMsgs = new ArrayList();
                count = Logger.logs.size();
                // Takes entries one by one from the front of the shared log buffer. The
                // empty-buffer exception is swallowed, so a buffer emptied meanwhile just adds
                // nothing.
                for (int i = 0; i < count; i++) {
                    try {
                        logMsgs.add(Logger.logs.removeFirst());
                    } catch (NoSuchElementException e) {
                    }
                }
                Logger.logs.clear();
            }

            if (logMsgs != null && logMsgs.size() > 0) {
                params.put("logs", CommonUtils.toJsonArray(logMsgs));
            }
            // Set even when no logs were attached; EvaluateRequest.execute clears it again, so a
            // later message carries a fresh log batch.
            ChatState.Holder.instance.logSent = true;
        }
    }

    @Override
    public void execute(JsonWrapper request) {
    }
}
