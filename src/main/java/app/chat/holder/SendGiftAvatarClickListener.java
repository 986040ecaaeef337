/*
 * Handles a bubble-image tap on a sent gift row by passing the tapped view's Context to the
 * delegate's openEntityDetail.
 */
package app.chat.holder;

import android.view.View;

public final class SendGiftAvatarClickListener implements View.OnClickListener {
    public final SendGiftDelegate delegate;

    public SendGiftAvatarClickListener(SendGiftDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onClick(View v) {
        delegate.openEntityDetail(v.getContext());
    }
}
