/*
 * Chooses the sender or receiver text view for TranslatedMessage entries in ChatAdapter, based on
 * the item's message type.
 */
package app.chat.binding;

import app.chat.message.model.MessageType;
import app.chat.message.model2.TranslatedMessage;
import adapter.TypeSelector;
import chat.item.text.ReceiverTextItem;
import chat.item.text.SendTextItem;

public class TextTypeSelector implements TypeSelector {
    public TextTypeSelector(ChatAdapter chatAdapter) {
    }

    @Override
    public Class selectType(Object item) {
        TranslatedMessage item2 = (TranslatedMessage)item;
        // Only SentText selects SendTextItem; any other type value gets ReceiverTextItem.
        if (item2.type == MessageType.SentText)
        {
            return SendTextItem.class;
        }
        else
        {
            return ReceiverTextItem.class;
        }
    }
}
