/*
 * A FrameLayout that wraps a grid RecyclerView in a SwipeRefreshLayout, adds an empty-state view,
 * and runs pull-to-refresh and scroll-to-bottom paging through a FooterAdapter. Call one of the
 * init overloads before setData, addData, addHeader or notifyPosition, because those use the
 * adapter that init creates, and init starts the first refresh itself. Refresh and load-more block
 * each other: onLoadMore turns off the swipe gesture and marks the footer as loading, and
 * onRefresh returns early while the footer is loading. stopRefreshing and stopLoadingMore, called
 * from setData and addData, release those locks. The footer's OneLoadingLayout is picked up
 * through the FooterListener callbacks.
 */
package com.live.videochat.ui.widgets.onerecycler;

import ui.recycler.footer.FooterListener;
import ui.recycler.footer.ViewTypeFactory;
import ui.recycler.footer.FooterPlaceholderHolder;
import ui.recycler.footer.BaseViewHolder;
import ui.recycler.footer.FooterAdapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.live.videochat.india.R;
import com.live.videochat.ui.widgets.GridLayoutManagerWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OneRecyclerViewFixed<S extends BaseViewHolder<T>, T> extends FrameLayout implements SwipeRefreshLayout.OnRefreshListener, FooterListener<BaseViewHolder> {
    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView recyclerView;
    public GridLayoutManager layoutManager;

    public View emptyView;

    public FooterAdapter<S, T> adapter;

    public boolean enableSwipeRefresh;
    public boolean enableLoadMore;

    public SwipeRefreshLayout.OnRefreshListener onRefreshListener;
    public OneLoadingLayout.OnLoadMoreListener onLoadMoreListener;
    /**
     * Null until the adapter reports a footer whose view is a OneLoadingLayout; while it is null,
     * the loading checks treat the list as not loading.
     */
    public OneLoadingLayout oneLoadingLayout;
    /**
     * Consulted only for positions with a non-negative view type; other rows always take the full
     * width.
     */
    public GridLayoutManager.SpanSizeLookup customSpanSizeLookup;

    public OneRecyclerViewFixed(@NonNull Context context) {
        this(context, null);
    }

    public OneRecyclerViewFixed(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OneRecyclerViewFixed(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // layout
        inflate(context, R.layout.layout_one_recycler, this);
        swipeRefreshLayout = findViewById(R.id.srl_wrapper);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView = findViewById(R.id.rv_wrapper);


        // Starts with one span, so the grid acts as a single column until setSpanCount changes it.
        layoutManager = new GridLayoutManagerWrapper(context, 1);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // A negative view type gets the whole row. For example, with span count 3 such a
                // row gets 3, while an item gets 1 unless customSpanSizeLookup says otherwise.
                boolean customItem = adapter.getItemViewType(position) >= 0;
                return customItem ?
                        (customSpanSizeLookup != null ? customSpanSizeLookup.getSpanSize(position) : 1) :
                        layoutManager.getSpanCount();
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Updated on every scroll step, so it holds the last visible position when scrolling
            // settles.
            int lastVisibleItem;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // remember the last visible position for the load-more check
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (!enableLoadMore) return;
                // Skips the trigger while a page or a refresh is already in progress, so only one
                // request runs at a time.
                if ((oneLoadingLayout == null || !oneLoadingLayout.isLoading()) && !swipeRefreshLayout.isRefreshing()) {
                    // Fires only when scrolling stops with the final adapter row visible. For
                    // example, if getItemCount() is 21, the last visible position must be 20.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem == recyclerView.getAdapter().getItemCount() - 1) {
                        onLoadMore();
                    }
                }
            }
        });


        emptyView = findViewById(R.id.view_empty);
        emptyView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the empty view works as a retry; it is ignored while a refresh is
                // already running.
                if (!swipeRefreshLayout.isRefreshing()) {
                    emptyView.setVisibility(GONE);
                    OneRecyclerViewFixed.this.onRefresh();
                }
            }
        });
    }

    /**
     * Does nothing if the empty layout has no tv_empty view; setEmptyImage behaves the same way
     * with iv_empty.
     */
    public void setEmptyText(int resId) {
        TextView tv_empty = emptyView.findViewById(R.id.tv_empty);
        if (tv_empty != null) {
            tv_empty.setText(resId);
        }
    }

    public void setEmptyImage(int resId) {
        ImageView iv_empty = emptyView.findViewById(R.id.iv_empty);
        if (iv_empty != null) {
            iv_empty.setImageResource(resId);
        }
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public FooterAdapter<S, T> getAdapter() {
        return adapter;
    }

    public void init(ViewTypeFactory<S>... viewTypeFactories) {
        init(null, null, null, viewTypeFactories);
    }

    public void init(SwipeRefreshLayout.OnRefreshListener onRefreshListener, ViewTypeFactory<S>... viewTypeFactories) {
        init(onRefreshListener, null, null, viewTypeFactories);
    }

    /**
     * viewTypeFactory is handed to the adapter, together with this object as footer listener, only
     * when a load-more listener is given; otherwise both are passed as null.
     */
    public void init(SwipeRefreshLayout.OnRefreshListener onRefreshListener, OneLoadingLayout.OnLoadMoreListener onLoadMoreListener, ViewTypeFactory<S> viewTypeFactory, ViewTypeFactory<S>... viewTypeFactories) {
        if (onRefreshListener != null) {
            enableSwipeRefresh = true;
            this.onRefreshListener = onRefreshListener;
        } else {
            enableSwipeRefresh = false;
            // Without a refresh listener the pull gesture stays disabled, and stopLoadingMore will
            // not re-enable it.
            swipeRefreshLayout.setEnabled(false);
        }
        // Copies the varargs into an ArrayList because Arrays.asList returns a fixed-size list.
        List<ViewTypeFactory<S>> viewTypeFactoryList = new ArrayList<>(Arrays.asList(viewTypeFactories));
        if (onLoadMoreListener != null) {
            enableLoadMore = true;
            this.onLoadMoreListener = onLoadMoreListener;
            adapter = new FooterAdapter<>(viewTypeFactoryList, viewTypeFactory, this);
        } else {
            enableLoadMore = false;
            adapter = new FooterAdapter<>(viewTypeFactoryList, null, null);
        }
        recyclerView.setAdapter(adapter);
        // Triggers the first load; it does nothing if no refresh listener has been set.
        onRefresh();
    }


    /**
     * Runs the same steps as the four-argument init.
     */
    public void initWithFooter(SwipeRefreshLayout.OnRefreshListener onRefreshListener, OneLoadingLayout.OnLoadMoreListener onLoadMoreListener, ViewTypeFactory<S> viewTypeFactory, ViewTypeFactory<S>... viewTypeFactories) {
        if (onRefreshListener != null) {
            enableSwipeRefresh = true;
            this.onRefreshListener = onRefreshListener;
        } else {
            enableSwipeRefresh = false;
            swipeRefreshLayout.setEnabled(false);
        }
        List<ViewTypeFactory<S>> viewTypeFactoryList = new ArrayList<>(Arrays.asList(viewTypeFactories));
        if (onLoadMoreListener != null) {
            enableLoadMore = true;
            this.onLoadMoreListener = onLoadMoreListener;
            adapter = new FooterAdapter<>(viewTypeFactoryList, viewTypeFactory, this);
        } else {
            enableLoadMore = false;
            adapter = new FooterAdapter<>(viewTypeFactoryList, null, null);
        }
        recyclerView.setAdapter(adapter);
        onRefresh();
    }

    public void setCustomSpanSizeLookup(GridLayoutManager.SpanSizeLookup customSpanSizeLookup) {
        this.customSpanSizeLookup = customSpanSizeLookup;
    }

    public void setSpanCount(int spanCount) {
        layoutManager.setSpanCount(spanCount);
    }

    /**
     * Only gates the scroll trigger; a direct call to onLoadMore still runs.
     */
    public void setLoadMoreEnabled(boolean enableLoadMore) {
        this.enableLoadMore = enableLoadMore;
    }

    /**
     * Stores the list itself rather than a copy. Because addData later calls addAll on it, pass a
     * mutable list if paging will follow.
     */
    public void setData(List<Object> items) {
        adapter.items = items;
        adapter.notifyDataSetChanged();
        // A null or empty list shows the empty view; a non-empty one hides it and scrolls back to
        // the top.
        if (items == null || items.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
            recyclerView.scrollToPosition(0);
        }
        // Always ends the refresh spinner, so callers do not need a separate stop call.
        stopRefreshing();
    }

    public void addData(List<Object> items) {
        if (items != null && !items.isEmpty()) {
            // Inserts after the current items. With 10 items and a page of 5, the range reported
            // starts at 10 with count 5.
            int start = adapter.items.size();
            adapter.items.addAll(items);
            adapter.notifyItemRangeInserted(start, items.size());
        }
        // Runs even for a null or empty page, so the footer spinner and swipe lock are always
        // released.
        stopLoadingMore();
    }

    public void notifyPosition(int position) {
        adapter.notifyItemChanged(position);
    }

    public void addHeader(View view) {
        // Makes the header fill the width. The full refresh that follows lets the adapter place
        // the new holder.
        view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        adapter.headers.add(new FooterPlaceholderHolder(adapter, view));
        adapter.notifyDataSetChanged();
    }

    public void stopRefreshing() {
        swipeRefreshLayout.setRefreshing(false);
    }

    public void stopLoadingMore() {
        if (oneLoadingLayout != null) {
            oneLoadingLayout.setLoading(false);
        }
        // Restores the gesture that onLoadMore turned off, but only if a refresh listener was
        // configured.
        if (enableSwipeRefresh) {
            swipeRefreshLayout.setEnabled(true);
        }
    }

    @Override
    public void onRefresh() {
        if (onRefreshListener == null) return;
        // Refuses to refresh while a page is loading, which stops both requests from overlapping.
        if (oneLoadingLayout != null && oneLoadingLayout.isLoading()) return;
        swipeRefreshLayout.setRefreshing(true);
        onRefreshListener.onRefresh();
    }

    public void onLoadMore() {
        if (onLoadMoreListener == null) return;
        // Turns off pull-to-refresh for the duration of the page load; stopLoadingMore turns it
        // back on.
        if (enableSwipeRefresh) {
            swipeRefreshLayout.setEnabled(false);
        }
        if (oneLoadingLayout != null) {
            oneLoadingLayout.setLoading(true);
        }
        onLoadMoreListener.onLoadMore();
    }

    @Override
    public void onCreateFooter(@NonNull BaseViewHolder footerViewHolder) {
        View footerView = footerViewHolder.itemView;
        // Keeps a handle on the footer so the scroll and refresh checks can read and set its
        // loading state.
        if (footerView instanceof OneLoadingLayout) oneLoadingLayout = (OneLoadingLayout) footerView;
    }

    @Override
    public void onFooterUpdate(@NonNull BaseViewHolder footerViewHolder) {
        View footerView = footerViewHolder.itemView;
        // Re-captures the footer on update so the field points to the view currently bound.
        if (footerView instanceof OneLoadingLayout) oneLoadingLayout = (OneLoadingLayout) footerView;
    }
}
