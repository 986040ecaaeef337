/*
 * Forwards a tap on the avatar to the owning SendGiftItem, which opens the profile using the
 * tapped view's context.
 */
package app.chat.message.gift;

import android.view.View;

public class BaseGiftAvatarClickListener implements View.OnClickListener {
    public final SendGiftItem adapter;

    public BaseGiftAvatarClickListener(SendGiftItem adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.openEntityProfile(v.getContext());
    }
}
