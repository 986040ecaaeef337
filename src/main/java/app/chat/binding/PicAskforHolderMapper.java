package app.chat.binding;

import app.chat.message.model.MessageType;
import app.chat.message.model2.AskGiftMessage;
import chat.adapter.picture.AskForGiftPicItem;
import chat.adapter.picture.ReceiverAskForGiftPicAdapter;
import adapter.TypeSelector;

/**
 * Picks the binder for a sent or a received picture that asks for a gift.
 */
public class PicAskforHolderMapper implements TypeSelector {


    public PicAskforHolderMapper(ChatAdapter adapter) {

    }

    @Override
    public Class resolveClass(Object item) {
        AskGiftMessage message = (AskGiftMessage) item;
        // Only SendPicAskforGift picks AskForGiftPicItem. Every other type, null included, gets
        // the receiver adapter. Items must be AskGiftMessage instances.
        return message.type == MessageType.SendPicAskforGift ? AskForGiftPicItem.class : ReceiverAskForGiftPicAdapter.class;
    }
}
