/*
 * Draws one drawable as grid lines around RecyclerView items, using the drawable's intrinsic
 * height as the line thickness. getItemOffsets reserves space to the right of and below each item,
 * except for items that isLastColumn and isLastRow place at the grid's right or bottom edge. Both
 * helpers read the span count from a GridLayoutManager or StaggeredGridLayoutManager. onDraw then
 * paints, for each attached child, a line under it and a line on its right, plus a top line for
 * the first spanCount children.
 */
package com.live.videochat.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public final class DividerItemDecoration extends RecyclerView.ItemDecoration {

    public Drawable drawable;
    public int dividerHeight;

    public DividerItemDecoration(Context context, int drawableId) {
        this.drawable = context.getResources().getDrawable(drawableId);
        // dividerHeight serves both as the offset size and as the top line's thickness; the bottom
        // and right lines use the drawable's intrinsic height and width directly.
        this.dividerHeight = drawable.getIntrinsicHeight();
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        // RecyclerView's default for this overload looks up the view's layout position and calls
        // the position-based getItemOffsets below, so that method decides every offset.
        super.getItemOffsets(rect, view, parent, state);
    }

    @Override
    public final void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        // An adapter must be set. The count is the full adapter size, not just the attached
        // children.
        int itemCount = parent.getAdapter().getItemCount();
        int spanCount = getSpanCount(parent);
        // With 3 spans and 8 items, the last row starts at 8 - (7 % 3 + 1) = 6, so 6 and 7 get no
        // bottom offset. Items 2 and 5 get no right offset. For layout managers other than the two
        // grids, both checks return false.
        int height = (isLastRow(parent, itemPosition, spanCount, itemCount)) ? 0 : dividerHeight;
        int width = (isLastColumn(parent, itemPosition, spanCount, itemCount)) ? 0 : dividerHeight;
        // Only the right and bottom edges are offset; left and top stay 0.
        outRect.set(0, 0, width, height);
    }

    @Override
    public final void onDraw(Canvas c, RecyclerView parent) {
        // RecyclerView's default onDraw(Canvas, RecyclerView, State) calls this two-argument
        // overload. It walks only the children currently attached to the parent.
        int childCount = parent.getChildCount();
        // Draw the bottom divider of each child, plus a top divider for the first row.
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getLeft() - params.leftMargin;
            // The bottom line extends past the right margin by the drawable's width, so it meets
            // the right border line at the corner.
            int right = child.getRight() + params.rightMargin + drawable.getIntrinsicWidth();
            int top = child.getBottom() + params.bottomMargin;
            int bottom = child.getBottom() + params.bottomMargin
                    + drawable.getIntrinsicHeight();
            // left , top , right ,bottom
            drawable.setBounds(left, top, right, bottom);
            drawable.draw(c);

            // i is the index among attached children, not the adapter position, so after scrolling
            // the first spanCount visible children get a top line. For a non-grid layout manager,
            // getSpanCount returns -1 and no top line is drawn.
            if (i < getSpanCount(parent)) {
                drawable.setBounds(left, child.getTop(), right, child.getTop() + dividerHeight);
                drawable.draw(c);
            }

        }

        // Draw the divider of the right border.
        int childCount2 = parent.getChildCount();
        for (int i = 0; i < childCount2; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // The right line sits directly beside the child's right margin and spans from its top
            // margin to its bottom margin.
            int left = child.getRight() + params.rightMargin;
            int right = child.getRight() + params.rightMargin
                    + drawable.getIntrinsicWidth();

            int top = child.getTop() - params.topMargin;
            int bottom = child.getBottom() + params.bottomMargin;
            drawable.setBounds(left, top, right, bottom);
            drawable.draw(c);

        }

    }

    public final int getSpanCount(RecyclerView parent) {
        // -1 marks a layout manager that is neither grid type. The helpers use spanCount only
        // inside their instanceof branches, so -1 never reaches a modulo.
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        return spanCount;
    }

    private boolean isLastColumn(RecyclerView parent, int pos, int spanCount,
                                 int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // This check ignores the grid's orientation and span sizes: with 3 spans, positions 2,
            // 5 and 8 count as last column.
            if ((pos + 1) % spanCount == 0) {
                return true;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager)
                    .getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                if ((pos + 1) % spanCount == 0) {
                    return true;
                }
            } else {
                // Horizontal staggered grids fill columns of spanCount items. The last column
                // holds the last 1 to spanCount items.
                childCount = childCount - ((childCount - 1) % spanCount + 1);
                // With 7 items and 3 spans, 7 - (6 % 3 + 1) = 6, so only position 6 is in the last
                // column.
                if (pos >= childCount) {
                    return true;
                }
            }

        }
        return false;
    }

    /**
     * Whether the item at pos is in the last row.
     */
    private boolean isLastRow(RecyclerView parent, int pos, int spanCount,
                              int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // The last row holds the last 1 to spanCount items, a full row when the count is a
            // multiple of spanCount.
            childCount = childCount - ((childCount - 1) % spanCount + 1);
            // With 9 items and 3 spans, 9 - (8 % 3 + 1) = 6, so positions 6 to 8 form the last
            // row.
            if (pos >= childCount) {
                return true;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager)
                    .getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                // Vertical staggered grids use the same last-row count as GridLayoutManager; for
                // example, 5 items in 2 spans give 5 - (4 % 2 + 1) = 4, so only position 4 is in
                // the last row.
                childCount = childCount - ((childCount - 1) % spanCount + 1);
                if (pos >= childCount) {
                    return true;
                }
            } else {
                // In a horizontal staggered grid each column is spanCount items tall, so the item
                // closing each column, such as 2, 5 and 8 with 3 spans, sits at the bottom edge.
                if ((pos + 1) % spanCount == 0) {
                    return true;
                }
            }
        }
        return false;
    }

}
