/*
 * Wraps a RecyclerView in a SwipeRefreshLayout to make one list widget with pull-to-refresh,
 * load-more paging and an empty-state view. The constructor wires the views and listeners. init
 * must then be called to pick the features, build the HeaderFooterAdapter and start the first
 * refresh. Callers answer the refresh callback with setData, and the load-more callback with
 * addData or stopLoadingMore. Refresh and load-more exclude each other: pull-to-refresh is
 * disabled while the loading footer shows, and a refresh is skipped while loading, so the footer
 * flag and the refreshing state act as the lock between them.
 */
package com.live.videochat.ui.widgets.onerecycler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.live.videochat.india.R;
import com.live.videochat.ui.widgets.GridLayoutManagerWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.adapter.BaseHolder;
import app.adapter.HeaderFooterAdapter;
import app.adapter.ItemType;
import app.adapter.PlaceholderHolder;

/**
 * 只需记住两个关键词:
 * 刷新: onRefresh
 * 加载: onLoadMore
 */
public class OneRecyclerView<S extends BaseHolder<T>, T> extends FrameLayout implements SwipeRefreshLayout.OnRefreshListener {

    @Nullable
    private SwipeRefreshLayout.OnRefreshListener onRefreshListener;
    @Nullable
    private OneLoadingLayout.OnLoadMoreListener onLoadMoreListener;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private HeaderFooterAdapter<S, T> adapter;
    private GridLayoutManager layoutManager;
    private GridLayoutManager.SpanSizeLookup customSpanSizeLookup;
    private OneLoadingLayout oneLoadingLayout;
    private View emptyView;

    private boolean enableSwipeRefresh;
    private boolean enableLoadMore;

    public OneRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public OneRecyclerView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OneRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.layout_one_recycler, this);

        // SwipeRefreshLayout
        swipeRefreshLayout = findViewById(R.id.srl_wrapper);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        swipeRefreshLayout.setOnRefreshListener(this);

        // LoadingView
        FrameLayout.LayoutParams loadParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The loading footer is built here but handed to the adapter only when init receives a
        // load-more listener.
        oneLoadingLayout = new OneLoadingLayout(getContext());
        oneLoadingLayout.setLayoutParams(loadParams);

        // RecyclerView
        recyclerView = findViewById(R.id.rv_wrapper);
        layoutManager = new GridLayoutManagerWrapper(context, 1);
        // Rows take one span by default, and a custom lookup, if set, decides spans for
        // non-negative view types; negative types always fill the row, so with spanCount 3 a
        // type-0 item takes 1 column and a type of -1 takes all 3.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int itemType = adapter.getItemViewType(position);
                if (itemType >= 0) {
                    if (customSpanSizeLookup != null) {
                        return customSpanSizeLookup.getSpanSize(position);
                    } else {
                        return 1;
                    }
                } else {
                    // 负数类型占满整行
                    return layoutManager.getSpanCount();
                }
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Updated on every scroll step so that, once scrolling settles, onScrollStateChanged
            // can tell whether the last position is on screen.
            int lastVisiblePosition;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Load more fires only when scrolling stops with the last adapter position visible
                // and no load or refresh running; with getItemCount of 21, position 20 must be the
                // last visible one.
                if (enableLoadMore
                        && !oneLoadingLayout.isLoading()
                        && !swipeRefreshLayout.isRefreshing()
                        && newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisiblePosition == recyclerView.getAdapter().getItemCount() - 1) {
                    onLoadMore();
                }
            }
        });

        emptyView = findViewById(R.id.view_empty);
        emptyView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the empty view retries: it is hidden and a refresh starts, unless a
                // refresh is already in progress.
                if (!swipeRefreshLayout.isRefreshing()) {
                    emptyView.setVisibility(GONE);
                    onRefresh();
                }
            }
        });
    }

    /**
     * Plain list with neither refresh nor paging; it still goes through the full init, which
     * creates the adapter.
     */
    public void init(@NonNull ItemType<S>... itemTypes) {
        this.init(null, null, itemTypes);
    }

    public void init(@Nullable SwipeRefreshLayout.OnRefreshListener onRefreshListener,
                     @NonNull ItemType<S>... itemTypes) {
        this.init(onRefreshListener, null, itemTypes);
    }

    public void init(@Nullable SwipeRefreshLayout.OnRefreshListener onRefreshListener,
                     @Nullable OneLoadingLayout.OnLoadMoreListener onLoadMoreListener,
                     @NonNull ItemType<S>... itemTypes) {
        // Without a refresh listener the swipe gesture is turned off, and enableSwipeRefresh stays
        // false so later load-more cycles never turn it back on.
        if (onRefreshListener != null) {
            enableSwipeRefresh = true;
            this.onRefreshListener = onRefreshListener;
        } else {
            enableSwipeRefresh = false;
            swipeRefreshLayout.setEnabled(false);
        }

        List<ItemType<S>> itemList = new ArrayList<>();
        itemList.addAll(Arrays.asList(itemTypes));

        // The loading footer is passed to the adapter only when paging is wanted; otherwise null
        // is passed instead.
        if (onLoadMoreListener != null) {
            enableLoadMore = true;
            this.onLoadMoreListener = onLoadMoreListener;
            adapter = new HeaderFooterAdapter<>(itemList, oneLoadingLayout);
        } else {
            enableLoadMore = false;
            adapter = new HeaderFooterAdapter<>(itemList, null);
        }

        recyclerView.setAdapter(adapter);

        // Starts the first load right away; it does nothing when no refresh listener was given.
        onRefresh();
    }

    public void notifyPosition(int position) {
        adapter.notifyItemChanged(position);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public HeaderFooterAdapter<S, T> getAdapter() {
        return adapter;
    }

    /**
     * Only gates the scroll trigger; calling onLoadMore directly still works while a listener
     * exists.
     */
    public void setLoadMoreEnabled(boolean enabled) {
        enableLoadMore = enabled;
    }

    /**
     * Consulted only for non-negative view types and read on each layout pass, so it can be set
     * after init.
     */
    public void setCustomSpanSizeLookup(GridLayoutManager.SpanSizeLookup customSpanSizeLookup) {
        this.customSpanSizeLookup = customSpanSizeLookup;
    }

    /**
     * 设置 RecyclerView 列数
     *
     * @param spanCount 列数
     */
    public void setSpanCount(int spanCount) {
        layoutManager.setSpanCount(spanCount);
    }

    /**
     * 停止加载
     */
    public void stopLoadingMore() {
        oneLoadingLayout.setLoading(false);
        // Swipe refresh is re-enabled because onLoadMore turned it off; it stays off when init got
        // no refresh listener.
        if (enableSwipeRefresh) swipeRefreshLayout.setEnabled(true);
    }

    /**
     * 空数据显示
     *
     * @param resImg 图标id
     */
    public void setEmptyImage(@DrawableRes int resImg){
        ImageView iv_empty = emptyView.findViewById(R.id.iv_empty);
        if (iv_empty != null){
            iv_empty.setImageResource(resImg);
        }
    }

    /**
     * 空数据显示
     *
     * @param resText 显示文字
     */
    public void setEmptyText(@StringRes int resText){
        TextView tv_empty = emptyView.findViewById(R.id.tv_empty);
        if (tv_empty != null){
            tv_empty.setText(resText);
        }
    }

    /**
     * 更新数据
     */
    public void setData(List<Object> datas) {
        // Replaces the whole list and redraws it; a null or empty list shows the empty view,
        // otherwise the list jumps back to the top. The spinner is always stopped, so this is the
        // normal answer to a refresh callback.
        adapter.items = datas;
        adapter.notifyDataSetChanged();
        if (datas == null || datas.isEmpty()) emptyView.setVisibility(VISIBLE);
        else {
            emptyView.setVisibility(GONE);
            recyclerView.scrollToPosition(0);
        }
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * 追加数据
     */
    public void addData(List<Object> datas) {
        if (datas != null && !datas.isEmpty()) {
            // New items go after the old ones, so the insert notice starts at the old size: 10 old
            // items and 5 new ones notify a range of 5 starting at 10.
            int size = adapter.items.size();
            adapter.items.addAll(datas);
            adapter.notifyItemRangeInserted(size, datas.size());
        }
        // The footer is hidden and swipe refresh re-enabled even when no data came back, which
        // ends the load-more cycle.
        oneLoadingLayout.setLoading(false);
        if (enableSwipeRefresh) swipeRefreshLayout.setEnabled(true);
    }

    /**
     * 停止刷新
     */
    public void stopRefreshing() {
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * 刷新回调由用户实现，加载更多进行中时不刷新
     */
    @Override
    public void onRefresh() {
        // Skipped while load-more is showing, so the two requests never run together; the spinner
        // is set here so refreshes started from init or the empty view show it too.
        if (onRefreshListener != null && !oneLoadingLayout.isLoading()) {
            swipeRefreshLayout.setRefreshing(true);
            onRefreshListener.onRefresh();
        }
    }

    /**
     * 加载回调由用户实现，要执行自己的一些操作：
     * 1. 开启LoadingView，2.关闭下拉刷新控件
     */
    public void onLoadMore() {
        if (onLoadMoreListener != null) {
            // Pull-to-refresh stays blocked until addData or stopLoadingMore clears the footer,
            // and the loading flag set next keeps the scroll trigger from firing again.
            if (enableSwipeRefresh) swipeRefreshLayout.setEnabled(false);
            oneLoadingLayout.setLoading(true);
            onLoadMoreListener.onLoadMore();
        }
    }

    /**
     * 添加一个类似Header的View
     */
    public void addHeader(View headView) {
        // The header gets full-width, content-height params, goes into the adapter's header list,
        // and the whole list is redrawn; init must have run first because the adapter is created
        // there.
        headView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        adapter.headers.add(new PlaceholderHolder(headView));
        adapter.notifyDataSetChanged();
    }
}
