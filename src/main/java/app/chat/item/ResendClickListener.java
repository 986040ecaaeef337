/*
 * Forwards a tap on the sender's avatar to the delegate's entity-detail opener, using the tapped
 * view's context.
 */
package app.chat.item;

import android.view.View;

public final class ResendClickListener implements View.OnClickListener {
    public final SenderTextItemDelegate delegate;

    public ResendClickListener(SenderTextItemDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onClick(View v) {
        delegate.openEntityDetail(v.getContext());
    }
}
