/*
 * Draws a drawable as a divider between the items of a RecyclerView that uses a
 * LinearLayoutManager, in either orientation. getItemOffsets reserves a gap before each item from
 * adapter position 1 on. The gap is the drawable's intrinsic height in vertical lists and its
 * intrinsic width in horizontal ones. onDraw paints the drawable into that gap, just before each
 * visible child's leading edge and outside its margin. skipFirstDivider and drawLastDivider add a
 * divider before visible child 0 and after the last child. getOrientation throws for any other
 * layout manager, so both callbacks fail the same way.
 */
package com.live.videochat.ui.widgets;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class DividerItemDecoration2 extends RecyclerView.ItemDecoration {
    /**
     * When true, the loop in onDraw starts at visible child 0 instead of 1, so a divider is drawn
     * before the first visible child as well.
     */
    public boolean skipFirstDivider = false;
    /**
     * When true, onDraw adds one more divider past the last visible child's trailing margin.
     */
    public boolean drawLastDivider = false;
    /**
     * Pixel shift added to the divider's left edge: the start of every divider's full-width span
     * in vertical mode, and each between-item divider's x position in horizontal mode.
     */
    public int offset = 0;
    public Drawable divider;

    public DividerItemDecoration2(Drawable drawable) {
        this.divider = drawable;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        super.getItemOffsets(rect, view, recyclerView, state);
        // With no drawable, no space is reserved and nothing is drawn.
        if (this.divider == null) {
            return;
        }
        // Position 0 gets no leading gap, so space only opens between items.
        if (recyclerView.getChildPosition(view) < 1) {
            return;
        }
        // Any orientation other than VERTICAL is handled as horizontal.
        if (getOrientation(recyclerView) == LinearLayoutManager.VERTICAL) {
            rect.top = this.divider.getIntrinsicHeight();
        } else {
            rect.left = this.divider.getIntrinsicWidth();
        }
    }

    @Override
    public final void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        if (this.divider == null) {
            return;
        }
        int orientation = getOrientation(recyclerView);
        int childCount = recyclerView.getChildCount();
        int left = 0;
        int size;
        int right;
        int top;
        int bottom;
        // Vertical dividers span the padded width, and horizontal dividers span the padded height.
        // Only the main-axis edges change per child inside the loop.
        if (orientation == LinearLayoutManager.VERTICAL) {
            size = this.divider.getIntrinsicHeight();
            left = recyclerView.getPaddingLeft() + this.offset;
            right = recyclerView.getWidth() - recyclerView.getPaddingRight();
            top = 0;
            bottom = 0;
        } else {
            size = this.divider.getIntrinsicWidth();
            top = recyclerView.getPaddingTop();
            bottom = recyclerView.getHeight() - recyclerView.getPaddingBottom();
            right = 0;
        }
        // the first child only gets a divider when skipFirstDivider is set
        for (int i = !this.skipFirstDivider ? 1 : 0; i < childCount; i++) {
            View childAt = recyclerView.getChildAt(i);
            ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) childAt.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                // Example: child top 120, top margin 8 and divider height 2 give bounds from 110
                // to 112.
                bottom = childAt.getTop() - params.topMargin;
                top = bottom - size;
            } else {
                left = childAt.getLeft() - params.leftMargin + this.offset;
                right = left + size;
            }
            this.divider.setBounds(left, top, right, bottom);
            this.divider.draw(canvas);
        }
        // The trailing divider needs at least one child, because childCount - 1 would otherwise be
        // -1.
        if (!this.drawLastDivider || childCount <= 0) {
            return;
        }
        View lastChild = recyclerView.getChildAt(childCount - 1);
        ViewGroup.MarginLayoutParams lastParams = (RecyclerView.LayoutParams) lastChild.getLayoutParams();
        if (orientation == LinearLayoutManager.VERTICAL) {
            top = lastChild.getBottom() + lastParams.bottomMargin;
            bottom = top + size;
        } else {
            left = lastChild.getRight() + lastParams.rightMargin;
            right = left + size;
        }
        this.divider.setBounds(left, top, right, bottom);
        this.divider.draw(canvas);
    }

    /**
     * Both getItemOffsets and onDraw call this, so a layout manager that is not a
     * LinearLayoutManager makes either of them throw IllegalStateException.
     */
    public final int getOrientation(RecyclerView recyclerView) {
        if (!(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            throw new IllegalStateException("DividerItemDecoration can only be used with a LinearLayoutManager.");
        }
        return ((LinearLayoutManager) recyclerView.getLayoutManager()).getOrientation();
    }

    /**
     * Sets the two extra-divider flags on top of the one-argument constructor; offset stays 0.
     */
    public DividerItemDecoration2(Drawable drawable, boolean skipFirstDivider, boolean drawLastDivider) {
        this(drawable);
        this.skipFirstDivider = skipFirstDivider;
        this.drawLastDivider = drawLastDivider;
    }
}
