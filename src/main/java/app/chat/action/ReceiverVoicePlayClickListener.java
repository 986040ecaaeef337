/*
 * Plays a received voice message from its cached file and keeps the row's animation and the
 * message flags in step with the player. onClick passes the message, a PlaybackListener and
 * filePath to the message manager. onStart sets read2, then starts the adapter's shared animation
 * and shows it on the row. onComplete and onError clear read2 and stop that animation. The read
 * report goes out once per message through sendMessageAsync, after which
 * VoiceMessageRefreshConsumer redraws the row.
 */
package app.chat.action;

import android.view.View;

import com.live.videochat.base.VideoChatActivity;

import app.audio.PlaybackListener;

import app.chat.message2.ChatComponents;

import app.chat.message2.MessageUtils;

import app.chat.model.ChatMessage;

import app.databinding.AbstractChatItemBinding;

import chat.message.TimedMessage;

import adapter.ItemViewHolder;
import app.callback2.ThrowableConsumer;

public final class ReceiverVoicePlayClickListener implements View.OnClickListener {


  public final ReceiverVoiceAdapter adapter;

  public final TimedMessage message;

  public final ItemViewHolder holder;

  public final String filePath;



  @Override
  public void onClick(View view) {
    ChatComponents.getInstance().getMessageManager().play(message,new PlaybackListener() {
      @Override
      public final void onComplete() {
        if (message != null){
          message.read2 = false;
        }
        ReceiverVoiceAdapter.stopVoiceAnimation(adapter,((AbstractChatItemBinding) holder.binding).avatar);
      }

      @Override
      public final void onError() {
        if (message != null){
          message.read2 = false;
        }
        ReceiverVoiceAdapter.stopVoiceAnimation(adapter,((AbstractChatItemBinding) holder.binding).avatar);
      }

      @Override
      public final void onStart() {
        if (message != null){
          message.read2 = true;
        }
        // Everything below runs only when the shared animation was stopped. If another row's
        // playback keeps it running, this start gives the row no drawable and sends no read
        // report.
        if (!adapter.getVoiceAnimation(holder.itemView.getContext()).isRunning()) {
          adapter.getVoiceAnimation(holder.itemView.getContext()).start();
          ((AbstractChatItemBinding) holder.binding).avatar.setImageDrawable(adapter.getVoiceAnimation(holder.itemView.getContext()));
          ChatMessage chatMessage = message;
          // the read state is reported only once per message
          if (!chatMessage.read) {
            chatMessage.read = true;
            MessageUtils.sendMessageAsync(chatMessage, ((VideoChatActivity) holder.itemView.getContext()).bindUntilDestroy(),
                new VoiceMessageRefreshConsumer(adapter, holder), new ThrowableConsumer());
          }
        }
      }
    },filePath);
  }

  public ReceiverVoicePlayClickListener(ReceiverVoiceAdapter adapter, TimedMessage message,
      ItemViewHolder holder, String filePath) {
    this.adapter = adapter;
    this.message = message;
    this.holder = holder;
    this.filePath = filePath;
  }
}
