package com.live.videochat.support.mvvm.bindingadapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** Layout managers and item decorations that the bindings give their lists. */
public final class RecyclerViewHelper {
    private RecyclerViewHelper() {
    }

    public static RecyclerView.LayoutManager linearLayoutManager(Context context, int orientation) {
        return new LinearLayoutManager(context, orientation, false);
    }

    public static RecyclerView.LayoutManager gridLayoutManager(Context context, int spanCount, int orientation) {
        return new GridLayoutManager(context, spanCount, orientation, false);
    }

    /**
     * Spaces the cells of a grid: horizontalSpacing between columns, verticalSpacing between rows,
     * and the same spacing around the outer edge when includeEdge is set.
     */
    public static RecyclerView.ItemDecoration gridSpaceDecoration(final int spanCount, final int horizontalSpacing,
            final int verticalSpacing, final boolean includeEdge) {
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                if (position < 0) {
                    return;
                }
                int column = position % spanCount;
                if (includeEdge) {
                    outRect.left = horizontalSpacing - column * horizontalSpacing / spanCount;
                    outRect.right = (column + 1) * horizontalSpacing / spanCount;
                    if (position < spanCount) {
                        outRect.top = verticalSpacing;
                    }
                    outRect.bottom = verticalSpacing;
                } else {
                    outRect.left = column * horizontalSpacing / spanCount;
                    outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount;
                    if (position >= spanCount) {
                        outRect.top = verticalSpacing;
                    }
                }
            }
        };
    }

    /**
     * A one-pixel divider between list items, inset by dividerInset on both sides; showFirst and
     * showLast add one above the first and below the last item.
     */
    public static RecyclerView.ItemDecoration listItemDividerDecoration(Context context, final boolean showFirst,
            final boolean showLast, final int dividerInset) {
        final int height = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density * 0.5f));
        final Paint paint = new Paint();
        paint.setColor(0x1F000000);
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                int count = state.getItemCount();
                if (position == 0 && showFirst) {
                    outRect.top = height;
                }
                if (position < count - 1 || showLast) {
                    outRect.bottom = height;
                }
            }

            @Override
            public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
                int left = parent.getPaddingLeft() + dividerInset;
                int right = parent.getWidth() - parent.getPaddingRight() - dividerInset;
                int count = state.getItemCount();
                for (int i = 0; i < parent.getChildCount(); i++) {
                    View child = parent.getChildAt(i);
                    int position = parent.getChildAdapterPosition(child);
                    if (position == 0 && showFirst) {
                        canvas.drawRect(left, child.getTop() - height, right, child.getTop(), paint);
                    }
                    if (position < count - 1 || showLast) {
                        canvas.drawRect(left, child.getBottom(), right, child.getBottom() + height, paint);
                    }
                }
            }
        };
    }
}
