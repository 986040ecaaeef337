/*
 * Forwards a long press on an incoming voice bubble to the host's onItemLongClick with the
 * message, and does nothing when there is no host. It returns false, so the press is left
 * unconsumed.
 */
package chat.voice.holder;

import app.chat.message.model2.VoiceMessage;

import android.view.View;

public class VoiceLongClickListener implements View.OnLongClickListener {

    public final ReceiverVoiceItem owner;
    public final VoiceMessage message;

    public VoiceLongClickListener(ReceiverVoiceItem owner, VoiceMessage
            message) {
        this.owner = owner;
        this.message = message;
    }

    @Override public boolean onLongClick(View v) {
        if (owner.host != null) {
            owner.host.onItemLongClick(message, v);
        }
        return false;
    }
}
