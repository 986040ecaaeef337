/*
 * Binds a received ask-for-gift picture message into a chat bubble row. convert sets the binding
 * state, shows a placeholder, records which message the row holder now shows, then asks the room
 * manager to fetch the picture by imageUrl. The success and error callbacks both drop their result
 * if the holder has since been bound to another message. Otherwise they attach click handlers
 * through bindListeners and load the fetched path, or on error the raw imageUrl, into the bubble.
 */
package app.chat.picture;

import android.view.View;

import com.live.videochat.base.VideoChatActivity;
import com.live.videochat.india.R;

import request.RequestHelper;
import app.databinding.ChatBubbleBaseBinding;

import app.image2.ItemClickListener;

import app.chat.list.SpacedItemAdapter;

import chat.message.LabelMessage;

import app.chat.message2.ChatComponents;

import adapter.ItemViewHolder;
import functions.ResultConsumer;

import java.util.Map;
import java.util.WeakHashMap;
/**
 * @see LabelMessage
 */
public final class ReceiverAskForGiftPicHolder extends SpacedItemAdapter<LabelMessage, ChatBubbleBaseBinding> {

    /**
     * Holds the latest message bound to each row holder. The async callbacks compare against it by
     * identity, so they ignore stale fetches after the holder is reused. Weak keys let holders be
     * collected without being removed here.
     */
    private final Map<ItemViewHolder<ChatBubbleBaseBinding>, LabelMessage> boundMessages = new WeakHashMap<>();

    public ReceiverAskForGiftPicHolder(ItemClickListener listener) {
        super(listener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.chat_item_receiver_askfor_gift_pic;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public void convert(final ItemViewHolder<ChatBubbleBaseBinding> holder, final LabelMessage message) {
        // The message's hidden flag sets the binding's playing state here and is passed inverted
        // to receiverPicture in both callbacks.
        final boolean enable = message.hidden;
        holder.binding.setPlaying(enable);
        super.convert(holder, message);
        setAvatarBadge(holder.binding.avatar);
        // 默认图
        holder.binding.bubbleImage.setImageResource(com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter.getReceiverPicturePlaceHolder());
        // The cast throws ClassCastException if the row's context is not a VideoChatActivity.
        VideoChatActivity context = (VideoChatActivity) holder.itemView.getContext();
        // This must be recorded before subscribing. A callback that arrives for an earlier message
        // on this holder then finds a different entry and returns.
        boundMessages.put(holder, message);
        RequestHelper.subscribe(ChatComponents.getInstance().getRoomManager().fetch(message.imageUrl),
                context.bindUntilDestroy(), new ResultConsumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        String result = (String) o;
                        if (boundMessages.get(holder) != message) {
                            return;
                        }
                        View view = holder.binding.bubbleImage;
                        if (view != null && view.getContext() != null) {
                            // The fetched path is stored on the message before bindListeners and
                            // the image load, and the load reads it back from there.
                            message.thumbnailPath = result;
                            bindListeners(holder, message);
                            // 设置图片
                            com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter.receiverPicture(holder.binding.bubbleImage, message.thumbnailPath, !enable);
                        }
                    }
                }, new ResultConsumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Throwable e = (Throwable) o;
                        if (boundMessages.get(holder) != message) {
                            return;
                        }
                        View view = holder.binding.bubbleImage;
                        if (view != null && view.getContext() != null) {
                            // On failure thumbnailPath is left unchanged, and the bubble falls
                            // back to the original imageUrl.
                            bindListeners(holder, message);
                            // 设置图片
                            com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter.receiverPicture(holder.binding.bubbleImage, message.imageUrl, !enable);
                        }
                    }
                });
    }

    public void bindListeners(ItemViewHolder<ChatBubbleBaseBinding> holder, LabelMessage message) {
        holder.binding.bubbleImage.setOnClickListener(new ReceiverAskForGiftPicItemClickListener(this, holder, message));
        holder.binding.avatar.setOnClickListener(new ReceiverAskForGiftPicClickListener(this));
        holder.binding.bubbleImage.setOnLongClickListener(new ReceiverAskForGiftPicLongClickListener(this, message));
    }
}
