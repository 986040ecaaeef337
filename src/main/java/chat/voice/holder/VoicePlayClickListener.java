/*
 * Plays a received voice message from the locally cached file that ReceiverVoiceItem's fetch
 * handed over, and animates the row while it plays. On the first play it reports the message as
 * read. VoiceStatusConsumer handles the report's success result by refreshing the row.
 */
package chat.voice.holder;

import app.common.chat.util.AppContext;
import app.databinding2.StatusBindingBase;
import app.chat.core.message.list.item.binder.model.ChatMessage;
import app.chat.message.model2.VoiceMessage;
import app.chat.message.ChatSessionManager;
import app.audio.PlayerListener;
import app.chat.core.rx.consumer.ErrorConsumer;
import app.adapter.BindingHolder;
import android.view.View;

import com.live.videochat.base.VideoChatActivity;

public class VoicePlayClickListener implements View.OnClickListener {

    public final ReceiverVoiceItem owner;
    public final VoiceMessage message;
    public final BindingHolder<StatusBindingBase> holder;
    /**
     * Local path of the cached copy; play uses it rather than any path stored on the message.
     */
    public final String fileName;

    public VoicePlayClickListener(ReceiverVoiceItem owner, VoiceMessage
            message,
                                  BindingHolder<StatusBindingBase> holder, String fileName) {
        this.owner = owner;
        this.message = message;
        this.holder = holder;
        this.fileName = fileName;
    }

    @Override public void onClick(View v) {
        ChatSessionManager.getInstance().getThreadListener().play(message, new PlayerListener() {
            @Override
            public void onPlayStart() {
                if (message != null) {
                    message.finished = true;
                }
                // Only a start that finds the shared animation stopped animates the row and may
                // report; a start while it already runs does neither.
                if (!owner.getFrameAnimation(holder.itemView.getContext())
                        .isRunning()) {
                    owner.getFrameAnimation(holder.itemView.getContext()).start();
                    holder.binding.avatarView.setImageDrawable(
                            owner.getFrameAnimation(holder.itemView.getContext()));
                    // Report the voice message as read only once.
                    ChatMessage chatMessage = message;
                    // voiceRead is set before the report is sent, so later plays never report
                    // again, even if this report fails.
                    if (!chatMessage.voiceRead) {
                        chatMessage.voiceRead = true;
                        // The context is cast to VideoChatActivity for bindToDestroy(); failures
                        // go to ErrorConsumer.
                        AppContext.reportVoiceRead(chatMessage,
                                ((VideoChatActivity) holder.itemView.getContext()).bindToDestroy(),
                                new VoiceStatusConsumer(owner, holder),
                                new ErrorConsumer());
                    }
                }
            }

            @Override
            public void onPlayError() {
                // Clearing finished makes a later rebind show the static image instead of the
                // animation.
                if (message != null) {
                    message.finished = false;
                }
                ReceiverVoiceItem.stopVoiceAnimation(owner, holder.binding.avatarView);
            }

            @Override
            public void onPlayComplete() {
                if (message != null) {
                    message.finished = false;
                }
                ReceiverVoiceItem.stopVoiceAnimation(owner, holder.binding.avatarView);
            }
        }, fileName);
    }
}
