package app.chat.binding;

import app.chat.message.gift.DemandGiftItem;
import app.chat.message.gift.SenderGiftItem;
import app.chat.message.model.MessageType;
import app.chat.message.model2.AskForItem;
import adapter.TypeSelector;

/**
 * Picks the binder for a sent or a received gift demand message.
 */
public class DemandGiftHolderMapper implements TypeSelector {

    public DemandGiftHolderMapper(ChatAdapter adapter) {

    }

    @Override
    public Class resolveClass(Object item) {
        AskForItem message = (AskForItem) item;
        // Only SendDemandGift picks SenderGiftItem. Every other type, null included, falls to
        // DemandGiftItem. Items must be AskForItem instances.
        return message.type == MessageType.SendDemandGift ? SenderGiftItem.class : DemandGiftItem.class;
    }
}
