/*
 * RecyclerView decoration that draws a drawable between items of a LinearLayoutManager list,
 * horizontal or vertical. getItemOffsets reserves the divider's intrinsic size before every item
 * except the first, and onDraw paints the drawable at the leading edge of the visible children,
 * optionally after the last one too. A null divider turns off both drawing and extra spacing; any
 * other layout manager makes getOrientation throw.
 */
package app.ui.dialog2;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class DividerDecoration extends RecyclerView.ItemDecoration {
    public Drawable divider;
    /**
     * When true the draw loop starts at child 0, so a divider is also drawn before the first
     * visible child; when false it starts at child 1.
     */
    public boolean skipFirst = false;
    public boolean showLast = false;
    /**
     * Added to the left edge of each divider: in a vertical list it indents the dividers, and in a
     * horizontal one it shifts them to the right.
     */
    public int inset = 0;

    public DividerDecoration(Drawable divider) {
        this.divider = divider;
    }

    public DividerDecoration(Drawable divider, boolean skipFirst, boolean showLast) {
        this.divider = divider;
        this.skipFirst = skipFirst;
        this.showLast = showLast;
    }

    /**
     * Orientation drives both drawing and offsets, and throws for any manager other than
     * LinearLayoutManager.
     */
    public final int getOrientation(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager llm = (LinearLayoutManager) parent.getLayoutManager();
            return llm.getOrientation();
        }
        throw new IllegalStateException("DividerItemDecoration can only be used with a LinearLayoutManager.");
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (this.divider == null) {
            return;
        }

        int orientation = getOrientation(parent);

        int childCount = parent.getChildCount();
        int left = 0;
        int right = 0;
        int top = 0;
        int bottom = 0;
        int dimen = 0;

        // Vertical lists get full-width dividers as thick as the intrinsic height; horizontal
        // lists get full-height dividers as wide as the intrinsic width.
        if (orientation == LinearLayoutManager.VERTICAL) {
            dimen = this.divider.getIntrinsicHeight();
            left = parent.getPaddingLeft() + inset;
            right = parent.getWidth() - parent.getPaddingRight();
        } else {
            dimen = this.divider.getIntrinsicWidth();
            top = parent.getPaddingTop();
            bottom = parent.getHeight() - parent.getPaddingBottom();
        }

        for (int index = this.skipFirst ? 0 : 1; index < childCount; index++) {
            View childView = parent.getChildAt(index);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) childView.getLayoutParams();

            if (orientation == LinearLayoutManager.VERTICAL) {
                // The divider starts at the child's top minus its top margin and extends downward;
                // for a top of 120, a margin of 8 and a height of 2 it covers 112 to 114.
                top = childView.getTop() - layoutParams.topMargin;
                bottom = top + dimen;
            } else {
                left = childView.getLeft() - layoutParams.leftMargin + inset;
                right = left + dimen;
            }

            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }

        // Draws one more divider just past the last visible child's bottom or right edge, margin
        // included.
        if (this.showLast && childCount > 0) {
            View childView = parent.getChildAt(childCount - 1);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) childView.getLayoutParams();

            if (orientation == LinearLayoutManager.VERTICAL) {
                top = childView.getBottom() + layoutParams.bottomMargin;
                bottom = top + dimen;
            } else {
                left = childView.getRight() + layoutParams.rightMargin;
                right = left + dimen;
            }

            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }

    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();

        // The base three-argument overload sets outRect to zero first, so the returns below leave
        // the item with no offset.
        getItemOffsets(outRect, position, parent);
        if (this.divider == null) {
            return;
        }

        // Position 0, and a view with no adapter position, get no leading space.
        if (parent.getChildPosition(view) < 1) {
            return;
        }

        // Only the leading side is offset: top in vertical lists, left in horizontal ones.
        if (getOrientation(parent) == LinearLayoutManager.VERTICAL) {
            outRect.top = this.divider.getIntrinsicHeight();
        } else {
            outRect.left = this.divider.getIntrinsicWidth();
        }
    }
}
