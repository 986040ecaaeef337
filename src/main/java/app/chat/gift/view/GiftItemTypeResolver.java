package app.chat.gift.view;

import app.ui.binder.NoticeTextAdapter;
import app.ui.binder.ReceivedTextAdapter;
import app.ui.binder.SentTextBinder;
import app.chat.message.model.MessageType;
import app.chat.message.model2.TranslatedMessage;
import adapter.TypeSelector;

public class GiftItemTypeResolver implements TypeSelector {

  public GiftItemTypeResolver(ChatMessageAdapter nearAdapter) {

  }

  @Override
  public Class selectClass(Object item) {
    TranslatedMessage message = (TranslatedMessage) item;
    Class binderClass;
    // A non-null sourceText wins over the type, so a SentText message with sourceText still shows
    // as a notice row; any other type without sourceText falls to the received binder.
    if(message.sourceText != null) {
      binderClass = NoticeTextAdapter.class;
    } else if (message.type == MessageType.SentText) {
      binderClass = SentTextBinder.class;
    } else {
      binderClass = ReceivedTextAdapter.class;
    }
    return binderClass;
  }
}
