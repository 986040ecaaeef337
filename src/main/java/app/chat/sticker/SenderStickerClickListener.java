/*
 * Avatar click handler that asks its SenderStickerDelegate to open entity detail with the clicked
 * view's context.
 */
package app.chat.sticker;

import android.view.View;

public final class SenderStickerClickListener implements View.OnClickListener {
    public final SenderStickerDelegate delegate;

    public SenderStickerClickListener(SenderStickerDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onClick(View v) {
        delegate.openEntityDetail(v.getContext());
    }
}
