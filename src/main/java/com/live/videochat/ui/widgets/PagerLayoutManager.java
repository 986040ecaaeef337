package com.live.videochat.ui.widgets;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.o0OoOo0_2;

import github.hellocsl.layoutmanager.gallery.GalleryLayoutManager;

/**
 * Lays items out in one row, each centred vertically. Scrolling is bounded so the first and last
 * item can at most reach the centre line.
 */
public class PagerLayoutManager extends RecyclerView.o000oOoO_2 implements RecyclerView.o0OO00O_2.OooO0O0_2 {
    public int currentPosition;
    public o0OoOo0_2 orientationHelper;
    public int pendingPosition;
    public RectCache rectCache;
    public int targetPosition;

    public static class CenterSmoothScroller extends androidx.recyclerview.widget.Oooo000_2 {
        public CenterSmoothScroller(Context context) {
            super(context);
        }

        // scrolls so that the target view ends up in the centre of the layout manager
        @Override
        public final void ʽ(View targetView, RecyclerView.o0OO00O_2.OooO00o_2 action) {
            RecyclerView.o000oOoO_2 layoutManager = this.ʽ;
            int dy = 0;
            int dx;
            if (layoutManager != null && layoutManager.ˆ()) {
                ViewGroup.MarginLayoutParams params = (RecyclerView.o0OoOo0_2) targetView.getLayoutParams();
                int left = targetView.getLeft() - layoutManager.ˋˋ(targetView) - params.leftMargin;
                int viewRight = targetView.getRight();
                int right = layoutManager.ᵔᵔ(targetView) + viewRight + params.rightMargin;
                int start = layoutManager.getPaddingLeft();
                // Distance from the target's centre to the middle of ﾞ minus horizontal padding. A
                // span of 1000 and a target from 600 to 900 give 500 - 750 = -250; the action then
                // receives +250.
                dx = (int) ((layoutManager.ﾞ - layoutManager.getPaddingRight() - start) / 2.0f) - (left + (int) ((right - left) / 2.0f));
            } else {
                dx = 0;
            }
            RecyclerView.o000oOoO_2 layoutManager2 = this.ʽ;
            if (layoutManager2 != null && layoutManager2.ˈ()) {
                ViewGroup.MarginLayoutParams params = (RecyclerView.o0OoOo0_2) targetView.getLayoutParams();
                int top = targetView.getTop() - layoutManager2.ᵎᵎ(targetView) - params.topMargin;
                int viewBottom = targetView.getBottom();
                int bottom = layoutManager2.ﹶ(targetView) + viewBottom + params.bottomMargin;
                int start = layoutManager2.getPaddingTop();
                dy = (int) ((layoutManager2.ﾞﾞ - layoutManager2.getPaddingBottom() - start) / 2.0f) - (top + (int) ((bottom - top) / 2.0f));
            }
            int time = ˈ((int) Math.sqrt(dy * dy + dx * dx));
            // The action is only updated for a positive time.
            if (time > 0) {
                action.ʼ(-dx, -dy, time, this.ˋ);
            }
        }
    }

    public final RectCache getRectCache() {
        RectCache rectCache2 = this.rectCache;
        if (rectCache2 != null) {
            return rectCache2;
        }
        RectCache rectCache3 = new RectCache();
        this.rectCache = rectCache3;
        return rectCache3;
    }

    @Override
    public final void ʻٴ(int positionStart, int itemCount) {
    }

    @Override
    public final void ʻᵎ(RecyclerView.o0ooOOo_2 recycler, RecyclerView.oo0o0Oo_2 state) {
        if (ˉˉ() == 0) {
            resetState();
            ᴵ(recycler);
            return;
        }
        if (state.ˈ) {
            return;
        }
        if (state.ʼ() != 0 && !state.ˆ) {
            return;
        }
        if (ﾞﾞ() == 0 || state.ˆ) {
            resetState();
        }
        // Clamp into 0..ˉˉ() - 1. With ˉˉ() at 5, 7 becomes 4 and -3 becomes 0.
        this.targetPosition = Math.min(Math.max(0, this.targetPosition), ˉˉ() - 1);
        ᴵ(recycler);
        ᴵ(recycler);
        int left = getOrientationHelper().ˎ();
        int right = getOrientationHelper().ˈ();
        int tagIndex = this.targetPosition;
        Rect rect = new Rect();
        int availableHeight = getAvailableHeight();
        View view = recycler.ʿ(this.targetPosition);
        ʽ(view, 0, false);
        ʻʼ(view);
        int childWidth = ʿʿ(view);
        int childHeight = ʼʼ(view);
        // Available height 800, child height 600 and top padding 20 give top = 120.
        int top = (int) ((availableHeight - childHeight) / 2.0f + getPaddingTop());
        float paddingLeft = getPaddingLeft();
        int itemLeft = (int) ((getAvailableWidth() - childWidth) / 2.0f + paddingLeft);
        rect.set(itemLeft, top, childWidth + itemLeft, childHeight + top);
        ٴٴ(view, rect.left, rect.top, rect.right, rect.bottom);
        if (getRectCache().rects.get(tagIndex) == null) {
            getRectCache().rects.put(tagIndex, rect);
        } else {
            getRectCache().rects.get(tagIndex).set(rect);
        }
        this.currentPosition = tagIndex;
        int previousOriginNextLeft = view.getLeft() - ˋˋ(view);
        int viewRight = view.getRight();
        int previousOriginNextRight = ᵔᵔ(view) + viewRight;
        int i = this.targetPosition - 1;
        Rect rect2 = new Rect();
        int availableHeight2 = getAvailableHeight();
        // Fills towards lower positions until the left edge reaches the helper's ˎ(). Each item's
        // right edge is the previous item's left.
        for (; i >= 0 && previousOriginNextLeft > left; i--) {
            View child = recycler.ʿ(i);
            ʽ(child, 0, false);
            ʻʼ(child);
            int width = ʿʿ(child);
            int height = ʼʼ(child);
            int childTop = (int) ((availableHeight2 - height) / 2.0f + getPaddingTop());
            rect2.set(previousOriginNextLeft - width, childTop, previousOriginNextLeft, height + childTop);
            ٴٴ(child, rect2.left, rect2.top, rect2.right, rect2.bottom);
            previousOriginNextLeft = rect2.left;
            this.currentPosition = i;
            if (getRectCache().rects.get(i) == null) {
                getRectCache().rects.put(i, rect2);
            } else {
                getRectCache().rects.get(i).set(rect2);
            }
        }
        int i2 = this.targetPosition + 1;
        Rect rect3 = new Rect();
        int availableHeight3 = getAvailableHeight();
        // Fills towards higher positions until the right edge reaches the helper's ˈ().
        for (; i2 < ˉˉ() && previousOriginNextRight < right; i2++) {
            View child = recycler.ʿ(i2);
            ʼ(child);
            ʻʼ(child);
            int width = ʿʿ(child);
            int height = ʼʼ(child);
            int childTop = (int) ((availableHeight3 - height) / 2.0f + getPaddingTop());
            rect3.set(previousOriginNextRight, childTop, width + previousOriginNextRight, height + childTop);
            ٴٴ(child, rect3.left, rect3.top, rect3.right, rect3.bottom);
            previousOriginNextRight = rect3.right;
            if (getRectCache().rects.get(i2) == null) {
                getRectCache().rects.put(i2, rect3);
            } else {
                getRectCache().rects.get(i2).set(rect3);
            }
        }
        throw null;
    }

    public final void resetState() {
        RectCache rectCache2 = this.rectCache;
        if (rectCache2 != null) {
            rectCache2.rects.clear();
        }
        // -1 means no pending position; a pending one replaces targetPosition once and is then
        // cleared.
        if (this.pendingPosition != -1) {
            this.targetPosition = this.pendingPosition;
        }
        // When ˉˉ() is 0 this yields -1, so targetPosition and currentPosition both become -1.
        this.targetPosition = Math.min(Math.max(0, this.targetPosition), ˉˉ() - 1);
        this.currentPosition = this.targetPosition;
        this.pendingPosition = -1;
    }

    @Override
    public final RecyclerView.o0OoOo0_2 ᵢ() {
        // -2 is WRAP_CONTENT and -1 is MATCH_PARENT.
        return new GalleryLayoutManager.OooO0o_2(-2, -1);
    }

    public final androidx.recyclerview.widget.o00Oo0_2 getOrientationHelper() {
        if (this.orientationHelper == null) {
            this.orientationHelper = new o0OoOo0_2(this);
        }
        return this.orientationHelper;
    }

    @Override
    public final RecyclerView.o0OoOo0_2 ⁱ(Context c, AttributeSet attrs) {
        return new GalleryLayoutManager.OooO0o_2(c, attrs);
    }

    @Override
    public final RecyclerView.o0OoOo0_2 ﹳ(ViewGroup.LayoutParams lp) {
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            return new GalleryLayoutManager.OooO0o_2((ViewGroup.MarginLayoutParams) lp);
        }
        return new GalleryLayoutManager.OooO0o_2(lp);
    }

    @Override
    public final PointF ʻ(int targetPosition2) {
        int direction = -1;
        // x is 1 only when ﾞﾞ() is non-zero and the target is at or after currentPosition, else
        // -1; y is always 0.
        if (ﾞﾞ() != 0 && targetPosition2 >= this.currentPosition) {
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
    public final boolean ˉ(RecyclerView.o0OoOo0_2 lp) {
        return lp instanceof GalleryLayoutManager.OooO0o_2;
    }

    @Override
    public final int ʼˊ(int dx, RecyclerView.o0ooOOo_2 recycler, RecyclerView.oo0o0Oo_2 state) {
        if (ﾞﾞ() == 0 || dx == 0) {
            return 0;
        }
        int realDx = -dx;
        // currentCenterLine is the midpoint of the helper's ˎ() and ˈ(), e.g. 0 and 1000 give 500.
        int itemSpaceSum = (getOrientationHelper().ˈ() - getOrientationHelper().ˎ()) / 2;
        int currentCenterLine = getOrientationHelper().ˎ() + itemSpaceSum;
        if (dx > 0) {
            if (ˎˎ(ﾞ(ﾞﾞ() - 1)) == ˉˉ() - 1) {
                View lastChild = ﾞ(ﾞﾞ() - 1);
                realDx = -Math.max(0, Math.min(dx, (((lastChild.getRight() - lastChild.getLeft()) / 2) + lastChild.getLeft()) - currentCenterLine));
            }
        } else if (this.currentPosition == 0) {
            View firstView = ﾞ(0);
            realDx = -Math.min(0, Math.max(dx, (((firstView.getRight() - firstView.getLeft()) / 2) + firstView.getLeft()) - currentCenterLine));
        }
        // creates the rect cache if it does not exist yet
        getRectCache();
        fillData(recycler, -realDx);
        ʻʽ(realDx);
        return -realDx;
    }

    @Override
    public final int ʼˎ(int dy, RecyclerView.o0ooOOo_2 recycler, RecyclerView.oo0o0Oo_2 state) {
        if (ﾞﾞ() == 0 || dy == 0) {
            return 0;
        }
        int realDy = -dy;
        int itemSpaceSum = (getOrientationHelper().ˈ() - getOrientationHelper().ˎ()) / 2;
        int currentCenterLine = getOrientationHelper().ˎ() + itemSpaceSum;
        // Same clamping as the horizontal scroll, with centres derived from ʻʻ and ᵎᵎ.
        if (dy > 0) {
            if (ˎˎ(ﾞ(ﾞﾞ() - 1)) == ˉˉ() - 1) {
                View lastChild = ﾞ(ﾞﾞ() - 1);
                realDy = -Math.max(0, Math.min(dy, (lastChild.getTop() + (((ʻʻ(lastChild) - (lastChild.getTop() - ᵎᵎ(lastChild))) / 2) - ᵎᵎ(lastChild))) - currentCenterLine));
            }
        } else if (this.currentPosition == 0) {
            View firstView = ﾞ(0);
            realDy = -Math.min(0, Math.max(dy, (firstView.getTop() + (((ʻʻ(firstView) - (firstView.getTop() - ᵎᵎ(firstView))) / 2) - ᵎᵎ(firstView))) - currentCenterLine));
        }
        // creates the rect cache if it does not exist yet
        getRectCache();
        fillData(recycler, -realDy);
        ʻʾ(realDy);
        return -realDy;
    }

    /**
     * Called with the consumed amount before ʻʽ or ʻʾ, so edges are tested as if already shifted
     * by dy. currentPosition rises by one per leading child passed to ʼʿ, and a backward fill
     * leaves it at the lowest position placed.
     */
    public final void fillData(RecyclerView.o0ooOOo_2 recycler, int dy) {
        if (ˉˉ() == 0) {
            return;
        }
        int start = getOrientationHelper().ˎ();
        int end = getOrientationHelper().ˈ();
        if (ﾞﾞ() > 0) {
            if (dy >= 0) {
                int anchorIndex = 0;
                for (int i2 = 0; i2 < ﾞﾞ(); i2++) {
                    // i2 + anchorIndex is always 0, so each pass reads ﾞ(0). The loop ends at the
                    // first child with ʾʾ(child) - dy >= start.
                    View child = ﾞ(i2 + anchorIndex);
                    if (ʾʾ(child) - dy >= start) {
                        break;
                    }
                    ʼʿ(child, recycler);
                    this.currentPosition++;
                    anchorIndex--;
                }
            } else {
                // Walks down from the last child without stopping early; every child whose
                // ʽʽ(child) - dy exceeds end goes to ʼʿ.
                for (int i3 = ﾞﾞ() - 1; i3 >= 0; i3--) {
                    View child = ﾞ(i3);
                    if (ʽʽ(child) - dy > end) {
                        ʼʿ(child, recycler);
                    }
                }
            }
        }
        int anchorIndex2 = this.currentPosition;
        int availableHeight = getAvailableHeight();
        if (dy >= 0) {
            int right;
            if (ﾞﾞ() != 0) {
                View lastChild = ﾞ(ﾞﾞ() - 1);
                anchorIndex2 = ˎˎ(lastChild) + 1;
                right = lastChild.getRight() + ᵔᵔ(lastChild);
            } else {
                right = -1;
            }
            // Fills until the right edge passes end + dy; end 1000 and dy 50 fill up to 1050.
            // right is -1 when there is no child to continue from.
            for (int i4 = anchorIndex2; i4 < ˉˉ() && right < end + dy; i4++) {
                Rect frame3 = getRectCache().rects.get(i4);
                View child = recycler.ʿ(i4);
                ʼ(child);
                if (frame3 == null) {
                    frame3 = new Rect();
                    getRectCache().rects.put(i4, frame3);
                }
                ʻʼ(child);
                int childWidth = ʿʿ(child);
                int childHeight = ʼʼ(child);
                int paddingTop = (int) ((availableHeight - childHeight) / 2.0f + getPaddingTop());
                // With no children and position 0 the item is centred horizontally; otherwise it
                // starts at the previous right edge.
                if (right == -1 && anchorIndex2 == 0) {
                    float paddingLeft = getPaddingLeft();
                    int left = (int) ((getAvailableWidth() - childWidth) / 2.0f + paddingLeft);
                    frame3.set(left, paddingTop, childWidth + left, childHeight + paddingTop);
                } else {
                    frame3.set(right, paddingTop, childWidth + right, childHeight + paddingTop);
                }
                ٴٴ(child, frame3.left, frame3.top, frame3.right, frame3.bottom);
                right = frame3.right;
            }
            return;
        }
        int fillMark = -1;
        if (ﾞﾞ() > 0) {
            View firstChild = ﾞ(0);
            anchorIndex2 = ˎˎ(firstChild) - 1;
            fillMark = firstChild.getLeft() - ˋˋ(firstChild);
        }
        // Fills leftwards from the first child's left edge until it passes start + dy. Each item's
        // right edge is placed at the previous left.
        for (int i6 = anchorIndex2; i6 >= 0 && fillMark > start + dy; i6--) {
            Rect frame4 = getRectCache().rects.get(i6);
            View child2 = recycler.ʿ(i6);
            ʽ(child2, 0, false);
            if (frame4 == null) {
                frame4 = new Rect();
                getRectCache().rects.put(i6, frame4);
            }
            ʻʼ(child2);
            int childWidth2 = ʿʿ(child2);
            int childHeight2 = ʼʼ(child2);
            int paddingTop2 = (int) ((availableHeight - childHeight2) / 2.0f + getPaddingTop());
            frame4.set(fillMark - childWidth2, paddingTop2, fillMark, childHeight2 + paddingTop2);
            ٴٴ(child2, frame4.left, frame4.top, frame4.right, frame4.bottom);
            fillMark = frame4.left;
            this.currentPosition = i6;
        }
    }

    @Override
    public final void ʼᵢ(RecyclerView recyclerView, int targetPosition2) {
        RecyclerView.o0OO00O_2 smoothScroller = new CenterSmoothScroller(recyclerView.getContext());
        smoothScroller.ʻ = targetPosition2;
        ʼⁱ(smoothScroller);
    }

    public final int getAvailableWidth() {
        // ﾞ of 1080 with 40 padding on each side leaves 1000.
        return ﾞ - getPaddingRight() - getPaddingLeft();
    }

    public final int getAvailableHeight() {
        return ﾞﾞ - getPaddingBottom() - getPaddingTop();
    }

    public final class RectCache {
        /**
         * Keyed by item position; an existing entry is updated with set() rather than replaced.
         */
        public SparseArray<Rect> rects = new SparseArray<>();
    }
}
