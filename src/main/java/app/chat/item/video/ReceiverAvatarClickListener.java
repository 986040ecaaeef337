/*
 * Opens the entity profile through the delegate when the receiver avatar is tapped, using the
 * tapped view's context.
 */
package app.chat.item.video;

import android.view.View;

public class ReceiverAvatarClickListener implements View.OnClickListener {
    public final ReceiverVideoItemDelegate delegate;

    public ReceiverAvatarClickListener(ReceiverVideoItemDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onClick(View v) {
        delegate.openEntityProfile(v.getContext());
    }
}
