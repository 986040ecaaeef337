/*
 * Callback that receives the data entry of a clicked list item.
 */
package com.live.videochat.ui.widgets;

public interface ItemClickListener2<D> {

    void onItemClick(D entry);
}
