package app.chat.list;

import android.view.View;

import com.google.firebase.messaging.OooOOO_2;
import com.live.videochat.module.billing.util.BillingUtils;
import com.live.videochat.module.dialog.BlockChecker;

import app.chat.action.ReceiverVoiceAdapter;
import app.chat.action.SenderVoiceAdapter;
import app.chat.giftpic.ItemTypeResolver;
import app.chat.holder.ReceiverDemandGiftDelegate;
import app.chat.holder.ReceiverGiftDelegate;
import app.chat.holder.SendDemandGiftDelegate;
import app.chat.holder.SendGiftDelegate;
import app.chat.item.ImageFormat2;
import app.chat.item.LanguageItem;
import app.chat.jump.JumpMessageDelegate;
import app.chat.loading.LoadMessageDelegate;
import app.chat.manager.ManagerMessageDelegate;
import app.chat.model.ChatMessage;
import app.chat.picture.ReceiverAskForGiftPicHolder;
import app.chat.picture.ReceiverPictureHolder;
import app.chat.picture.SenderAskForGiftPicHolder;
import app.chat.picture.SenderPictureHolder;
import app.chat.resolver.DefaultClassResolver;
import app.chat.resolver.HintTypeResolver;
import app.chat.status.StatusClassResolver;
import app.chat.sticker.ReceiverStickerDelegate;
import app.chat.sticker.SenderStickerDelegate;
import app.chat.vcard.VCardItemDelegate;
import app.chat.video.ReceiverVideoAdapter;
import app.chat.video.SenderVideoAdapter;
import violate.ViolateItem;
import app.chat.webjump.WebJumpViewBinder;
import app.country.CountryFlags;
import app.device.DeviceItemType;
import app.image2.ItemClickListener;
import app.picture.PictureClassResolver;
import app.privatemsg.PrivateMessageParser;
import app.recycler.DelegateRegistration;
import app.recycler.ItemAdapter;
import app.recycler.ItemBinder;
import app.request.RequestHelper;
import app.util3.ChatUtils;
import app.viewholder.ViewHolderCreator;
import chat.freemsg.FreeMessageRemainDelegate;
import chat.invite.ChatInviteReceiverDelegate;
import chat.invite.ChatInviteSenderDelegate;
import chat.invite.MessageMarkerDelegate;
import chat.item.videocall.ReceiveVideoCallItem;
import chat.item.videocall.SendVideoCallItem;
import chat.message.ActionMessage;
import chat.message.CountedMessage;
import chat.message.CursorMessage;
import chat.message.EmptyMessage;
import chat.message.EmptyPayloadMessage;
import chat.message.HintMessage;
import chat.message.KeyValueMessage;
import chat.message.LabelMessage;
import chat.message.LanguageMessage;
import chat.message.MessageDraft;
import chat.message.MessageMarker;
import chat.message.MuteMessage;
import chat.message.PositionMessage;
import chat.message.ShareCardMessage;
import chat.message.ShareLinkMessage;
import chat.message.StoryQuestionMessage;
import chat.message.TextMessage;
import chat.message.TimedMessage;
import chat.message.TokenMessage;
import chat.message.UserProfileMessage;
import chat.message.UserStatusMessage;
import chat.model.BarcodeEncoder;
import chat.receiver.MissedCallDelegate;
import chat.receiver.ReceiverStoryQaDelegate;
import transport.DispatchCallback;

/**
 * Chat message list. Each message class maps either to one delegate or to a registration whose
 * type resolver picks one of its binders for each item.
 */
public final class ChatListAdapter extends ItemAdapter {
    public ItemClickListener listener;
    public String jid;

    public ChatListAdapter(ItemClickListener itemListener, String jid) {
        super(new java.util.ArrayList<ChatMessage>());

        this.jid = jid;
        // Wraps itemListener so selection and long-click do nothing while this adapter's jid is
        // blocked. The jid field is read at click time, so a later assignment to it takes effect.
        this.listener = new ItemClickListener() {
            @Override
            public void onItemSelected(ChatMessage message) {
                // prevent click message if blocked
                String jid = ChatListAdapter.this.jid;
                if (BlockChecker.checkBlocked(jid)) {
                    return;
                }

                itemListener.onItemSelected(message);
            }

            @Override
            public void onItemLongClick(ChatMessage message, View view) {
                // prevent click message if blocked
                String jid = ChatListAdapter.this.jid;
                if (BlockChecker.checkBlocked(jid)) {
                    return;
                }

                itemListener.onItemLongClick(message, view);
            }

            @Override
            public void onItemClick(ChatMessage message, View view) {
                // Plain clicks skip the block check, unlike the other two callbacks.
                itemListener.onItemClick(message, view);
            }
        };

        registerDelegate(UserProfileMessage.class, new VCardItemDelegate());
        registerDelegate(TextMessage.class, new DeviceItemType());
        registerDelegate(EmptyMessage.class, new LoadMessageDelegate());
        registerDelegate(CursorMessage.class, new FreeMessageRemainDelegate(jid));
        // This delegate gets the block-checking wrapper, so it must stay after the listener
        // assignment above. If it were moved earlier, it would receive null.
        registerDelegate(MessageMarker.class, new MessageMarkerDelegate(listener));


        DelegateRegistration languageRegistration = registerType(LanguageMessage.class);
        // Each binders array lists the candidates its type resolver chooses from. The resolver's
        // result for an item must name one of these binder classes.
        languageRegistration.binders = new ItemBinder[]{new LanguageItem(itemListener), new ImageFormat2(itemListener)};
        languageRegistration.setTypeResolver(new DefaultClassResolver());


        DelegateRegistration voiceRegistration = registerType(TimedMessage.class);
        voiceRegistration.binders = new ItemBinder[]{new SenderVoiceAdapter(itemListener), new ReceiverVoiceAdapter(itemListener)};
        voiceRegistration.setTypeResolver(new ViewHolderCreator());

        DelegateRegistration pictureRegistration = registerType(CountedMessage.class);
        pictureRegistration.binders = new ItemBinder[]{new SenderPictureHolder(itemListener), new ReceiverPictureHolder(itemListener)};
        pictureRegistration.setTypeResolver(new PictureClassResolver());


        DelegateRegistration stickerRegistration = registerType(KeyValueMessage.class);
        stickerRegistration.binders = new ItemBinder[]{new SenderStickerDelegate(itemListener), new ReceiverStickerDelegate(itemListener)};
        stickerRegistration.setTypeResolver(new BillingUtils());


        DelegateRegistration videoCallRegistration = registerType(PositionMessage.class);
        // Only the sender binder gets the block-checking wrapper. The receiver binder gets
        // itemListener directly.
        videoCallRegistration.binders = new ItemBinder[]{new SendVideoCallItem(listener), new ReceiveVideoCallItem(itemListener)};
        videoCallRegistration.setTypeResolver(new OooOOO_2());

        DelegateRegistration giftRegistration = registerType(UserStatusMessage.class);
        giftRegistration.binders = new ItemBinder[]{new SendGiftDelegate(itemListener), new ReceiverGiftDelegate(itemListener)};
        giftRegistration.setTypeResolver(new StatusClassResolver());


        DelegateRegistration askGiftRegistration = registerType(LabelMessage.class);
        askGiftRegistration.binders = new ItemBinder[]{new SenderAskForGiftPicHolder(itemListener), new ReceiverAskForGiftPicHolder(itemListener)};
        askGiftRegistration.setTypeResolver(new ItemTypeResolver());


        DelegateRegistration demandGiftRegistration = registerType(MessageDraft.class);
        demandGiftRegistration.binders = new ItemBinder[]{new SendDemandGiftDelegate(itemListener), new ReceiverDemandGiftDelegate(itemListener)};
        // ItemClassResolver returns SendDemandGiftDelegate or ReceiverDemandGiftDelegate, which
        // matches the two binders here.
        demandGiftRegistration.setTypeResolver(new ItemClassResolver());

        DelegateRegistration inviteRegistration = registerType(TokenMessage.class);
        // Here the receiver binder gets the block-checking wrapper and the sender binder does not,
        // the reverse of the video-call registration.
        inviteRegistration.binders = new ItemBinder[]{new ChatInviteSenderDelegate(itemListener), new ChatInviteReceiverDelegate(listener)};
        inviteRegistration.setTypeResolver(new PrivateMessageParser());

        DelegateRegistration videoRegistration = registerType(MuteMessage.class);
        videoRegistration.binders = new ItemBinder[]{new SenderVideoAdapter(itemListener), new ReceiverVideoAdapter(itemListener)};
        videoRegistration.setTypeResolver(new BarcodeEncoder());


        DelegateRegistration managerRegistration = registerType(ShareLinkMessage.class);
        managerRegistration.binders = new ItemBinder[]{new ManagerMessageDelegate(itemListener)};
        managerRegistration.setTypeResolver(new CountryFlags());


        DelegateRegistration violateRegistration = registerType(HintMessage.class);
        violateRegistration.binders = new ItemBinder[]{new ViolateItem(itemListener)};
        violateRegistration.setTypeResolver(new HintTypeResolver());


        // Uses the wrapped listener, so its selection and long-click are ignored for a blocked
        // jid.
        registerDelegate(ActionMessage.class, new JumpMessageDelegate(listener));


        DelegateRegistration missedCallRegistration = registerType(EmptyPayloadMessage.class);
        missedCallRegistration.binders = new ItemBinder[]{new MissedCallDelegate(itemListener)};
        missedCallRegistration.setTypeResolver(new RequestHelper());

        DelegateRegistration storyQaRegistration = registerType(StoryQuestionMessage.class);
        storyQaRegistration.binders = new ItemBinder[]{new ReceiverStoryQaDelegate(itemListener)};
        storyQaRegistration.setTypeResolver(new ChatUtils());

        DelegateRegistration webJumpRegistration = registerType(ShareCardMessage.class);
        webJumpRegistration.binders = new ItemBinder[]{new WebJumpViewBinder(itemListener)};
        webJumpRegistration.setTypeResolver(DispatchCallback.DEFAULT);
    }

    /**
     * Notifies only the removed position. The index must be in 0..count()-1, or the list throws.
     */
    public final void remove(int index) {
        this.items.remove(index);
        notifyItemRemoved(index);
    }

    /**
     * Appends at the end but refreshes the whole list instead of notifying one inserted position.
     */
    public final void addItem(ChatMessage item) {
        this.items.add(item);

        notifyDataSetChanged();
    }

    /**
     * Casts to ChatMessage, so a non-ChatMessage item in the list throws ClassCastException.
     */
    public final ChatMessage getItem(int position) {
        return (ChatMessage) this.items.get(position);
    }

    /**
     * Uses equals for the lookup and returns -1 when the item is absent.
     */
    public final int indexOfItem(ChatMessage item) {
        return this.items.indexOf(item);
    }

    /**
     * Returns -1 for an empty list.
     */
    public final int getLastIndex() {
        return this.items.size() - 1;
    }

    public final int count() {
        return this.items.size();
    }
}
