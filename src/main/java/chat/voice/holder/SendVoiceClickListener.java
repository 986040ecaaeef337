/*
 * Click handler on the outgoing row's cover image that opens the entity profile through its
 * SendVoiceItem.
 */
package chat.voice.holder;

import android.view.View;

public class SendVoiceClickListener implements View.OnClickListener {

    public final SendVoiceItem owner;

    public SendVoiceClickListener(SendVoiceItem owner) {
        this.owner = owner;
    }

    @Override public void onClick(View v) {
        owner.openEntityProfile(v.getContext());
    }
}
