package com.live.videochat.module.discovery;

import broadcast.LocalBroadcastManager;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.recyclerview.widget.RecyclerView;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.api.ApiHelper;
import com.live.videochat.module.api.ApiProvider;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.billing.ui.intent.ClickHandler;
import com.live.videochat.module.discovery.tab.HomeTabLayout;
import com.live.videochat.utility.DeviceUtils;
import com.live.videochat.utility.UIHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.dispatch.TaskDispatcher;

import handlers.CallbackDispatcher;
import app.callbacks.MultiHandler;

import app.ui.web.WebBindingFragment;

import app.config.AppConfig;

import app.databinding.DiscoveryBinding;

import app.dialog.ActionClickListener;

import account.FreeMatchCountCallback;
import app.account.SessionManager;

import reactive.ApiCall;
import reactive.Emitter;
import io.reactivex.Scheduler;
import disposal.DisposeHelper;
import operators.Subscriber;
import operators.TimedObservable;

import app.callback2.EmptyAction;
import schedulers.SchedulerHolder;

import mainthread.SchedulerProvider;

import observers.CallbackObserver;

import io.reactivex.disposables.Disposable;
import request.RequestOwner;

import app.hometab.HomeTabManager;

import tabstyle.TabStyle;

import tracking.PageSource;

import app.viewmodel.HotAnchorList;
import app.home.tabconfig.TabItem;

/**
 * Hot anchor list page. Pages are fetched with a key and index returned by the previous response,
 * and a match button with a one-time guide is shown when matching is enabled.
 */
public class HotAnchorFragment extends WebBindingFragment<DiscoveryBinding> implements HomeTabLayout.HomeTabInterface, PageSource, MainThreadObservable.Host {
    public static final int DEFAULT_POSITION = 0;

    public BroadcastReceiver refreshReceiver;
    public String tabKey;
    public String root;

    public Disposable requestDisposable;

    @Override
    public final String getTabKey() {
        return tabKey;
    }

    @Override
    public final void onDestroyView() {
        if (binding != null && binding.emptyView.getRecyclerView() != null) {
            binding.emptyView.getRecyclerView().removeOnScrollListener(scrollListener);
        }
        // Any exception from unregistering is ignored, so teardown still reaches
        // super.onDestroyView().
        try {
            if (getActivity() != null) {
                LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(refreshReceiver);
            }
        } catch (Exception e) {
        }
        super.onDestroyView();
        // Stops the page request started by loadAnchors(boolean).
        if (requestDisposable != null) {
            requestDisposable.dispose();
        }
        if (refreshDisposable != null) {
            DisposeHelper.dispose(refreshDisposable);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        long currentTimeMillis = System.currentTimeMillis();
        // Reloads at most once per 10 seconds. With the last refresh at 0 ms, a resume at 9,999 ms
        // does nothing and one at 10,000 ms reloads. Math.abs makes a clock set backwards count as
        // elapsed time too.
        if (Math.abs(currentTimeMillis - lastRefreshTime) >= 10 * 1000)  {
            loadAnchors();
            lastRefreshTime = currentTimeMillis;
        }
    }

    @Override
    public final void onLayoutReady() {
        UIHelper.fixStatusBar2(binding.rootLayout);
        int statusBarHeight = UIHelper.getStatusBarHeight(App.instance);
        binding.contentLayout.setPadding(0, statusBarHeight, 0, 0);

        // The refresh stream is kept in refreshDisposable. onAnchorSelected only pushes to the
        // emitter while this stream is not disposed.
        MainThreadObservable mainThreadObservable = new MainThreadObservable(this);
        ApiCall apiCall = mainThreadObservable.create(getRequestParams());
        Subscriber source = new Subscriber<>(apiCall);
        TimeUnit unit = TimeUnit.MILLISECONDS;
        Scheduler scheduler = SchedulerHolder.BACKGROUND;
        Objects.requireNonNull(unit, "unit is null");
        Objects.requireNonNull(scheduler, "scheduler is null");
        TimedObservable timed = new TimedObservable<>(source, scheduler);
        refreshDisposable = (CallbackObserver) new Subscriber<>(timed).subscribeOn(SchedulerProvider.mainThread()).
                observeOn(SchedulerProvider.mainThread())
                .subscribe(new com.live.videochat.module.api.ApiConsumer(this, 17),
                        MultiHandler.ON_ERROR,
                        EmptyAction.EMPTY);

        binding.matchButton.setOnClickListener(new ActionClickListener(this, 9));

        // Base tab key and root. onAnchorSelected changes root to "hot_" plus the selected tab id.
        tabKey = "hot";
        root = "hot";
        // Tabs are loaded on first use, because initData below reads them.
        if (HomeTabManager.tabs == null) {
            HomeTabManager.load();
        }
        binding.contentLayout.setHomeTabInterface(this);
        TabStyle tabStyle = new TabStyle();
        tabStyle.mode = 2;
        tabStyle.spacing = 4;
        binding.contentLayout.initData(HomeTabManager.tabs, tabStyle);

        binding.emptyView.setSpanCount(2);
        binding.emptyView.setEmptyImage(0);

        binding.spacer.setListener(new ClickHandler(this, 7));

        binding.emptyView.initWithFooter(new CallbackDispatcher(this, 12),
                new TaskDispatcher(this, 13),
                new LoadingAdapterFactory(),
                new ItemViewHolderFactory(this));

        if (binding.emptyView.getRecyclerView() != null) {
            binding.emptyView.getRecyclerView().addOnScrollListener(scrollListener);
        }

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.live.videochat.india.ACTION_REFRESH_DISCOVERY");
        // Unregistered in onDestroyView against the same activity.
        refreshReceiver = new DiscoveryFragment$4(this);
        if (getActivity() != null) {
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(refreshReceiver, filter);
        }

        SessionManager.getInstance().isMatchEnabled();
        if (SessionManager.getInstance().isMatchEnabled()) {
            binding.matchButton.setVisibility(View.VISIBLE);

            SessionManager sessionManager = SessionManager.getInstance();
            RequestOwner requestOwner = getRequestParams();
            MatchCountCallback matchCountCallback = new MatchCountCallback(this);
            ApiProvider.requestFreeMatchCount(requestOwner,
                    new FreeMatchCountCallback(sessionManager, matchCountCallback));
            // The flag is written before the guide is shown, so the guide appears at most once
            // while the flag stays stored.
            if (!AppConfig.getInstance().getBooleanOrDefault("has_show_match_guide")) {
                AppConfig.getInstance().saveBoolean("has_show_match_guide", true);
                binding.matchGuide.setVisibility(View.VISIBLE);
                // Bobs 4 dp down and back, 300 ms each way. It repeats until hideMatchGuide clears
                // it.
                TranslateAnimation translateAnimation = new TranslateAnimation(
                        0, 0, 0, DeviceUtils.dpToPx(App.instance, 4.0F));
                translateAnimation.setDuration(300);
                translateAnimation.setRepeatMode(Animation.REVERSE);
                translateAnimation.setRepeatCount(Animation.INFINITE);
                binding.matchGuide.startAnimation(translateAnimation);
            }
        }
    }

    @Override
    public final void dispatchVisibility(boolean visible) {
        // The match button animates only while the page is visible.
        super.dispatchVisibility(visible);
        if (binding != null) {
            if (visible) {
                binding.matchButton.startAnim();
            } else {
                binding.matchButton.stopAnim();
            }
        }
    }

    // 加载主播数据
    @Override
    public final void loadAnchors() {
        if (binding != null && binding.emptyView != null) {
            binding.emptyView.onRefresh();
        }
    }
    /**
     * True only when the adapter exists and holds at least one item.
     */
    public final boolean hasData() {
        List list = null;
        if (binding != null && binding.emptyView.getAdapter() != null) {
            list = binding.emptyView.getAdapter().items;
        }
        return list == null || list.isEmpty() ? false : true;
    }

    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Any scroll state change hides the guide. The match button stays hidden while
            // scrolling and returns when idle.
            hideMatchGuide();
            binding.matchButton.setHide(newState != RecyclerView.SCROLL_STATE_IDLE);
        }
    };

    public final void hideMatchGuide() {
        // Fades out over 300 ms, then removes the guide from layout. Does nothing if it is already
        // hidden.
        if (binding.matchGuide.getVisibility() == View.VISIBLE) {
            binding.matchGuide.clearAnimation();
            binding.matchGuide.animate()
                    .alpha(0f)
                    .setDuration(300)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            binding.matchGuide.setVisibility(View.GONE);
                        }
                    });
        }
    }

    @Override
    public final String getRoot() {
        return root;
    }

    public String selectedAnchorId;
    public volatile String pageKey = null;
    public volatile int nextPageIndex = 0;
    public Emitter<? super TabItem> emitter;
    public CallbackObserver refreshDisposable;

    /**
     * Ignored before the view exists.
     */
    public final void onAnchorSelected(TabItem tabItem) {
        if (binding == null) {
            return;
        }
        selectedAnchorId = tabItem.id;
        root = "hot_" + tabItem.id;
        if (refreshDisposable != null && !refreshDisposable.isDisposed() && emitter != null) {
            emitter.onNext(tabItem);
        }
    }

    /**
     * Offline, load-more is turned off and status 0 is shown without a request. Otherwise any
     * earlier request is disposed first.
     */
    public final void loadAnchors(final boolean isLoadMore) {
        if (!DeviceUtils.isNetworkAvailable(App.instance)) {
            binding.emptyView.setLoadMoreEnabled(false);
            showStatus(0);
            return;
        }
        if (requestDisposable != null) {
            requestDisposable.dispose();
        }
        // Snapshot, so the callback judges the page it asked for even if nextPageIndex changes
        // meanwhile.
        final int pageIndex = nextPageIndex;
        // Treated as a first page when the list is empty or the index is 0.
        final boolean isFirstPage = !hasData() || pageIndex == 0;
        ApiCallback cb = new ApiCallback() {
            @Override
            public final void onSuccess(Object hotAnchorList) {
                HotAnchorList anchorList = (HotAnchorList) hotAnchorList;
                VCProto.AnchorListHotResponse rep = anchorList.response;
                // A null response or status -1 goes to the failure branch below.
                if (rep != null && rep.status != -1) {
                    pageKey = rep.pageKey;
                    // No anchors returned means no further pages. -1 turns load-more off below.
                    if (rep.anchorInfo != null && rep.anchorInfo.length > 0) {
                        nextPageIndex = rep.nextPageIndex;
                    } else {
                        nextPageIndex = -1;
                    }
                    binding.spacer.setVisibility(View.GONE);
                    // For an empty page: at index 0, show the empty status. If more pages exist,
                    // fetch the next one at once. If it was the first page, show empty. Otherwise
                    // fall through with no items.
                    if (anchorList.empty) {
                        if (pageIndex == 0) {
                            showStatus(1);
                            return;
                        }
                        if (nextPageIndex != -1) {
                            loadAnchors(false);
                            return;
                        }
                        if (isFirstPage) {
                            showStatus(1);
                            return;
                        }
                    }
                    binding.emptyView.setLoadMoreEnabled(nextPageIndex != -1);
                    // Appends only when the page is not first and isLoadMore is false. Every other
                    // case replaces the list.
                    if (!isFirstPage && !isLoadMore) {
                        binding.emptyView.addData(anchorList.items);
                        binding.emptyView.stopRefreshing();
                    } else {
                        binding.emptyView.setData(anchorList.items);
                    }
                    binding.emptyView.stopLoadingMore();
                    lastRefreshTime = System.currentTimeMillis();
                } else {
                    // On a failed page after the first, existing items stay and only the spinners
                    // stop.
                    if (pageIndex == 0) {
                        showStatus(1);
                    } else {
                        if (hasData()) {
                            binding.emptyView.stopRefreshing();
                            binding.emptyView.stopLoadingMore();
                        } else {
                            showStatus(1);
                        }
                    }
                }
            }

            @Override
            public final void onFail(String msg) {
                showStatus(2);
            }
        };
        // Pages of 20, keyed by the previous response's pageKey.
        requestDisposable = ApiHelper.requestAnchorListHot(getRequestParams(), selectedAnchorId,
                pageKey, pageIndex,
                20, cb);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_new_anchor_list;
    }

    @Override
    public final void setUserVisibleHint(boolean visibleToUser) {
        super.setUserVisibleHint(visibleToUser);

    }

    /**
     * Set at construction, so a resume within 10 seconds of creation does not reload.
     */
    public long lastRefreshTime = System.currentTimeMillis();

    /**
     * Stops both spinners and clears the list. The status feedback is active only while the page
     * is resumed and visible.
     */
    public final void showStatus(int status) {
        binding.emptyView.stopRefreshing();
        binding.emptyView.stopLoadingMore();
        binding.spacer.showStatus(status, false, isResumed() && getUserVisibleHint(), false);
        binding.emptyView.setData(new ArrayList<>());
    }
}
