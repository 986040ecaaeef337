/*
 * Chooses the row binder for a voice message by its direction, so sent and received voice clips
 * each use their own layout.
 */
package app.chat.binding;

import app.chat.message.model.MessageType;
import app.chat.message.model2.TimedMessage;
import chat.voice.holder.ReceiverVoiceItem;
import chat.voice.holder.SendVoiceItem;
import adapter.TypeSelector;

/**
 * Picks the binder for a sent or a received voice message.
 */
public class VoiceHolderMapper implements TypeSelector {

    public VoiceHolderMapper(ChatAdapter adapter) {

    }

    @Override
    public Class resolveClass(Object item) {
        TimedMessage message = (TimedMessage) item;
        // Only SentVoice counts as sent; any other type, including ones not expected here, is
        // drawn as received.
        boolean sendMessage = message.type == MessageType.SentVoice;
        return sendMessage ? SendVoiceItem.class : ReceiverVoiceItem.class;
    }
}
