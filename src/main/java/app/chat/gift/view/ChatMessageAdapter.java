/*
 * Builds the chat list adapter by registering three message classes, each with a fixed set of row
 * binders and a selector that picks one binder class per item at bind time. Text messages can show
 * as sent, received or notice rows; gift and sticker messages show as sent or received rows.
 */
package app.chat.gift.view;

import app.ui.binder.NoticeTextAdapter;
import app.ui.binder.ReceivedTextAdapter;
import app.ui.binder.SentTextBinder;
import app.chat.message.model2.CategoryMessageItem;
import app.chat.message.model2.GiftChatMessage;
import app.chat.message.model2.TranslatedMessage;
import app.ui.dialog2.multitype.adapter.MultiTypeAdapter;
import app.ui.dialog2.recycler.multitype.TypeRegistration;

import java.util.ArrayList;

public class ChatMessageAdapter extends MultiTypeAdapter {

  public ChatMessageAdapter() {
    super(new ArrayList<>());

    prepareRegistration(TranslatedMessage.class);
    TypeRegistration textRegistration = new TypeRegistration<>(this, TranslatedMessage.class);
    textRegistration.binders = new adapter.BaseItemAdapter[]{new SentTextBinder(), new ReceivedTextAdapter(),
        new NoticeTextAdapter()};
    // The selector must return one of the classes in the binders array above; GiftItemTypeResolver
    // returns only those three.
    textRegistration.withSelector(new GiftItemTypeResolver(this));

    prepareRegistration(GiftChatMessage.class);
    TypeRegistration giftRegistration = new TypeRegistration<>(this, GiftChatMessage.class);
    giftRegistration.binders = new adapter.BaseItemAdapter[]{new SentGiftBinder(), new ReceivedGiftItemBinder()};
    giftRegistration.withSelector(new SentGiftTypeResolver(this));

    prepareRegistration(CategoryMessageItem.class);
    TypeRegistration stickerRegistration = new TypeRegistration<>(this, CategoryMessageItem.class);
    stickerRegistration.binders = new adapter.BaseItemAdapter[]{new SentEmojiBinder(), new ReceivedEmojiBinder()};
    stickerRegistration.withSelector(new StickerTypeResolver(this));
  }
}
