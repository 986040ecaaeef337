/*
 * Grid decoration that draws one drawable as a lattice around GridLayoutManager or
 * StaggeredGridLayoutManager items. getItemOffsets reserves dividerHeight to the right of and
 * below each item, except in the last column and last row. onDraw paints a strip below every
 * visible child, widened by the divider's width so that it covers the crossing point. For children
 * in the first span it also paints a strip at their top, then a vertical strip to the right of
 * every child. Span count, last row and last column are recomputed from the layout manager on
 * every call.
 */
package app.ui.dialog2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class GridDividerDecoration extends RecyclerView.ItemDecoration {
    public int dividerHeight;
    public Drawable divider;

    public GridDividerDecoration(Context context, int drawableId) {
        this.divider = context.getResources().getDrawable(drawableId);
        // The intrinsic height is used for both the right and the bottom offset, so the vertical
        // gap is as wide as the horizontal divider is tall.
        this.dividerHeight = divider.getIntrinsicHeight();
    }

    /**
     * Any other layout manager yields −1.
     */
    public final int getSpanCount(RecyclerView parent) {
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        }

        if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }

        return spanCount;
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            View childView = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) childView.getLayoutParams();

            int left = childView.getLeft() - layoutParams.leftMargin;
            int right = childView.getRight() + layoutParams.rightMargin + this.divider.getIntrinsicWidth();
            // The bottom strip starts under the child's bottom margin and is as tall as the
            // divider's intrinsic height.
            int top = childView.getBottom() + layoutParams.bottomMargin;
            int bottom = top + this.divider.getIntrinsicHeight();

            this.divider.setBounds(left, top, right, bottom);
            this.divider.draw(canvas);

            // getSpanCount is queried again on every iteration; children with index below the span
            // count also get a strip along their top edge.
            if (i < getSpanCount(parent)) {
                this.divider.setBounds(left,
                        childView.getTop(),
                        right,
                        childView.getTop() + this.dividerHeight);
                this.divider.draw(canvas);
            }
        }

        childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) childView.getLayoutParams();

            // Second pass: a vertical strip right of each child, covering its full height
            // including the top and bottom margins.
            int left = childView.getRight() + layoutParams.rightMargin;
            int right = left + this.divider.getIntrinsicWidth();
            int top = childView.getTop() - layoutParams.topMargin;
            int bottom = childView.getBottom() + layoutParams.bottomMargin;

            this.divider.setBounds(left, top, right, bottom);
            this.divider.draw(canvas);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        int spanCount = getSpanCount(parent);
        int childCount = parent.getAdapter().getItemCount();

        // Every item starts with a gap of dividerHeight below it, removed below for the last row.
        int bottom = this.dividerHeight;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();

        // 最后一排
        boolean isLastRow = false;
        // Last-row test: the last row holds (childCount−1) % spanCount + 1 items, and positions
        // from childCount minus that size onward count.
        if (layoutManager instanceof GridLayoutManager) {
            // Example with 10 items and 3 spans: the threshold is 10−1=9, so only item 9 counts.
            // With 9 items and 3 spans the threshold is 6, so items 6 to 8 count.
            isLastRow = itemPosition >= childCount - ((childCount - 1) % spanCount + 1);
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                isLastRow = itemPosition >= childCount - ((childCount - 1) % spanCount + 1);
            } else {
                // In a horizontal staggered grid rows follow span positions, so with 3 spans
                // positions 2, 5 and 8 count as the last row.
                isLastRow = (itemPosition + 1) % spanCount == 0;
            }
        }
        if (isLastRow) {
            bottom = 0;
        }

        // 最后一列
        int right = this.dividerHeight;
        // Every item likewise starts with dividerHeight on its right, removed for the last column.
        layoutManager = parent.getLayoutManager();

        boolean isLastColumn = false;
        if (layoutManager instanceof GridLayoutManager) {
            // With 3 spans, positions 2, 5 and 8 are in the last column and get no right gap.
            isLastColumn = (itemPosition + 1) % spanCount == 0;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                isLastColumn = (itemPosition + 1) % spanCount == 0;
            } else {
                // A horizontal staggered grid swaps the roles, using the last-group formula for
                // the last column.
                isLastColumn = itemPosition >= childCount - ((childCount - 1) % spanCount + 1);
            }
        }
        if (isLastColumn) {
            right = 0;
        }
        // Left and top are always zero, so each gap is supplied only by the item before or above
        // it.
        outRect.set(0, 0, right, bottom);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Uses the layout position rather than the adapter position to choose the last row and
        // column.
        int itemPosition = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        getItemOffsets(outRect, itemPosition, parent);
    }
}
