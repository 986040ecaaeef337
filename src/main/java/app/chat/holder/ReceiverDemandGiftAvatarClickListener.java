/*
 * Handles an avatar tap on a received demand-gift row by passing the tapped view's Context to the
 * delegate's openUserDetail.
 */
package app.chat.holder;

import android.view.View;

public final class ReceiverDemandGiftAvatarClickListener implements View.OnClickListener {
    public final ReceiverDemandGiftDelegate delegate;

    public ReceiverDemandGiftAvatarClickListener(ReceiverDemandGiftDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onClick(View v) {
        delegate.openUserDetail(v.getContext());
    }
}
