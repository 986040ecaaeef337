/*
 * Binds a received picture message into a chat row. convert applies the message's visible flag,
 * shows a placeholder, and fetches the picture through the room manager. Each callback checks that
 * the row holder still shows the same message before it attaches click handlers and loads the
 * fetched path, or on error the raw imageUrl. After subscribing, convert decides right away
 * whether the story tip view is shown.
 */
package app.chat.picture;

import android.view.View;

import com.live.videochat.base.VideoChatActivity;
import com.live.videochat.india.R;

import request.RequestHelper;
import app.databinding.PictureMessageBinding;

import app.image2.ItemClickListener;

import app.chat.list.SpacedItemAdapter;

import chat.message.CountedMessage;

import app.chat.message2.ChatComponents;

import app.chat.answer.ParsedAnswerMessage;

import app.account.SessionManager;

import adapter.ItemViewHolder;
import functions.ResultConsumer;

import java.util.Map;
import java.util.WeakHashMap;
/**
 * 接收到的图片
 */
public final class ReceiverPictureHolder extends SpacedItemAdapter<CountedMessage, PictureMessageBinding> {

    /**
     * Tracks the message each row holder was last bound to, so late fetch results for a reused
     * holder are discarded. Weak keys let dropped holders be collected.
     */
    private final Map<ItemViewHolder<PictureMessageBinding>, CountedMessage> boundMessages = new WeakHashMap<>();

    public ReceiverPictureHolder(ItemClickListener listener) {
        super(listener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.chat_item_receiver_picture;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public void convert(final ItemViewHolder<PictureMessageBinding> holder, final CountedMessage message) {
        // The same visible flag sets the binding and is passed unchanged to receiverPicture in
        // both callbacks.
        final boolean enable = message.visible;
        holder.binding.setVisible(enable);
        super.convert(holder, message);
        setAvatarBadge(holder.binding.avatarView);
        // 默认图
        holder.binding.pictureView.setImageResource(com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter.getReceiverPicturePlaceHolder());
        VideoChatActivity context = (VideoChatActivity) holder.itemView.getContext();
        // The message is recorded before subscribing. If the holder is rebound before the fetch
        // completes, the new entry makes both callbacks return early.
        boundMessages.put(holder, message);
        RequestHelper.subscribe(ChatComponents.getInstance().getRoomManager().fetch(message.imageUrl),
                context.bindUntilDestroy(), new ResultConsumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        String result = (String) o;
                        if (boundMessages.get(holder) != message) {
                            return;
                        }
                        View view = holder.binding.pictureView;
                        if (view != null && view.getContext() != null) {
                            // The fetched path is saved on the message before bindListeners and
                            // the load, and the load reads it from message.thumbnailPath.
                            message.thumbnailPath = result;
                            bindListeners(holder, message);
                            // 设置图片
                            com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter.receiverPicture(holder.binding.pictureView, message.thumbnailPath, enable);
                        }
                    }
                }, new ResultConsumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Throwable e = (Throwable) o;
                        if (boundMessages.get(holder) != message) {
                            return;
                        }
                        View view = holder.binding.pictureView;
                        if (view != null && view.getContext() != null) {
                            // On error thumbnailPath stays as it was, and the original imageUrl is
                            // loaded instead.
                            bindListeners(holder, message);
                            // 设置图片
                            com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter.receiverPicture(holder.binding.pictureView, message.imageUrl, enable);
                        }
                    }
                });
        // The tip shows only when the session setting is on, the message time equals exactly 1,
        // and its user is a ParsedAnswerMessage. This test runs at once, not after the fetch.
        if (SessionManager.isStoryMsgTipEnabled()
                && message.time == 1L && message.user instanceof ParsedAnswerMessage) {
            // 是否显示自动提示文字布局
            showAutoStoryTip(holder.binding.storyTipView);
        } else {
            // The tip is hidden explicitly otherwise, so a reused row does not keep a tip that was
            // shown for an earlier message.
            holder.binding.storyTipView.setVisibility(View.GONE);
        }
    }

    public void bindListeners(ItemViewHolder<PictureMessageBinding> holder, CountedMessage message) {
        holder.binding.pictureView.setOnClickListener(new ReceiverPictureItemClickListener(this, holder, message));
        holder.binding.avatarView.setOnClickListener(new ReceiverPictureClickListener(this));
        holder.binding.pictureView.setOnLongClickListener(new ReceiverPictureLongClickListener(this, message));
    }
}
