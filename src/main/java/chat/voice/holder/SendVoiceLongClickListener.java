/*
 * Forwards a long press on an outgoing voice bubble to the host's onItemLongClick with the
 * message, and does nothing when there is no host. It returns false, so the press is left
 * unconsumed.
 */
package chat.voice.holder;

import app.chat.message.model2.VoiceMessage;

import android.view.View;

public class SendVoiceLongClickListener implements View.OnLongClickListener {

    public final SendVoiceItem owner;
    public final VoiceMessage message;

    public SendVoiceLongClickListener(SendVoiceItem owner, VoiceMessage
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
