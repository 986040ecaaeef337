/*
 * Starts playback of an outgoing voice message from its voicePath through the session's thread
 * listener. It keeps the row's animation and the message's finished flag in step with the player
 * callbacks.
 */
package chat.voice.holder;

import app.databinding2.SendTextBaseBinding;
import app.chat.message.model2.VoiceMessage;
import app.chat.message.ChatSessionManager;
import app.audio.PlayerListener;
import app.adapter.BindingHolder;
import android.view.View;

public class SendVoicePlayClickListener implements View.OnClickListener {

    public final SendVoiceItem owner;
    public final VoiceMessage message;
    public final BindingHolder<SendTextBaseBinding> holder;

    public SendVoicePlayClickListener(SendVoiceItem owner, VoiceMessage
            message,
                                      BindingHolder<SendTextBaseBinding> holder) {
        this.owner = owner;
        this.message = message;
        this.holder = holder;
    }

    @Override public void onClick(final View v) {
        if (message != null) {
            // Marked finished before playback starts, so a rebind during playback shows the
            // animation; the receiver side sets it only in onPlayStart.
            message.finished = true;
        }
        ChatSessionManager.getInstance().getThreadListener().play(message, new PlayerListener() {
            @Override public void onPlayStart() {
                // Skips restarting when the shared animation is already running from this or
                // another row.
                if (!owner.getFrameAnimation(holder.itemView.getContext()).isRunning()) {
                    owner.getFrameAnimation(holder.itemView.getContext()).start();
                    holder.binding.avatarView.setImageDrawable(
                            owner.getFrameAnimation(holder.itemView.getContext()));
                }
            }

            @Override
            public void onPlayError() {
                if (message != null) {
                    message.finished = false;
                }
                // Error and completion both clear finished and reset the row image.
                SendVoiceItem.stopVoiceAnimation(owner, holder.binding.avatarView);
            }

            @Override
            public void onPlayComplete() {
                if (message != null) {
                    message.finished = false;
                }
                SendVoiceItem.stopVoiceAnimation(owner, holder.binding.avatarView);
            }
        }, message.voicePath);
    }
}
