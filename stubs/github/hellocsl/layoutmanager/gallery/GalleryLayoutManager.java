/*
 * Stand-in for github.hellocsl.layoutmanager.gallery.GalleryLayoutManager (RecyclerView gallery
 * layout manager, JCenter only), which no registry serves: a one-row (or one-column) list that
 * snaps its centred item, transforms items as they move and reports the selected one.
 */
package github.hellocsl.layoutmanager.gallery;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class GalleryLayoutManager extends LinearLayoutManager {

    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    public interface ItemTransformer {
        /** fraction: -1 (one item before the centre) .. 0 (centred) .. 1 (one item after). */
        void transformItem(GalleryLayoutManager layoutManager, View item, float fraction);
    }

    public interface OnItemSelectedListener {
        void onItemSelected(RecyclerView recyclerView, View item, int position);
    }

    public static class LayoutParams extends RecyclerView.LayoutParams {
        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    private final LinearSnapHelper snapHelper = new LinearSnapHelper();
    private RecyclerView recyclerView;
    private ItemTransformer itemTransformer;
    private OnItemSelectedListener onItemSelectedListener;
    private int curSelectedPosition = -1;
    private int initialSelectedPosition;

    private final RecyclerView.OnScrollListener innerScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView rv, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                View snap = snapHelper.findSnapView(GalleryLayoutManager.this);
                if (snap != null) {
                    int position = getPosition(snap);
                    if (position != curSelectedPosition) {
                        curSelectedPosition = position;
                        if (onItemSelectedListener != null) {
                            onItemSelectedListener.onItemSelected(rv, snap, position);
                        }
                    }
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView rv, int dx, int dy) {
            transformChildren();
        }
    };

    public GalleryLayoutManager() {
        this(HORIZONTAL);
    }

    public GalleryLayoutManager(int orientation) {
        super(null, orientation, false);
    }

    /** Lays the list out with this manager, selecting the first item. */
    public void attach(RecyclerView recyclerView) {
        attach(recyclerView, 0);
    }

    public void attach(RecyclerView recyclerView, int selectedPosition) {
        if (recyclerView == null) {
            throw new IllegalArgumentException("The attach RecycleView must not null!!");
        }
        this.recyclerView = recyclerView;
        initialSelectedPosition = Math.max(0, selectedPosition);
        recyclerView.setLayoutManager(this);
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(innerScrollListener);
    }

    public void setItemTransformer(ItemTransformer transformer) {
        itemTransformer = transformer;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public int getCurSelectedPosition() {
        return curSelectedPosition;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (curSelectedPosition < 0 && state.getItemCount() > 0) {
            curSelectedPosition = Math.min(initialSelectedPosition, state.getItemCount() - 1);
            scrollToPositionWithOffset(curSelectedPosition, 0);
        }
        super.onLayoutChildren(recycler, state);
        transformChildren();
    }

    private void transformChildren() {
        if (itemTransformer == null) {
            return;
        }
        boolean horizontal = getOrientation() == HORIZONTAL;
        float centre = horizontal ? getWidth() / 2f : getHeight() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == null) {
                continue;
            }
            float size = horizontal ? child.getWidth() : child.getHeight();
            float childCentre = horizontal ? (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f
                    : (getDecoratedTop(child) + getDecoratedBottom(child)) / 2f;
            float fraction = size == 0 ? 0 : (childCentre - centre) / size;
            itemTransformer.transformItem(this, child, Math.max(-1f, Math.min(1f, fraction)));
        }
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return getOrientation() == VERTICAL
                ? new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                : new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(Context c, AttributeSet attrs) {
        return new LayoutParams(c, attrs);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            return new LayoutParams((ViewGroup.MarginLayoutParams) lp);
        }
        return new LayoutParams(lp);
    }

    @Override
    public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
        return lp instanceof LayoutParams;
    }
}
