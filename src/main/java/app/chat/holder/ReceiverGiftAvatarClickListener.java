/*
 * Handles an avatar tap on a received gift row by passing the tapped view's Context to the
 * delegate's openUserDetail.
 */
package app.chat.holder;

import android.view.View;

public final class ReceiverGiftAvatarClickListener implements View.OnClickListener {
    public final ReceiverGiftDelegate delegate;

    public ReceiverGiftAvatarClickListener(ReceiverGiftDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onClick(View v) {
        delegate.openUserDetail(v.getContext());
    }
}
