/*
 * Plays a message's audio when its avatar is tapped and runs a voice animation on that avatar
 * while playback lasts. The click sets the message's playing flag, then hands the message, a
 * playback callback and the message's audio URL to the shared message manager. The callback starts
 * the animation on start, and clears the flag and stops the animation on completion or error, so
 * the flag and the animation end together on either outcome.
 */
package app.chat.action;

import android.view.View;

import app.audio.PlaybackListener;
import app.chat.message2.ChatComponents;
import app.databinding.MessageItemBindingBase;
import chat.message.TimedMessage;
import adapter.ItemViewHolder;
public final class VCardAvatarClickListener implements View.OnClickListener {
    public final TimedMessage message;
    public final SenderVoiceAdapter avatarLoader;
    public final ItemViewHolder holder;

    public VCardAvatarClickListener(SenderVoiceAdapter avatarLoader, TimedMessage message, ItemViewHolder holder) {
        this.avatarLoader = avatarLoader;
        this.message = message;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (message != null) {
            message.playing = true;
        }
        ChatComponents.getInstance().getMessageManager().play(message, new PlaybackListener() {
            @Override
            public final void onStart() {
                // The running check keeps a repeated start callback from restarting the animation
                // or resetting the avatar drawable.
                if (!avatarLoader.getVoiceAnimation(holder.itemView.getContext()).isRunning()) {
                    avatarLoader.getVoiceAnimation(holder.itemView.getContext()).start();
                    ((MessageItemBindingBase) holder.binding).avatar.setImageDrawable(avatarLoader.getVoiceAnimation(holder.itemView.getContext()));
                }
            }

            @Override
            public final void onComplete() {
                if (message != null) {
                    message.playing = false;
                }
                SenderVoiceAdapter.stopVoiceAnimation(avatarLoader, ((MessageItemBindingBase) holder.binding).avatar);
            }

            @Override
            public final void onError() {
                if (message != null) {
                    message.playing = false;
                }
                SenderVoiceAdapter.stopVoiceAnimation(avatarLoader, ((MessageItemBindingBase) holder.binding).avatar);
            }
        }, message.audioUrl);
    }
}
