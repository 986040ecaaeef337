/*
 * Chooses the row binder for a video call entry by its direction, so calls made and calls received
 * each get their own layout.
 */
package app.chat.binding;

import app.chat.message.model.MessageType;
import app.chat.message.model2.ReplyState;
import app.chat.call.video.items.ReceiverVideoCallDelegate;
import app.chat.call.video.items.SenderVideoCallDelegate;
import adapter.TypeSelector;

/**
 * Picks the binder for a sent or a received video call message.
 */
public class VideoCallHolderMapper implements TypeSelector {

    public VideoCallHolderMapper(ChatAdapter adapter) {

    }

    @Override
    public Class resolveClass(Object item) {
        ReplyState state = (ReplyState) item;
        // Only SentVideoCall maps to the sender delegate; every other type defaults to the
        // receiver delegate.
        return state.type == MessageType.SentVideoCall ? SenderVideoCallDelegate.class : ReceiverVideoCallDelegate.class;
    }
}
