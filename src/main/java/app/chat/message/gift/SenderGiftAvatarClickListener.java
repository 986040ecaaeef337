/*
 * Calls SenderGiftItem's openEntityProfile with the tapped view's context; SenderGiftItem attaches
 * this listener to the sticker view, not to an avatar.
 */
package app.chat.message.gift;

import android.view.View;

public class SenderGiftAvatarClickListener implements View.OnClickListener {
    public final SenderGiftItem adapter;

    public SenderGiftAvatarClickListener(SenderGiftItem adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.openEntityProfile(v.getContext());
    }
}
