/*
 * Avatar click handler that asks its ReceiverStickerDelegate to open user detail with the clicked
 * view's context.
 */
package app.chat.sticker;

import android.view.View;

public final class ReceiverStickerClickListener implements View.OnClickListener {
    public final ReceiverStickerDelegate delegate;

    public ReceiverStickerClickListener(ReceiverStickerDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onClick(View v) {
        delegate.openUserDetail(v.getContext());
    }
}
