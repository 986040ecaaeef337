/*
 * Click listener that opens the profile through the held SendStickerItem, using the clicked view's
 * context.
 */
package chat.item.sticker;

import android.view.View;

public class SendStickerClickListener implements View.OnClickListener {
    public final SendStickerItem item;

    public SendStickerClickListener(SendStickerItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        item.openEntityProfile(view.getContext());
    }
}
