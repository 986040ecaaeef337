/*
 * Click listener that opens the chat profile through the ReceiverStickerItem it holds, using the
 * clicked view's context.
 */
package chat.item.sticker;

import android.view.View;

public class ReceiverStickerAvatarClickListener implements View.OnClickListener {
    public final ReceiverStickerItem item;

    public ReceiverStickerAvatarClickListener(ReceiverStickerItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        item.openChatProfile(view.getContext());
    }
}
