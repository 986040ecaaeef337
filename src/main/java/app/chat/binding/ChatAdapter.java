/*
 * Sets up a multi-type chat list adapter that maps each message model class to the view binder
 * that draws it, and offers list helpers over the inherited items list. The constructor wraps the
 * caller's listener in a gate that reads the text field at event time. It then registers some
 * classes with a single binder. Other classes get a MessageBinder holding a sender and a receiver
 * ItemBinder, plus a selector that picks one of them for each item. The index, count, get and
 * remove helpers all read or change the same items list.
 */
package app.chat.binding;

import app.common.chat.util.AppContext;
import android.view.View;
import app.chat.call.video.items.ReceiverVideoCallDelegate;
import app.chat.call.video.items.SenderVideoCallDelegate;
import app.chat.call.violation.ViolationMessageDelegate;
import app.chat.delegate.StoryQaItemDelegate;
import app.chat.delegate.VideoCallItemDelegate;
import app.chat.item.video.ReceiverVideoItemDelegate;
import app.chat.item.video.SenderVideoItemDelegate;
import app.chat.menu.MenuItemActionListener;
import app.chat.message.gift.DemandGiftItem;
import app.chat.message.gift.ReceiverGiftItem;
import app.chat.message.gift.SendGiftItem;
import app.chat.message.gift.SenderGiftItem;
import app.chat.message.model.BaseMessage;
import app.chat.message.model2.AskForItem;
import app.chat.message.model2.AskGiftMessage;
import app.chat.message.model2.AutoReplyInfo;
import app.chat.message.model2.CategoryMessageItem;
import app.chat.message.model2.ChatExtra;
import app.chat.message.model2.DeviceMessage;
import app.chat.message.model2.FreeMessageItem;
import app.chat.message.model2.GiftChatMessage;
import app.chat.message.model2.GiftMessage;
import app.chat.message.model2.InviteMessage;
import app.chat.message.model2.JumpMessage;
import app.chat.message.model2.Payload;
import app.chat.message.model2.ProfileMessage;
import app.chat.message.model2.QuestionMessage;
import app.chat.message.model2.QuestionMessage2;
import app.chat.message.model2.ReplyState;
import app.chat.message.model2.SystemMessage;
import app.chat.message.model2.TextMessageItem;
import app.chat.message.model2.TimedMessage;
import app.chat.message.model2.TranslatedMessage;
import app.chat.message.view.JumpMessageItem;
import app.chat.vcard.VCardItemDelegate;
import app.core.main.ui.common.adapter.binder.ItemBinder;
import app.ui.dialog2.multitype.binder.MessageBinder;
import app.ui.dialog2.multitype.adapter.MultiTypeAdapter;
import chat.adapter.picture.AskForGiftPicItem;
import chat.adapter.picture.ReceiverAskForGiftPicAdapter;
import chat.adapter.picture.ReceiverPictureAdapter;
import chat.adapter.picture.SendPictureAdapter;
import chat.freemessage.FreeMessageRemainItem;
import chat.invite.ChatInviteReceiverDelegate;
import chat.invite.ChatInviteSenderDelegate;
import chat.invite.FreeInviteItemDelegate;
import chat.item.sticker.ReceiverStickerItem;
import chat.item.sticker.SendStickerItem;
import chat.item.text.ReceiverTextItem;
import chat.item.text.SendTextItem;
import chat.list.type.invite.ManagerMessageDelegate;
import chat.load.LoadMessageItemDelegate;
import chat.messagedevice.MessageDeviceItem;
import chat.voice.holder.ReceiverVoiceItem;
import chat.voice.holder.SendVoiceItem;
import java.util.ArrayList;

public class ChatAdapter extends MultiTypeAdapter {
    /**
     * Holds the gated wrapper built in the constructor, not the listener passed in, so binders
     * given this object drop most clicks while text is empty.
     */
    public MenuItemActionListener listener;
    /**
     * The wrapper reads this field on every event, so assigning it after construction turns the
     * gate on or off for later clicks.
     */
    public String text;

    public ChatAdapter(MenuItemActionListener delegate, String text) {
        // Starts from an empty raw ArrayList, which the helper methods below read and change
        // through the inherited items field.
        super(new ArrayList());
        this.text = text;
        // Click and selection events are ignored while the text is empty
        MenuItemActionListener menuItemActionListener = new MenuItemActionListener() {
            @Override
            public void onMessageClick(BaseMessage obj, View view) {
                if (AppContext.isEmpty(ChatAdapter.this.text)) return;
                delegate.onMessageClick(obj, view);
            }

            @Override
            public void onItemClick(BaseMessage obj, View view) {
                if (AppContext.isEmpty(ChatAdapter.this.text)) return;
                delegate.onItemClick(obj, view);
            }

            @Override
            public void onItemLongClick(BaseMessage obj, View view) {
                // Long clicks are forwarded even while text is empty, unlike the other three
                // callbacks.
                delegate.onItemLongClick(obj, view);
            }

            @Override
            public void onItemSelected(BaseMessage obj) {
                if (AppContext.isEmpty(ChatAdapter.this.text)) return;
                delegate.onItemSelected(obj);
            }
        };
        this.listener = menuItemActionListener;
        // Snapshot of text at construction; FreeMessageRemainItem receives this value and not any
        // later reassignment of the field.
        String str = this.text;
        // Classes registered with a binder instance get one view for every item of that class,
        // with no sender or receiver split.
        register(ProfileMessage.class, new VCardItemDelegate());
        register(DeviceMessage.class, new MessageDeviceItem());
        register(SystemMessage.class, new LoadMessageItemDelegate());
        register(FreeMessageItem.class, new FreeMessageRemainItem(str));
        // The invite item gets the gated wrapper rather than the raw delegate, so its clicks
        // follow the empty-text check.
        register(InviteMessage.class, new FreeInviteItemDelegate(menuItemActionListener));
        // Paired pattern: the class is registered with no binder, then a MessageBinder for it gets
        // a binders array with the sender view first and the receiver view second, and a selector
        // returns one of those classes per item. Example: a TranslatedMessage whose type is
        // SentText is drawn by SendTextItem, and any other type by ReceiverTextItem.
        register(TranslatedMessage.class);
        MessageBinder textBinder = new MessageBinder<>(this, TranslatedMessage.class);
        // Both text views get the raw delegate, so their clicks bypass the empty-text check.
        textBinder.binders = new ItemBinder[]{new SendTextItem(delegate), new ReceiverTextItem(delegate)};
        textBinder.setTypeSelector(new TextTypeSelector(this));
        register(TimedMessage.class);
        MessageBinder voiceBinder = new MessageBinder<>(this, TimedMessage.class);
        voiceBinder.binders = new ItemBinder[]{new SendVoiceItem(delegate), new ReceiverVoiceItem(delegate)};
        voiceBinder.setTypeSelector(new VoiceHolderMapper(this));
        register(GiftMessage.class);
        MessageBinder pictureBinder = new MessageBinder<>(this, GiftMessage.class);
        pictureBinder.binders = new ItemBinder[]{new SendPictureAdapter(delegate), new ReceiverPictureAdapter(delegate)};
        pictureBinder.setTypeSelector(new PictureHolderMapper(this));
        register(CategoryMessageItem.class);
        MessageBinder stickerBinder = new MessageBinder<>(this, CategoryMessageItem.class);
        stickerBinder.binders = new ItemBinder[]{new SendStickerItem(delegate), new ReceiverStickerItem(delegate)};
        stickerBinder.setTypeSelector(new StickerTypeSelector(this));
        register(ReplyState.class);
        MessageBinder videoCallBinder = new MessageBinder<>(this, ReplyState.class);
        // Listeners are mixed here: the sender video call view gets the gated wrapper while the
        // receiver view gets the raw delegate, so an empty text only blocks clicks on sender rows.
        videoCallBinder.binders = new ItemBinder[]{new SenderVideoCallDelegate(menuItemActionListener), new ReceiverVideoCallDelegate(delegate)};
        videoCallBinder.setTypeSelector(new VideoCallHolderMapper(this));
        register(GiftChatMessage.class);
        MessageBinder giftBinder = new MessageBinder<>(this, GiftChatMessage.class);
        giftBinder.binders = new ItemBinder[]{new SendGiftItem(delegate), new ReceiverGiftItem(delegate)};
        giftBinder.setTypeSelector(new GiftHolderMapper(this));
        register(AskGiftMessage.class);
        MessageBinder askGiftBinder = new MessageBinder<>(this, AskGiftMessage.class);
        askGiftBinder.binders = new ItemBinder[]{new AskForGiftPicItem(delegate), new ReceiverAskForGiftPicAdapter(delegate)};
        askGiftBinder.setTypeSelector(new PicAskforHolderMapper(this));
        register(AskForItem.class);
        MessageBinder demandGiftBinder = new MessageBinder<>(this, AskForItem.class);
        demandGiftBinder.binders = new ItemBinder[]{new SenderGiftItem(delegate), new DemandGiftItem(delegate)};
        demandGiftBinder.setTypeSelector(new DemandGiftHolderMapper(this));
        register(ChatExtra.class);
        MessageBinder chatExtraBinder = new MessageBinder<>(this, ChatExtra.class);
        // The reverse of the video call pairing: the sender invite view gets the raw delegate and
        // the receiver invite view gets the gated wrapper.
        chatExtraBinder.binders = new ItemBinder[]{new ChatInviteSenderDelegate(delegate), new ChatInviteReceiverDelegate(menuItemActionListener)};
        chatExtraBinder.setTypeSelector(new ChatExtraHolderMapper(this));
        register(AutoReplyInfo.class);
        MessageBinder autoReplyBinder = new MessageBinder<>(this, AutoReplyInfo.class);
        autoReplyBinder.binders = new ItemBinder[]{new SenderVideoItemDelegate(delegate), new ReceiverVideoItemDelegate(delegate)};
        autoReplyBinder.setTypeSelector(new AutoReplyHolderMapper(this));
        register(QuestionMessage.class);
        MessageBinder questionBinder = new MessageBinder<>(this, QuestionMessage.class);
        // Single-entry binder arrays, here and below, have no sender or receiver split, so the
        // selector has only one view to pick.
        questionBinder.binders = new ItemBinder[]{new ManagerMessageDelegate(delegate)};
        questionBinder.setTypeSelector(new QuestionHolderMapper(this));
        register(Payload.class);
        MessageBinder payloadBinder = new MessageBinder<>(this, Payload.class);
        payloadBinder.binders = new ItemBinder[]{new ViolationMessageDelegate(delegate)};
        payloadBinder.setTypeSelector(new PayloadHolderMapper(this));
        // Registered directly with the gated wrapper, like InviteMessage, instead of through a
        // MessageBinder.
        register(JumpMessage.class, new JumpMessageItem(menuItemActionListener));
        register(TextMessageItem.class);
        MessageBinder textMessageBinder = new MessageBinder<>(this, TextMessageItem.class);
        textMessageBinder.binders = new ItemBinder[]{new VideoCallItemDelegate(delegate)};
        textMessageBinder.setTypeSelector(new TextMessageHolderMapper(this));
        register(QuestionMessage2.class);
        // QuestionMessage2 uses DefaultTypeSelector, which returns StoryQaItemDelegate for every
        // item.
        MessageBinder binder = new MessageBinder<>(this, QuestionMessage2.class);
        binder.binders = new ItemBinder[]{new StoryQaItemDelegate(delegate)};
        binder.setTypeSelector(new DefaultTypeSelector(this));
    }

    /**
     * Searches the list with equals, so it returns -1 when the message is absent and the first
     * position when equal messages repeat.
     */
    public int indexOfItem(BaseMessage obj) {
        return items.indexOf(obj);
    }

    /**
     * Returns -1 for an empty list, so callers must check the count before using it as a position.
     */
    public int getLastIndex() {
        return items.size() - 1;
    }

    /**
     * Always one more than getLastIndex.
     */
    public int messageCount() {
        return items.size();
    }

    /**
     * Casts the stored object without checking; an index outside 0 to size minus 1 fails inside
     * the list's get.
     */
    public BaseMessage getItem(int i) {
        return (BaseMessage) items.get(i);
    }

    /**
     * Changes the data before notifying, so the list view reads the new size; it then drops
     * exactly one row at this position, and later rows shift up by one.
     */
    public void removeItem(int position) {
        items.remove(position);
        notifyItemRangeRemoved(position, 1);
    }
}
