/*
 * Chooses between the sender and receiver sticker views for CategoryMessageItem entries in
 * ChatAdapter, based on the item's message type.
 */
package app.chat.binding;

import app.chat.message.model.MessageType;
import app.chat.message.model2.CategoryMessageItem;
import adapter.TypeSelector;
import chat.item.sticker.ReceiverStickerItem;
import chat.item.sticker.SendStickerItem;

public class StickerTypeSelector implements TypeSelector {
    public StickerTypeSelector(ChatAdapter chatAdapter) {
    }

    @Override
    public Class selectType(Object item) {
        CategoryMessageItem item2 = (CategoryMessageItem) item;
        // Only SentSticker selects the sender view; every other type value falls through to the
        // receiver view.
        if(item2.type ==MessageType.SentSticker){
            return SendStickerItem.class;
        }else{
            return ReceiverStickerItem.class;
        }
    }
}
