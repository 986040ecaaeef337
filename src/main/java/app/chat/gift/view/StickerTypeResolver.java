/*
 * Picks the sticker row binder: SentSticker messages use the sent emoji binder, and any other
 * type, including an unset one, uses the received emoji binder.
 */
package app.chat.gift.view;

import app.chat.message.model.MessageType;
import app.chat.message.model2.CategoryMessageItem;
import adapter.TypeSelector;

public class StickerTypeResolver implements TypeSelector {

  public StickerTypeResolver(ChatMessageAdapter nearAdapter) {

  }

  @Override
  public Class selectClass(Object item) {
    CategoryMessageItem stickerMessage = (CategoryMessageItem) item;
    Class binderClass;
    if(stickerMessage.type == MessageType.SentSticker) {
      binderClass = SentEmojiBinder.class;
    } else {
      binderClass = ReceivedEmojiBinder.class;
    }
    return binderClass;
  }
}
