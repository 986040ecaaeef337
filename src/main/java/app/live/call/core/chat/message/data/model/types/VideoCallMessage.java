package app.live.call.core.chat.message.data.model.types;

import app.live.call.core.chat.message.data.model.ChatMessage;

/** A video call record: callState 0 finished (duration in seconds), 1 missed, 2 cancelled, 3 rejected. */
public class VideoCallMessage extends ChatMessage {
    public int callState;
    public long duration;
}
