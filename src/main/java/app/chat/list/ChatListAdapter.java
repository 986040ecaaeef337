/*
 * Holds the chat screen's message rows in one list and maps each row to a view binder by the row's
 * class. The constructor first wraps the caller's click listener so that select and long-click
 * events are dropped while BlockChecker reports the conversation's jid as blocked. It then
 * registers binders, either one fixed binder per class or a group of binders plus a resolver that
 * picks one per item. typeIndexOf and onBindViewHolder both pass rows through shownRow, so the
 * view type chosen and the object bound agree. The remaining methods edit and read the list
 * directly and notify RecyclerView.
 */
package app.chat.list;

import android.view.View;

import com.live.videochat.module.dialog.BlockChecker;

import app.chat.action.ReceiverVoiceAdapter;
import app.chat.action.SenderVoiceAdapter;
import app.chat.holder.ReceiverDemandGiftDelegate;
import app.chat.holder.ReceiverGiftDelegate;
import app.chat.holder.SendDemandGiftDelegate;
import app.chat.holder.SendGiftDelegate;
import app.chat.item.ReceiverTextItemDelegate;
import app.chat.item.SenderTextItemDelegate;
import app.chat.jump.JumpMessageDelegate;
import app.chat.loading.LoadMessageDelegate;
import app.chat.manager.ManagerMessageDelegate;
import app.chat.model.ChatMessage;
import app.chat.picture.ReceiverAskForGiftPicHolder;
import app.chat.picture.ReceiverPictureHolder;
import app.chat.picture.SenderAskForGiftPicHolder;
import app.chat.picture.SenderPictureHolder;
import app.chat.sticker.ReceiverStickerDelegate;
import app.chat.sticker.SenderStickerDelegate;
import app.chat.vcard.VCardItemDelegate;
import app.chat.video.ReceiverVideoAdapter;
import app.chat.video.SenderVideoAdapter;
import violate.ViolateItem;
import app.chat.webjump.WebJumpViewBinder;
import app.device.DeviceItemType;
import app.image2.ItemClickListener;
import adapter.DelegateRegistration;
import adapter.ItemAdapter;
import adapter.BaseItemAdapter;
import chat.freemsg.FreeMessageRemainDelegate;
import chat.invite.ChatInviteReceiverDelegate;
import chat.invite.ChatInviteSenderDelegate;
import chat.invite.FreeInviteDelegate;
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
import chat.receiver.MissedCallDelegate;
import chat.receiver.ReceiverStoryQaDelegate;

public final class ChatListAdapter extends ItemAdapter {
    /**
     * The block-checking wrapper built in the constructor, not the listener passed in. Only the
     * binders constructed with it (free invite, sent video call, received chat invite and jump
     * rows) get the block check; the rest receive the unwrapped listener.
     */
    public ItemClickListener listener;
    /**
     * Read at each click, so a later change to this field changes which jid the block check uses;
     * FreeMessageRemainDelegate keeps the value it was given at construction.
     */
    public String jid;

    public ChatListAdapter(ItemClickListener itemListener, String jid) {
        // The adapter starts empty; rows arrive through addItem.
        super(new java.util.ArrayList<ChatMessage>());

        this.jid = jid;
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

            // Plain clicks are forwarded even while blocked, unlike the two callbacks above.
            @Override
            public void onItemClick(ChatMessage message, View view) {
                itemListener.onItemClick(message, view);
            }
        };

        // registerDelegate binds every item of the class to one fixed binder, with no per-item
        // choice.
        registerDelegate(UserProfileMessage.class, new VCardItemDelegate());
        registerDelegate(TextMessage.class, new DeviceItemType());
        registerDelegate(EmptyMessage.class, new LoadMessageDelegate());
        registerDelegate(CursorMessage.class, new FreeMessageRemainDelegate(jid));
        registerDelegate(MessageMarker.class, new FreeInviteDelegate(listener));


        // registerType returns a registration whose binders array lists every view variant for the
        // class. The resolver must return the class of one of those binders for each item, so the
        // two must be kept in step when a variant is added.
        DelegateRegistration languageRegistration = registerType(LanguageMessage.class);
        languageRegistration.binders = new BaseItemAdapter[]{new SenderTextItemDelegate(itemListener), new ReceiverTextItemDelegate(itemListener)};
        languageRegistration.setTypeResolver(new SideResolver(SenderTextItemDelegate.class, ReceiverTextItemDelegate.class));


        DelegateRegistration voiceRegistration = registerType(TimedMessage.class);
        voiceRegistration.binders = new BaseItemAdapter[]{new SenderVoiceAdapter(itemListener), new ReceiverVoiceAdapter(itemListener)};
        voiceRegistration.setTypeResolver(new SideResolver(SenderVoiceAdapter.class, ReceiverVoiceAdapter.class));

        DelegateRegistration pictureRegistration = registerType(CountedMessage.class);
        pictureRegistration.binders = new BaseItemAdapter[]{new SenderPictureHolder(itemListener), new ReceiverPictureHolder(itemListener)};
        pictureRegistration.setTypeResolver(new SideResolver(SenderPictureHolder.class, ReceiverPictureHolder.class));


        DelegateRegistration stickerRegistration = registerType(KeyValueMessage.class);
        stickerRegistration.binders = new BaseItemAdapter[]{new SenderStickerDelegate(itemListener), new ReceiverStickerDelegate(itemListener)};
        stickerRegistration.setTypeResolver(new SideResolver(SenderStickerDelegate.class, ReceiverStickerDelegate.class));


        // Here the sent variant receives the wrapped listener and the received variant the raw
        // one, so only sent video-call rows honour the block check.
        DelegateRegistration videoCallRegistration = registerType(PositionMessage.class);
        videoCallRegistration.binders = new BaseItemAdapter[]{new SendVideoCallItem(listener), new ReceiveVideoCallItem(itemListener)};
        videoCallRegistration.setTypeResolver(new SideResolver(SendVideoCallItem.class, ReceiveVideoCallItem.class));

        DelegateRegistration giftRegistration = registerType(UserStatusMessage.class);
        giftRegistration.binders = new BaseItemAdapter[]{new SendGiftDelegate(itemListener), new ReceiverGiftDelegate(itemListener)};
        giftRegistration.setTypeResolver(new SideResolver(SendGiftDelegate.class, ReceiverGiftDelegate.class));


        DelegateRegistration askGiftRegistration = registerType(LabelMessage.class);
        askGiftRegistration.binders = new BaseItemAdapter[]{new SenderAskForGiftPicHolder(itemListener), new ReceiverAskForGiftPicHolder(itemListener)};
        askGiftRegistration.setTypeResolver(new SideResolver(SenderAskForGiftPicHolder.class, ReceiverAskForGiftPicHolder.class));


        DelegateRegistration demandGiftRegistration = registerType(MessageDraft.class);
        demandGiftRegistration.binders = new BaseItemAdapter[]{new SendDemandGiftDelegate(itemListener), new ReceiverDemandGiftDelegate(itemListener)};
        // MessageDraft rows pick their side from the draft's own type field through
        // ItemClassResolver rather than through SideResolver.
        demandGiftRegistration.setTypeResolver(new ItemClassResolver());

        DelegateRegistration inviteRegistration = registerType(TokenMessage.class);
        inviteRegistration.binders = new BaseItemAdapter[]{new ChatInviteSenderDelegate(itemListener), new ChatInviteReceiverDelegate(listener)};
        inviteRegistration.setTypeResolver(new SideResolver(ChatInviteSenderDelegate.class, ChatInviteReceiverDelegate.class));

        DelegateRegistration videoRegistration = registerType(MuteMessage.class);
        videoRegistration.binders = new BaseItemAdapter[]{new SenderVideoAdapter(itemListener), new ReceiverVideoAdapter(itemListener)};
        videoRegistration.setTypeResolver(new SideResolver(SenderVideoAdapter.class, ReceiverVideoAdapter.class));


        // Classes with a single binder still go through registerType, with a SideResolver given
        // just that one class.
        DelegateRegistration managerRegistration = registerType(ShareLinkMessage.class);
        managerRegistration.binders = new BaseItemAdapter[]{new ManagerMessageDelegate(itemListener)};
        managerRegistration.setTypeResolver(new SideResolver(ManagerMessageDelegate.class));


        DelegateRegistration violateRegistration = registerType(HintMessage.class);
        violateRegistration.binders = new BaseItemAdapter[]{new ViolateItem(itemListener)};
        violateRegistration.setTypeResolver(new SideResolver(ViolateItem.class));


        registerDelegate(ActionMessage.class, new JumpMessageDelegate(listener));


        DelegateRegistration missedCallRegistration = registerType(EmptyPayloadMessage.class);
        missedCallRegistration.binders = new BaseItemAdapter[]{new MissedCallDelegate(itemListener)};
        missedCallRegistration.setTypeResolver(new SideResolver(MissedCallDelegate.class));

        DelegateRegistration storyQaRegistration = registerType(StoryQuestionMessage.class);
        storyQaRegistration.binders = new BaseItemAdapter[]{new ReceiverStoryQaDelegate(itemListener)};
        storyQaRegistration.setTypeResolver(new SideResolver(ReceiverStoryQaDelegate.class));

        DelegateRegistration webJumpRegistration = registerType(ShareCardMessage.class);
        webJumpRegistration.binders = new BaseItemAdapter[]{new WebJumpViewBinder(itemListener)};
        webJumpRegistration.setTypeResolver(new SideResolver(WebJumpViewBinder.class));
    }

    /**
     * A BaseMessage row (app.chat.message.model2: the chat screen's sends and received messages)
     * is shown by the binder of its stored message's list row (MessageUtils.toViewModel), with the
     * row's send state; other rows are shown as they are.
     */
    public static Object shownRow(Object item) {
        // The cast assumes every BaseMessage is also a ChatMessage; a BaseMessage whose
        // getMessage() is null falls through and is shown unconverted.
        if (item instanceof app.chat.message.model.BaseMessage && ((ChatMessage) item).getMessage() != null) {
            ChatMessage shown = app.chat.message2.MessageUtils.toViewModel(((ChatMessage) item).getMessage());
            // The send state lives on the list row, not on the stored message, so it is copied
            // over or the shown row would lose it.
            shown.state = ((ChatMessage) item).state;
            return shown;
        }
        return item;
    }

    @Override
    public int typeIndexOf(Object item) {
        // Type lookup uses the shown row, so a converted BaseMessage gets the view type of the row
        // it turns into, not of BaseMessage.
        return super.typeIndexOf(shownRow(item));
    }

    @Override
    public void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        // The binder is found from the holder's view type and handed the same shownRow result that
        // typeIndexOf saw; binding the raw item here would give the binder an object of another
        // class than the one it was chosen for.
        getBinder(holder.getItemViewType()).onBindViewHolder(holder, shownRow(this.items.get(position)));
    }

    public final void remove(int index) {
        // An index outside 0..count()-1 throws IndexOutOfBoundsException from the list; only the
        // removed slot is announced to RecyclerView.
        this.items.remove(index);
        notifyItemRemoved(index);
    }

    public final void addItem(ChatMessage item) {
        this.items.add(item);

        // A full refresh rather than an insert notice makes every visible row rebind, which also
        // lets the previous last row drop the extra bottom padding SpacedItemAdapter gives the
        // last position.
        notifyDataSetChanged();
    }

    public final ChatMessage getItem(int position) {
        // The cast assumes every stored row is a ChatMessage.
        return (ChatMessage) this.items.get(position);
    }

    public final int indexOfItem(ChatMessage item) {
        // Matches by equals and returns the first equal row's index, or -1 when none matches.
        return this.items.indexOf(item);
    }

    public final int getLastIndex() {
        // Returns -1 when the list is empty; for example, 3 rows give 2.
        return this.items.size() - 1;
    }

    public final int count() {
        return this.items.size();
    }

    /** The same lookups under the names the chat screen uses. */
    public final ChatMessage getMessage(int position) {
        return getItem(position);
    }

    public final int indexOf(ChatMessage item) {
        return indexOfItem(item);
    }

    public final int getLastPosition() {
        return getLastIndex();
    }

    public final void removeMessage(int index) {
        remove(index);
    }
}
