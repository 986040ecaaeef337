/*
 * Gives each RecyclerView grid item offsets so that columns and rows are evenly spaced.
 * RecyclerView calls getItemOffsets for each child, and the column is the adapter position modulo
 * spanCount. With includeEdge the outer edges also get spacing.
 */
package com.live.videochat.ui.widgets;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.live.videochat.utility.DeviceUtils;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public int spanCount;
    public int spacing;
    public boolean includeEdge;
    public int verticalSpacing;

    public GridSpacingDecoration(int spanCount, int spacing, int verticalSpacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.verticalSpacing = verticalSpacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        if (includeEdge) {
            // Right-to-left layouts swap the left and right offsets
            if (DeviceUtils.isRtlLayout()) {
                outRect.right = spacing - column * spacing / spanCount;
                outRect.left = (column + 1) * spacing / spanCount;
            } else {
                // With spanCount 3 and spacing 30, columns 0, 1 and 2 get left 30, 20, 10 and
                // right 10, 20, 30, so every gap is 30, the outer ones included.
                outRect.left = spacing - column * spacing / spanCount;
                outRect.right = (column + 1) * spacing / spanCount;
            }

            // Only the first row gets a top gap, and every row gets a bottom gap, so rows end up
            // verticalSpacing apart.
            if (position < spanCount) {
                outRect.top = verticalSpacing;
            }
            outRect.bottom = verticalSpacing;
        } else {
            if (DeviceUtils.isRtlLayout()) {
                outRect.right = column * spacing / spanCount;
                outRect.left = spacing - (column + 1) * spacing / spanCount;
            } else {
                // With spanCount 3 and spacing 30, the left offsets are 0, 10, 20 and the right
                // offsets 20, 10, 0. Inner gaps are 30, outer edges are 0, and each item gives up
                // the same 20 of width. Integer division can leave gaps a unit off.
                outRect.left = column * spacing / spanCount;
                outRect.right = spacing - (column + 1) * spacing / spanCount;
            }
            if (position >= spanCount) {
                outRect.top = verticalSpacing;
            }
        }
    }

    @Override
    public final void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
    }
}
