package app.chat.message.net.packet;

import app.chat.message3.ChatMessageRequest;

/** A text the user sends in the help chat; imgFlag "1" marks a picture. */
public class OutgoingChatMessage extends ChatMessageRequest {
    public OutgoingChatMessage(String message, String imgFlag) {
        super(message, imgFlag);
    }
}
