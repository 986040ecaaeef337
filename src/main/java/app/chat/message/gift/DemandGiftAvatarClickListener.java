/*
 * Sends an avatar tap on a received gift request to DemandGiftItem, which opens the chat profile
 * with the tapped view's context.
 */
package app.chat.message.gift;

import android.view.View;

public class DemandGiftAvatarClickListener implements View.OnClickListener {
    public final DemandGiftItem adapter;

    public DemandGiftAvatarClickListener(DemandGiftItem adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.openChatProfile(v.getContext());
    }
}
