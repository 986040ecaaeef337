/*
 * Spaces the items of a horizontal RecyclerView list by giving every item after position 0 a gap
 * of spacing on one side only.
 */
package com.live.videochat.ui.widgets;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.live.videochat.utility.DeviceUtils;

public final class HorizontalSpacingDecoration extends RecyclerView.ItemDecoration {

    public int spacing;

    public HorizontalSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // The first item gets no leading space; the side depends on layout direction
        if (DeviceUtils.isRtlLayout()) {
            if(position == 0) {
                outRect.right = 0;
            } else {
                // Setting one side only makes the gap between neighbours exactly spacing rather
                // than twice it. Top is reset to 0 for these items.
                outRect.right = spacing;
                outRect.top = 0;
            }
        } else if(position == 0) {
            outRect.left = 0;
        } else {
            outRect.left = spacing;
            outRect.top = 0;
        }
    }
}
