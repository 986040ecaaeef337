/*
 * Handles a bubble-image tap on a sent demand-gift row by passing the tapped view's Context to the
 * delegate's openEntityDetail.
 */
package app.chat.holder;

import android.view.View;

public final class SendDemandGiftAvatarClickListener implements View.OnClickListener {
    public final SendDemandGiftDelegate delegate;

    public SendDemandGiftAvatarClickListener(SendDemandGiftDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onClick(View v) {
        delegate.openEntityDetail(v.getContext());
    }
}
