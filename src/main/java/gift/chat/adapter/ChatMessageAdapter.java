/*
 * Configures the shared ItemAdapter for two chat screens. The callback constructor maps three
 * list-model classes one-to-one onto adapters that share the callback and dismiss flag. The
 * no-argument constructor maps three message classes each onto a set of binders, and a linker
 * picks one binder per item at bind time.
 */
package gift.chat.adapter;

import java.util.ArrayList;

import app.chat.item2.NoticeTextItemBinder;
import app.chat.item2.VideoReceivedTextBinder;
import app.chat.item2.VideoSentTextBinder;
import app.chatlist.ConversationAdapter;
import app.chatlist.JalteViaAdapter;
import app.chatlist.RechargeSupportAdapter;
import chat.message.KeyValueMessage;
import chat.message.LanguageMessage;
import chat.message.UserStatusMessage;
import chat.model2.ChatThreadItem;
import chat.model2.ChoiceItem;
import chat.model2.UserStateMarker;

import choice.ChoiceCallback;


import adapter.BinderFlow;
import adapter.ItemAdapter;
import adapter.BaseItemAdapter;

public final class ChatMessageAdapter extends ItemAdapter {

    public ChatMessageAdapter(ChoiceCallback callback, boolean dismiss) {
        super(new ArrayList());
        register(UserStateMarker.class, new JalteViaAdapter(callback, dismiss));
        register(ChatThreadItem.class, new ConversationAdapter(callback, dismiss));
        register(ChoiceItem.class, new RechargeSupportAdapter(callback, dismiss));
        // Stable ids are enabled only for this list-screen variant, not for the message variant.
        setHasStableIds(true);
    }

    public ChatMessageAdapter() {
        super(new ArrayList());
        BinderFlow chatMessageRegistry = registerMany(LanguageMessage.class);
        // A linker returns a binder Class; ChatItemTypeResolver and StickerTypeResolver only
        // return classes that appear in the arrays set beside them.
        chatMessageRegistry.binders = new BaseItemAdapter[]{new VideoSentTextBinder(),
                new VideoReceivedTextBinder(),
                new NoticeTextItemBinder()};
        chatMessageRegistry.withLinker(new ChatItemTypeResolver());

        BinderFlow giftMessageRegistry = registerMany(UserStatusMessage.class);
        giftMessageRegistry.binders = new BaseItemAdapter[]{new SentGiftBinder(), new ReceivedGiftBinder()};
        giftMessageRegistry.withLinker(new GiftTypeResolver());

        BinderFlow emojiMessageRegistry = registerMany(KeyValueMessage.class);
        emojiMessageRegistry.binders = new BaseItemAdapter[]{new SentEmojiBinder(), new ReceivedEmojiBinder()};
        emojiMessageRegistry.withLinker(new StickerTypeResolver());
    }

}
