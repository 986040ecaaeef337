/*
 * Binds sent video messages into chat rows with no asynchronous loading. Each convert sets the
 * current user's avatar URL and the send state, then replaces the picture click, picture
 * long-press and avatar click listeners with ones holding this message. The picture's long-press
 * handler returns true, so a long press does not also produce a click.
 */
package app.chat.video;

import com.live.videochat.india.R;

import app.databinding.PictureMessageBaseBinding;

import app.image2.ItemClickListener;

import app.util3.ChatUtils;

import chat.message.MuteMessage;

import app.chat.list.SpacedItemAdapter;

import adapter.ItemViewHolder;
/**
 * 发送的视频消息 item
 */
public final class SenderVideoAdapter extends SpacedItemAdapter<MuteMessage, PictureMessageBaseBinding> {
    public SenderVideoAdapter(ItemClickListener listener) {
        super(listener);
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.chat_item_send_video;
    }

    @Override
    public final int getItemViewType() {
        return 41;
    }

    @Override
    public final void convert(ItemViewHolder<PictureMessageBaseBinding> holder, MuteMessage message) {
        super.convert(holder, message);
        holder.binding.setAvatarUrl(ChatUtils.getCurrentUser().getAvatarURL());
        holder.binding.sendState.updateMessageState(message,listener);

        holder.binding.picture.setOnClickListener(new SenderVideoClickListener(this, message));

        holder.binding.avatar.setOnClickListener(new SenderVideoRetryListener(this));

        holder.binding.picture.setOnLongClickListener(new SenderVideoLongClickListener(this,message));
    }
}
