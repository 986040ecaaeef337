/*
 * RecyclerView decoration that gives every item the same horizontal spacing on both sides and
 * vertical spacing above it. The item at adapter position 0 gets no top spacing, and bottom
 * offsets are never changed.
 */
package com.live.videochat.module.live.fragment;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    public int spacingHorizontal;
    public int spacingVertical;

    public SpaceItemDecoration(int spacingHorizontal, int spacingVertical) {
        this.spacingHorizontal = spacingHorizontal;
        this.spacingVertical = spacingVertical;
    }

    @Override
    public final void getItemOffsets(@NonNull Rect outRect, @NonNull View view, RecyclerView parent, @NonNull RecyclerView.State state) {
        // A view with no adapter position gets RecyclerView.NO_POSITION (-1), which takes the else
        // branch and gets the vertical spacing.
        int pos = parent.getChildAdapterPosition(view);
        int tmp = spacingHorizontal;
        outRect.right = outRect.left = tmp;
        //  首行取消 top
        if (pos == 0) {
            outRect.top = 0;
        } else {
            outRect.top = spacingVertical;
        }
    }
}
