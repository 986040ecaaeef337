package elva.sdk.core.event.request;

import app.chat.message3.ChatMessageRequest;

/** A message the user sends to the help chat's bot; imgFlag "1" marks a picture. */
public class BotMessageRequest extends ChatMessageRequest {
    public BotMessageRequest(String message, String imgFlag) {
        super(message, imgFlag);
    }
}
