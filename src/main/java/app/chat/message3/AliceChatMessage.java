package app.chat.message3;

/** A message the user sends to the help chat's bot; imgFlag "1" marks a picture. */
public class AliceChatMessage extends ChatMessageRequest {
    public AliceChatMessage(String message, String imgFlag) {
        super(message, imgFlag);
    }
}
