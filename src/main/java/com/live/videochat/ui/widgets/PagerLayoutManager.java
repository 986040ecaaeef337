/*
 * Lays out RecyclerView items in one horizontal row and centres an item both on first layout and
 * at the end of a smooth scroll. Drags are clamped so the first and last items cannot move past
 * the centre line. onLayoutChildren places the target item in the middle of the padded area, then
 * fills towards lower and higher positions until the padded edges are covered. Each item's frame
 * is recorded in a RectCache keyed by adapter position. scrollHorizontallyBy and
 * scrollVerticallyBy clamp the delta, let fillData recycle children that leave and add those that
 * enter, and only then offset the children. currentPosition follows the position of the first
 * attached child and is shared by layout, fill and computeScrollVectorForPosition; resetState
 * seeds it from pendingPosition or targetPosition.
 */
package com.live.videochat.ui.widgets;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.OrientationHelper;

import github.hellocsl.layoutmanager.gallery.GalleryLayoutManager;

public class PagerLayoutManager extends RecyclerView.LayoutManager implements RecyclerView.SmoothScroller.ScrollVectorProvider {
    /**
     * Position of the first attached child. onLayoutChildren and the backward fill lower it, and
     * each leading child that the forward fill recycles raises it by one.
     */
    public int currentPosition;
    public OrientationHelper orientationHelper;
    /**
     * -1 means no pending position. resetState copies any other value into targetPosition, and
     * that includes the int default of 0.
     */
    public int pendingPosition;
    public RectCache rectCache;
    /**
     * The item that onLayoutChildren lays out centred; it is clamped to the valid item range
     * before use.
     */
    public int targetPosition;

    /**
     * Smooth scroller used by smoothScrollToPosition, so a scrolled-to item finishes centred
     * instead of just becoming visible.
     */
    public static class CenterSmoothScroller extends androidx.recyclerview.widget.LinearSmoothScroller {
        public CenterSmoothScroller(Context context) {
            super(context);
        }

        // scrolls so that the target view ends up in the centre of the layout manager
        @Override
        protected final void onTargetFound(View targetView, RecyclerView.State state, RecyclerView.SmoothScroller.Action action) {
            // Horizontal distance is measured from the decorated, margin-inclusive edges of the
            // target.
            RecyclerView.LayoutManager layoutManager = getLayoutManager();
            int dy = 0;
            int dx;
            if (layoutManager != null && layoutManager.canScrollHorizontally()) {
                ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) targetView.getLayoutParams();
                int left = targetView.getLeft() - layoutManager.getLeftDecorationWidth(targetView) - params.leftMargin;
                int viewRight = targetView.getRight();
                int right = layoutManager.getRightDecorationWidth(targetView) + viewRight + params.rightMargin;
                int start = layoutManager.getPaddingLeft();
                // Distance from the target's centre to the middle of getWidth() minus horizontal padding. A
                // span of 1000 and a target from 600 to 900 give 500 - 750 = -250; the action then
                // receives +250.
                dx = (int) ((layoutManager.getWidth() - layoutManager.getPaddingRight() - start) / 2.0f) - (left + (int) ((right - left) / 2.0f));
            } else {
                dx = 0;
            }
            // For PagerLayoutManager, which keeps the base canScrollVertically, this branch is
            // skipped and dy stays 0.
            RecyclerView.LayoutManager verticalLayoutManager = getLayoutManager();
            if (verticalLayoutManager != null && verticalLayoutManager.canScrollVertically()) {
                ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) targetView.getLayoutParams();
                int top = targetView.getTop() - verticalLayoutManager.getTopDecorationHeight(targetView) - params.topMargin;
                int viewBottom = targetView.getBottom();
                int bottom = verticalLayoutManager.getBottomDecorationHeight(targetView) + viewBottom + params.bottomMargin;
                int start = verticalLayoutManager.getPaddingTop();
                dy = (int) ((verticalLayoutManager.getHeight() - verticalLayoutManager.getPaddingBottom() - start) / 2.0f) - (top + (int) ((bottom - top) / 2.0f));
            }
            // Duration comes from the straight-line distance. A target that is already centred
            // gives distance 0 and time 0, so no update is made.
            int time = calculateTimeForDeceleration((int) Math.sqrt(dy * dy + dx * dx));
            if (time > 0) {
                // dx and dy run from the target to the centre, so they are negated to become the
                // scroll amount.
                action.update(-dx, -dy, time, mDecelerateInterpolator);
            }
        }
    }

    /**
     * Creates the cache lazily on first use; every caller goes through here instead of reading
     * rectCache directly.
     */
    public final RectCache getRectCache() {
        RectCache cache = this.rectCache;
        if (cache != null) {
            return cache;
        }
        RectCache newCache = new RectCache();
        this.rectCache = newCache;
        return newCache;
    }

    /**
     * Does nothing. Removals are laid out again by onLayoutChildren, which resets state when the
     * structure changed.
     */
    @Override
    public final void onItemsRemoved(RecyclerView recyclerView, int positionStart, int itemCount) {
    }

    @Override
    public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // With no items, state is reset (targets become -1) and every attached view is scrapped.
        if (getItemCount() == 0) {
            resetState();
            detachAndScrapAttachedViews(recycler);
            return;
        }
        if (state.isPreLayout()) {
            return;
        }
        // After the pre-layout pass, a full layout only happens when the structure changed or the
        // state reports zero items. Other layout passes keep the current children where scrolling
        // left them.
        if (state.getItemCount() != 0 && !state.didStructureChange()) {
            return;
        }
        if (getChildCount() == 0 || state.didStructureChange()) {
            resetState();
        }
        // Clamp into 0..getItemCount() - 1. With getItemCount() at 5, 7 becomes 4 and -3 becomes 0.
        this.targetPosition = Math.min(Math.max(0, this.targetPosition), getItemCount() - 1);
        detachAndScrapAttachedViews(recycler);
        detachAndScrapAttachedViews(recycler);
        int left = getOrientationHelper().getStartAfterPadding();
        int right = getOrientationHelper().getEndAfterPadding();
        int tagIndex = this.targetPosition;
        Rect rect = new Rect();
        int availableHeight = getAvailableHeight();
        View view = recycler.getViewForPosition(this.targetPosition);
        addView(view, 0);
        measureChildWithMargins(view, 0, 0);
        int childWidth = getDecoratedMeasuredWidth(view);
        int childHeight = getDecoratedMeasuredHeight(view);
        // Centres each child vertically inside the padding. A 800 available height and a 600 child
        // with 0 top padding give top 100.
        int top = (int) ((availableHeight - childHeight) / 2.0f + getPaddingTop());
        float paddingLeft = getPaddingLeft();
        // Centres the target horizontally: an available width of 1000, a 600 child and 40 left
        // padding give 200 + 40 = 240.
        int itemLeft = (int) ((getAvailableWidth() - childWidth) / 2.0f + paddingLeft);
        rect.set(itemLeft, top, childWidth + itemLeft, childHeight + top);
        layoutDecoratedWithMargins(view, rect.left, rect.top, rect.right, rect.bottom);
        // The cache keeps this Rect instance itself, and later layouts overwrite an existing entry
        // in place with set.
        if (getRectCache().rects.get(tagIndex) == null) {
            getRectCache().rects.put(tagIndex, rect);
        } else {
            getRectCache().rects.get(tagIndex).set(rect);
        }
        this.currentPosition = tagIndex;
        // Decorated edges of the centred item are the starting marks for the fills on each side.
        int previousOriginNextLeft = view.getLeft() - getLeftDecorationWidth(view);
        int viewRight = view.getRight();
        int previousOriginNextRight = getRightDecorationWidth(view) + viewRight;
        int i = this.targetPosition - 1;
        Rect beforeRect = new Rect();
        int beforeAvailableHeight = getAvailableHeight();
        // Fills towards lower positions until the left edge reaches the helper's getStartAfterPadding(). Each item's
        // right edge is the previous item's left.
        for (; i >= 0 && previousOriginNextLeft > left; i--) {
            View child = recycler.getViewForPosition(i);
            // Prepending at index 0 keeps child order equal to position order. fillData relies on
            // that when it reads getChildAt(0) and the last child as the two ends.
            addView(child, 0);
            measureChildWithMargins(child, 0, 0);
            int width = getDecoratedMeasuredWidth(child);
            int height = getDecoratedMeasuredHeight(child);
            int childTop = (int) ((beforeAvailableHeight - height) / 2.0f + getPaddingTop());
            beforeRect.set(previousOriginNextLeft - width, childTop, previousOriginNextLeft, height + childTop);
            layoutDecoratedWithMargins(child, beforeRect.left, beforeRect.top, beforeRect.right, beforeRect.bottom);
            previousOriginNextLeft = beforeRect.left;
            // Each placement lowers currentPosition, so it ends at the lowest position laid out.
            this.currentPosition = i;
            if (getRectCache().rects.get(i) == null) {
                getRectCache().rects.put(i, new Rect(beforeRect));
            } else {
                getRectCache().rects.get(i).set(beforeRect);
            }
        }
        int nextPosition = this.targetPosition + 1;
        Rect afterRect = new Rect();
        int afterAvailableHeight = getAvailableHeight();
        // Fills towards higher positions until the right edge reaches the helper's getEndAfterPadding().
        for (; nextPosition < getItemCount() && previousOriginNextRight < right; nextPosition++) {
            View child = recycler.getViewForPosition(nextPosition);
            // Appending keeps higher positions at higher child indices.
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int width = getDecoratedMeasuredWidth(child);
            int height = getDecoratedMeasuredHeight(child);
            int childTop = (int) ((afterAvailableHeight - height) / 2.0f + getPaddingTop());
            afterRect.set(previousOriginNextRight, childTop, width + previousOriginNextRight, height + childTop);
            layoutDecoratedWithMargins(child, afterRect.left, afterRect.top, afterRect.right, afterRect.bottom);
            previousOriginNextRight = afterRect.right;
            if (getRectCache().rects.get(nextPosition) == null) {
                getRectCache().rects.put(nextPosition, new Rect(afterRect));
            } else {
                getRectCache().rects.get(nextPosition).set(afterRect);
            }
        }
    }

    /**
     * Clears the cached frames and picks the target, then copies the clamped target into
     * currentPosition and marks no position as pending.
     */
    public final void resetState() {
        RectCache cache = this.rectCache;
        if (cache != null) {
            cache.rects.clear();
        }
        if (this.pendingPosition != -1) {
            this.targetPosition = this.pendingPosition;
        }
        // When getItemCount() is 0 this yields -1, so targetPosition and currentPosition both become -1.
        this.targetPosition = Math.min(Math.max(0, this.targetPosition), getItemCount() - 1);
        this.currentPosition = this.targetPosition;
        this.pendingPosition = -1;
    }

    @Override
    public final RecyclerView.LayoutParams generateDefaultLayoutParams() {
        // Children default to wrap-content width and match-parent height. checkLayoutParams
        // accepts only GalleryLayoutManager.LayoutParams, so the two converters below wrap any
        // other params in that type.
        return new GalleryLayoutManager.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public final androidx.recyclerview.widget.OrientationHelper getOrientationHelper() {
        if (this.orientationHelper == null) {
            // Always a horizontal helper, created on first use; both scroll directions and
            // fillData take their start and end bounds from it.
            this.orientationHelper = OrientationHelper.createHorizontalHelper(this);
        }
        return this.orientationHelper;
    }

    @Override
    public final RecyclerView.LayoutParams generateLayoutParams(Context c, AttributeSet attrs) {
        return new GalleryLayoutManager.LayoutParams(c, attrs);
    }

    @Override
    public final RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            return new GalleryLayoutManager.LayoutParams((ViewGroup.MarginLayoutParams) lp);
        }
        return new GalleryLayoutManager.LayoutParams(lp);
    }

    @Override
    public final PointF computeScrollVectorForPosition(int position) {
        int direction = -1;
        // x is 1 only when getChildCount() is non-zero and the target is at or after currentPosition, else
        // -1; y is always 0.
        if (getChildCount() != 0 && position >= this.currentPosition) {
            direction = 1;
        }
        PointF outVector = new PointF();
        if (direction == 0) {
            return null;
        }
        outVector.x = (float) direction;
        outVector.y = 0.0f;
        return outVector;
    }

    @Override
    public final boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
        return lp instanceof GalleryLayoutManager.LayoutParams;
    }

    @Override
    public final boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public final int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getChildCount() == 0 || dx == 0) {
            return 0;
        }
        // realDx is the child offset, which is the opposite of the amount consumed. It starts
        // unclamped.
        int realDx = -dx;
        // currentCenterLine is the midpoint of the helper's getStartAfterPadding() and getEndAfterPadding(), e.g. 0 and 1000 give 500.
        int itemSpaceSum = (getOrientationHelper().getEndAfterPadding() - getOrientationHelper().getStartAfterPadding()) / 2;
        int currentCenterLine = getOrientationHelper().getStartAfterPadding() + itemSpaceSum;
        if (dx > 0) {
            if (getPosition(getChildAt(getChildCount() - 1)) == getItemCount() - 1) {
                View lastChild = getChildAt(getChildCount() - 1);
                realDx = -Math.max(0, Math.min(dx, (((lastChild.getRight() - lastChild.getLeft()) / 2) + lastChild.getLeft()) - currentCenterLine));
            }
        } else if (this.currentPosition == 0) {
            View firstView = getChildAt(0);
            realDx = -Math.min(0, Math.max(dx, (((firstView.getRight() - firstView.getLeft()) / 2) + firstView.getLeft()) - currentCenterLine));
        }
        // creates the rect cache if it does not exist yet
        getRectCache();
        // Fills with the consumed amount before moving the children, so fillData can test edges as
        // they will be after the shift.
        fillData(recycler, -realDx);
        offsetChildrenHorizontal(realDx);
        return -realDx;
    }

    /**
     * Follows scrollHorizontallyBy along y. The centre line still comes from the horizontal
     * helper, and fillData still works with left and right edges.
     */
    @Override
    public final int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getChildCount() == 0 || dy == 0) {
            return 0;
        }
        int realDy = -dy;
        int itemSpaceSum = (getOrientationHelper().getEndAfterPadding() - getOrientationHelper().getStartAfterPadding()) / 2;
        int currentCenterLine = getOrientationHelper().getStartAfterPadding() + itemSpaceSum;
        // Same clamping as the horizontal scroll, with centres derived from getDecoratedBottom and getTopDecorationHeight.
        if (dy > 0) {
            if (getPosition(getChildAt(getChildCount() - 1)) == getItemCount() - 1) {
                View lastChild = getChildAt(getChildCount() - 1);
                realDy = -Math.max(0, Math.min(dy, (lastChild.getTop() + (((getDecoratedBottom(lastChild) - (lastChild.getTop() - getTopDecorationHeight(lastChild))) / 2) - getTopDecorationHeight(lastChild))) - currentCenterLine));
            }
        } else if (this.currentPosition == 0) {
            View firstView = getChildAt(0);
            realDy = -Math.min(0, Math.max(dy, (firstView.getTop() + (((getDecoratedBottom(firstView) - (firstView.getTop() - getTopDecorationHeight(firstView))) / 2) - getTopDecorationHeight(firstView))) - currentCenterLine));
        }
        // creates the rect cache if it does not exist yet
        getRectCache();
        fillData(recycler, -realDy);
        offsetChildrenVertical(realDy);
        return -realDy;
    }

    /**
     * Called with the consumed amount before offsetChildrenHorizontal or offsetChildrenVertical, so edges are tested as if already shifted
     * by dy. currentPosition rises by one per leading child passed to removeAndRecycleView, and a backward fill
     * leaves it at the lowest position placed.
     */
    public final void fillData(RecyclerView.Recycler recycler, int dy) {
        if (getItemCount() == 0) {
            return;
        }
        // Padded bounds along x from the horizontal helper. Children that fall outside these
        // bounds after the shift are recycled.
        int start = getOrientationHelper().getStartAfterPadding();
        int end = getOrientationHelper().getEndAfterPadding();
        if (getChildCount() > 0) {
            if (dy >= 0) {
                int anchorIndex = 0;
                for (int i = 0; i < getChildCount(); i++) {
                    // i + anchorIndex is always 0, so each pass reads getChildAt(0). The loop ends at the
                    // first child with getDecoratedRight(child) - dy >= start.
                    View child = getChildAt(i + anchorIndex);
                    if (getDecoratedRight(child) - dy >= start) {
                        break;
                    }
                    removeAndRecycleView(child, recycler);
                    this.currentPosition++;
                    anchorIndex--;
                }
            } else {
                // Walks down from the last child without stopping early; every child whose
                // getDecoratedLeft(child) - dy exceeds end goes to removeAndRecycleView.
                for (int i = getChildCount() - 1; i >= 0; i--) {
                    View child = getChildAt(i);
                    if (getDecoratedLeft(child) - dy > end) {
                        removeAndRecycleView(child, recycler);
                    }
                }
            }
        }
        // If recycling emptied the layout, filling resumes from currentPosition.
        int fillPosition = this.currentPosition;
        int availableHeight = getAvailableHeight();
        if (dy >= 0) {
            int right;
            // right of -1 marks that no child is attached. With fillPosition 0, the first item is
            // centred below instead of being placed at -1.
            if (getChildCount() != 0) {
                View lastChild = getChildAt(getChildCount() - 1);
                fillPosition = getPosition(lastChild) + 1;
                right = lastChild.getRight() + getRightDecorationWidth(lastChild);
            } else {
                right = -1;
            }
            // Keeps appending while the right edge is before end + dy. With end 1000 and dy 300,
            // items are added until the row reaches 1300, which becomes 1000 after the children
            // shift left by 300.
            for (int i = fillPosition; i < getItemCount() && right < end + dy; i++) {
                Rect frame = getRectCache().rects.get(i);
                View child = recycler.getViewForPosition(i);
                addView(child);
                // Reuses the cached Rect object for this position when one exists, otherwise
                // stores a new one, then overwrites it with the new frame.
                if (frame == null) {
                    frame = new Rect();
                    getRectCache().rects.put(i, frame);
                }
                measureChildWithMargins(child, 0, 0);
                int childWidth = getDecoratedMeasuredWidth(child);
                int childHeight = getDecoratedMeasuredHeight(child);
                int paddingTop = (int) ((availableHeight - childHeight) / 2.0f + getPaddingTop());
                if (right == -1 && fillPosition == 0) {
                    float paddingLeft = getPaddingLeft();
                    // Centring example: an available width of 1000, a 600 child and 40 left
                    // padding give a left edge of 240.
                    int left = (int) ((getAvailableWidth() - childWidth) / 2.0f + paddingLeft);
                    frame.set(left, paddingTop, childWidth + left, childHeight + paddingTop);
                } else {
                    frame.set(right, paddingTop, childWidth + right, childHeight + paddingTop);
                }
                layoutDecoratedWithMargins(child, frame.left, frame.top, frame.right, frame.bottom);
                right = frame.right;
            }
            return;
        }
        // Backward fill. fillMark is the left edge of the first attached child, or -1 when none is
        // attached.
        int fillMark = -1;
        if (getChildCount() > 0) {
            View firstChild = getChildAt(0);
            fillPosition = getPosition(firstChild) - 1;
            fillMark = firstChild.getLeft() - getLeftDecorationWidth(firstChild);
        }
        // Prepends while the left edge is after start + dy. With start 0, a first child at 100 and
        // dy -300, items are added until the row reaches -300. That mark becomes 0 once the
        // children shift right by 300.
        for (int i = fillPosition; i >= 0 && fillMark > start + dy; i--) {
            Rect frame = getRectCache().rects.get(i);
            View child = recycler.getViewForPosition(i);
            addView(child, 0);
            if (frame == null) {
                frame = new Rect();
                getRectCache().rects.put(i, frame);
            }
            measureChildWithMargins(child, 0, 0);
            int childWidth = getDecoratedMeasuredWidth(child);
            int childHeight = getDecoratedMeasuredHeight(child);
            int paddingTop = (int) ((availableHeight - childHeight) / 2.0f + getPaddingTop());
            frame.set(fillMark - childWidth, paddingTop, fillMark, childHeight + paddingTop);
            layoutDecoratedWithMargins(child, frame.left, frame.top, frame.right, frame.bottom);
            fillMark = frame.left;
            this.currentPosition = i;
        }
    }

    @Override
    public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // Uses CenterSmoothScroller, so the requested item stops centred.
        RecyclerView.SmoothScroller smoothScroller = new CenterSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    public final int getAvailableWidth() {
        // getWidth() of 1080 with 40 padding on each side leaves 1000.
        return getWidth() - getPaddingRight() - getPaddingLeft();
    }

    /**
     * Height minus top and bottom padding; every layout path centres children vertically within
     * it.
     */
    public final int getAvailableHeight() {
        return getHeight() - getPaddingBottom() - getPaddingTop();
    }

    /**
     * Item frames keyed by adapter position. Entries are overwritten in place and only resetState
     * clears them.
     */
    public final class RectCache {
        public SparseArray<Rect> rects = new SparseArray<>();
    }
}
