/*
 * Carries out the menu row chosen for one album item, using the album and binding held by the
 * ItemClickListener that opened the menu. Row 0 views the item, row 1 deletes it and row 2 makes
 * it the cover; other positions do nothing.
 */
package com.live.videochat.ui.widgets;

import android.view.View;

import java.util.List;

public final class ItemMenuListener implements BottomDialog.OnItemClickListener {
    public final ItemClickListener itemClickListener;
    public final List items;
    public final View view;

    public ItemMenuListener(ItemClickListener itemClickListener, List items, View view) {
        this.itemClickListener = itemClickListener;
        this.items = items;
        this.view = view;
    }

    @Override
    public final void onItemClick(int position) {
        String title = (String) this.items.get(position);
        if (position == 0) {
            Object tag = this.view.getTag();
            // The view's tag is the data object set by addBitmap.
            this.itemClickListener.albumView.viewItem(this.view, tag);
        } else if (position == 1) {
            this.itemClickListener.albumView.resetDelete(this.view, this.itemClickListener.binding);
            // resetDelete leaves the count alone, so this refreshes the text and add button; for
            // example AlbumView at 5/5 drops to 4/5 and the add button reappears.
            this.itemClickListener.albumView.resetCount();
            if (this.itemClickListener.albumView.mOnAddItemListener != null) {
                this.itemClickListener.albumView.mOnAddItemListener.onItemDeleted(this.itemClickListener.albumView.getDataList());
            }
        } else if (position == 2) {
            // If the item is already the cover, resetCover returns early, but the listener is
            // still notified.
            this.itemClickListener.albumView.resetCover(this.itemClickListener.binding);
            if (this.itemClickListener.albumView.mOnAddItemListener != null) {
                this.itemClickListener.albumView.mOnAddItemListener.onCoverChanged(this.itemClickListener.albumView.getDataList());
            }
        }
    }
}
