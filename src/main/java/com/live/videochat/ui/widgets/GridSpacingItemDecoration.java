package com.live.videochat.ui.widgets;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing around grid items; the offsets are GridSpacingDecoration's.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final GridSpacingDecoration spacing;

    public GridSpacingItemDecoration(int spanCount, int spacing, int verticalSpacing, boolean includeEdge) {
        this.spacing = new GridSpacingDecoration(spanCount, spacing, verticalSpacing, includeEdge);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        spacing.getItemOffsets(outRect, view, parent, state);
    }
}
