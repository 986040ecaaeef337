/*
 * Chooses the row binder for a gift message by its direction, so the adapter can show sent and
 * received gifts with different layouts.
 */
package app.chat.binding;

import app.chat.message.gift.ReceiverGiftItem;
import app.chat.message.gift.SendGiftItem;
import app.chat.message.model.MessageType;
import app.chat.message.model2.GiftChatMessage;
import adapter.TypeSelector;

/**
 * Picks the binder for a sent or a received gift message.
 */
public class GiftHolderMapper implements TypeSelector {

    public GiftHolderMapper(ChatAdapter adapter) {

    }

    @Override
    public Class resolveClass(Object item) {
        GiftChatMessage message = (GiftChatMessage) item;
        // Only SentGift maps to the sender binder; every other type falls through to the receiver
        // binder.
        return message.type == MessageType.SentGift ? SendGiftItem.class : ReceiverGiftItem.class;
    }
}
