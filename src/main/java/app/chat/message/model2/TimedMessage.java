package app.chat.message.model2;

/**
 * The voice message as the chat list registers it (the voice binders take VoiceMessage). startTime
 * stays -1 until set; finished starts false.
 */
public class TimedMessage extends VoiceMessage {
    /** The last message of the list (its divider is hidden). */
    public boolean isLastMessage;

    public long startTime = -1;
}
