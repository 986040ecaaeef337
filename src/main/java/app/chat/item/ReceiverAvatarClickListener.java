/*
 * Forwards a tap on a received message's user icon to the delegate's user-detail opener, using the
 * tapped view's context.
 */
package app.chat.item;

import android.view.View;

public final class ReceiverAvatarClickListener implements View.OnClickListener {
    public final ReceiverTextItemDelegate delegate;

    public ReceiverAvatarClickListener(ReceiverTextItemDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onClick(View v) {
        delegate.openUserDetail(v.getContext());
    }
}
