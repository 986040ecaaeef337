/*
 * Binds an incoming missed-call row, whose bubble shows a fixed missed-calls string. It attaches
 * three listener objects: one on the avatar to open user details, and two for taps and long
 * presses on the bubble. Each holds this delegate rather than a listener, so every tap sees the
 * delegate's current item listener.
 */
package chat.receiver;

import com.live.videochat.india.R;

import app.databinding.AbstractReceiverMessageBinding;

import app.image2.ItemClickListener;

import chat.message.EmptyPayloadMessage;

import app.chat.list.SpacedItemAdapter;

import adapter.ItemViewHolder;

public final class MissedCallDelegate extends SpacedItemAdapter<EmptyPayloadMessage, AbstractReceiverMessageBinding> {

    @Override
    public final void bind(final ItemViewHolder<AbstractReceiverMessageBinding> holder, final EmptyPayloadMessage message) {
        super.bind(holder, message);
        holder.binding.receiverText.setText(holder.itemView.getContext().getResources().getString(R.string.missed_calls));
        holder.binding.avatar.setOnClickListener(new MissedCallProfileClickListener(this));
        holder.binding.bubble.setOnClickListener(new MissedCallClickListener(this, message));
        holder.binding.bubble.setOnLongClickListener(new MissedCallLongClickListener(this, message));
    }

    public MissedCallDelegate(ItemClickListener listener) {
        super(listener);
    }

    @Override
    public final int getViewType() {
        return 42;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.chat_item_receiver_video_call;
    }
}
