/*
 * Chooses the row binder for a gift message: only the SentGift type gets the sent binder, and
 * every other type gets the received one.
 */
package app.chat.gift.view;

import app.chat.message.model.MessageType;
import app.chat.message.model2.GiftChatMessage;
import adapter.TypeSelector;

public class SentGiftTypeResolver implements TypeSelector {

  public SentGiftTypeResolver(ChatMessageAdapter nearAdapter) {

  }

  @Override
  public Class selectClass(Object item) {
    GiftChatMessage giftMessage = (GiftChatMessage) item;
    Class binderClass;
    if(giftMessage.type == MessageType.SentGift) {
      binderClass = SentGiftBinder.class;
    } else {
      binderClass = ReceivedGiftItemBinder.class;
    }
    return binderClass;
  }
}
