/*
 * Binds sent voice messages into chat rows. Each bind sets the current user's avatar URL and the
 * send state, then shows the still frame or the looping animation according to message.read2.
 * Nothing is fetched, unlike the receiver, so the userIcon, bubble click and bubble long-press
 * listeners are replaced directly on every bind. The adapter owns its own lazily built
 * AnimationDrawable, separate from ReceiverVoiceAdapter's and shared by all of its rows.
 */
package app.chat.action;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

import com.live.videochat.india.R;
import com.live.videochat.module.billing.util.BillingUtils;

import app.databinding.MessageItemBindingBase;

import app.image2.ItemClickListener;

import app.util3.ChatUtils;

import chat.message.TimedMessage;

import adapter.ItemViewHolder;
import app.chat.list.SpacedItemAdapter;

/**
 * 语音消息 item
 */
public final class SenderVoiceAdapter extends SpacedItemAdapter<TimedMessage, MessageItemBindingBase> {
    public SenderVoiceAdapter(ItemClickListener listener) {
        super(listener);
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.chat_item_send_voice;
    }

    @Override
    public final int getItemViewType() {
        return 42;
    }

    /**
     * Stops the shared animation for every row using it, but restores the still frame only on the
     * given view.
     */
    public static void stopVoiceAnimation(SenderVoiceAdapter adapter, ImageView view) {
        adapter.getVoiceAnimation(view.getContext()).stop();
        view.setImageResource(R.drawable.send_voice_anim_3);
    }

    /**
     * Works like the receiver's version, but with the send frames from BillingUtils at 250, 300
     * and 350 ms, or 900 ms per repeated loop. The drawable is cached after the first call and has
     * no frames if that call had a null context.
     */
    public final AnimationDrawable getVoiceAnimation(Context context) {
        if (frameAnimation == null) {
            AnimationDrawable drawable = new AnimationDrawable();
            if (context != null) {
                drawable.addFrame(context.getResources().getDrawable(BillingUtils.getSendVoiceAnimFrames()[0]), 250);
                drawable.addFrame(context.getResources().getDrawable(BillingUtils.getSendVoiceAnimFrames()[1]), 300);
                drawable.addFrame(context.getResources().getDrawable(BillingUtils.getSendVoiceAnimFrames()[2]), 350);

            }
            drawable.setOneShot(false);
            frameAnimation = drawable;
        }
        return frameAnimation;
    }

    public AnimationDrawable frameAnimation;

    @Override
    public final void convert(ItemViewHolder<MessageItemBindingBase> holder, TimedMessage message) {
        super.convert(holder, message);
        holder.binding.setText(ChatUtils.getCurrentUser().getAvatarURL());
        holder.binding.stateView.updateMessageState(message,listener);
        if (message != null) {
            if (!message.read2) {
                holder.binding.avatar.setImageResource(R.drawable.send_voice_anim_3);
            } else {
                AnimationDrawable drawable = getVoiceAnimation(holder.itemView.getContext());
                if (drawable == null){
                    holder.binding.avatar.setImageResource(R.drawable.send_voice_anim_3);
                }else{
                    // Stopping before starting makes the animation restart from its first frame
                    // instead of staying where it was.
                    if (drawable.isRunning()) {
                        drawable.stop();
                    }
                    holder.binding.avatar.setImageDrawable(drawable);
                    drawable.start();
                }
            }
        }

        holder.binding.userIcon.setOnClickListener(new SenderVoiceRetryListener(SenderVoiceAdapter.this));

        holder.binding.bubble.setOnLongClickListener(new SenderVoiceLongClickListener(SenderVoiceAdapter.this, message));

        holder.binding.bubble.setOnClickListener(new VCardAvatarClickListener(this, message, holder));
    }
}
