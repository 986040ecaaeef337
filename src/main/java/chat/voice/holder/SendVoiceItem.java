/*
 * Binds an outgoing voice message row the same way ReceiverVoiceItem does, but uses the sender
 * frame set. It plays from the message's own voicePath and attaches its listeners on every bind
 * without waiting for a file fetch. It also puts the current user's avatar URL into the binding
 * and refreshes the send-state view from the message and host.
 */
package chat.voice.holder;

import app.util3.ChatUtils;
import app.common.chat.util.AppContext;
import app.databinding2.SendTextBaseBinding;
import app.chat.menu.MenuItemActionListener;
import app.chat.binding.BaseMessageHolder;
import app.chat.message.model2.VoiceMessage;
import app.adapter.BindingHolder;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

import com.live.videochat.india.R;

public class SendVoiceItem extends BaseMessageHolder<VoiceMessage, SendTextBaseBinding> {

    /**
     * Created lazily by getFrameAnimation and shared by every row bound through this item.
     */
    public AnimationDrawable frameAnimation;

    public SendVoiceItem(MenuItemActionListener host) {
        super(host);
    }

    @Override public int getLayoutResId() {
        return R.layout.chat_item_send_voice;
    }

    @Override public void bindItem(BindingHolder<SendTextBaseBinding> holder, VoiceMessage
            item) {
        super.bindItem(holder, item);
        holder.binding.setText(ChatUtils.getCurrentUser().getAvatarURL());
        holder.binding.sendState.updateMessageState(item, host);
        // finished is set to true when the bubble is clicked and to false when playback ends or
        // fails, as SendVoicePlayClickListener does.
        if (!item.finished) {
            holder.binding.avatarView.setImageResource(R.drawable.send_voice_anim_3);
        } else {
            AnimationDrawable anim = getFrameAnimation(holder.itemView.getContext());
            if (anim == null) {
                holder.binding.avatarView.setImageResource(R.drawable.send_voice_anim_3);
            } else {
                if (anim.isRunning()) {
                    // Stopped first because start() has no effect on a running AnimationDrawable;
                    // this makes it restart from the first frame.
                    anim.stop();
                }
                holder.binding.avatarView.setImageDrawable(anim);
                anim.start();
            }
        }
        // Set on every bind, replacing whatever listeners a recycled row still carried.
        holder.binding.coverImage.setOnClickListener(new SendVoiceClickListener(this));
        holder.binding.bubbleLayout.setOnLongClickListener(
                new SendVoiceLongClickListener(this, item));
        holder.binding.bubbleLayout.setOnClickListener(
                new SendVoicePlayClickListener(this, item, holder));
    }

    /**
     * Same looping 250, 300 and 350 ms frames as the receiver side, built from the sender frames;
     * a null context leaves the cached drawable without frames.
     */
    public final AnimationDrawable getFrameAnimation(Context context) {
        if (frameAnimation == null) {
            frameAnimation = new AnimationDrawable();
            if (context != null) {
                frameAnimation.addFrame(
                        context.getResources().getDrawable(AppContext.getSenderVoiceFrames()[0]),
                        250);
                frameAnimation.addFrame(
                        context.getResources().getDrawable(AppContext.getSenderVoiceFrames()[1]),
                        300);
                frameAnimation.addFrame(
                        context.getResources().getDrawable(AppContext.getSenderVoiceFrames()[2]),
                        350);
            }
            frameAnimation.setOneShot(false);
        }
        return frameAnimation;
    }

    /**
     * Stops the shared animation and restores the static sender frame.
     */
    public static void stopVoiceAnimation(SendVoiceItem owner, ImageView imageView) {
        AnimationDrawable anim = owner.getFrameAnimation(imageView.getContext());
        anim.stop();
        imageView.setImageResource(R.drawable.send_voice_anim_3);
    }

    @Override public int getItemType() {
        return 43;
    }
}
