/*
 * Click handler that ReceiverVoiceItem puts on the sticker view once the voice file is fetched; it
 * opens the chat profile through the owner.
 */
package chat.voice.holder;

import android.view.View;

public class VoiceAnimationClickListener implements View.OnClickListener {

    public final ReceiverVoiceItem owner;

    public VoiceAnimationClickListener(ReceiverVoiceItem owner) {
        this.owner = owner;
    }

    @Override public void onClick(View v) {
        owner.openChatProfile(v.getContext());
    }
}
