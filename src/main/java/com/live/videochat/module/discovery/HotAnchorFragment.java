/*
 * Shows the hot anchor list as a two-column grid filtered by the language tab picked in the tab
 * layout, and drives the match button and its one-time guide. A tab pick in onAnchorSelected
 * updates languagePage and root and is pushed into a MainThreadObservable stream that is sampled
 * every 500 ms before it reaches the reload path. Reloads go through recyclerView.onRefresh;
 * loadAnchors(boolean) requests pages of 20, keeping pageKey and nextPageIndex between responses
 * and keeping only the newest request in requestDisposable. A local refresh broadcast reloads the
 * list, and so does onResume once 10 s have passed since lastRefreshTime.
 */
package com.live.videochat.module.discovery;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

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

import app.callbacks.CallbackDispatcher;
import app.callbacks.MultiHandler;

import app.ui.web.WebBindingFragment;

import app.config.AppConfig;

import app.databinding.DiscoveryBinding;

import app.dialog.ActionClickListener;

import app.account.SessionManager;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import disposal.DisposeHelper;

import app.callback2.EmptyAction;
import schedulers.SchedulerHolder;

import mainthread.SchedulerProvider;


import io.reactivex.disposables.Disposable;
import com.trello.rxlifecycle2.LifecycleTransformer;

import app.hometab.HomeTabManager;

import app.ui.typeface.FontConfig;

import app.discovery.callback.DiscoverySource;

import app.discovery.model.HotAnchorList;
import app.discovery.model.LanguageItem;
import app.home.tabconfig.HomeTabConfig;

public class HotAnchorFragment extends WebBindingFragment<DiscoveryBinding> implements HomeTabLayout.HomeTabListener, DiscoverySource, MainThreadObservable.Host {
    public static final int DEFAULT_POSITION = 0;

    public BroadcastReceiver refreshReceiver;
    public String tabKey;
    public String root;

    public Disposable requestDisposable;

    @Override
    public final String getSource() {
        return tabKey;
    }

    @Override
    public final void onDestroyView() {
        // The scroll listener is removed only when the inner RecyclerView exists, as it is only
        // added under the same check.
        if (binding != null && binding.recyclerView.getRecyclerView() != null) {
            binding.recyclerView.getRecyclerView().removeOnScrollListener(scrollListener);
        }
        // Any exception from unregistering is swallowed, so teardown still reaches
        // super.onDestroyView.
        try {
            if (getActivity() != null) {
                LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(refreshReceiver);
            }
        } catch (Exception e) {
        }
        super.onDestroyView();
        // The pending page request and the sampled tab stream are cancelled after the view is
        // gone, so neither can call back into the released binding.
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
        // abs keeps a backward clock change from blocking reloads. E.g. lastRefreshTime 1,000 ms:
        // a resume at 9,000 ms (gap 8,000) does nothing, one at 11,500 ms (gap 10,500) reloads and
        // stores 11,500.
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
        // Tab changes are sampled every 500 ms (the period of the twin app.match.ui.HotAnchorFragment).
        Observable<LanguageItem> source = new MainThreadObservable(this).compose(bindToDestroy());
        TimeUnit unit = TimeUnit.MILLISECONDS;
        Scheduler scheduler = SchedulerHolder.BACKGROUND;
        Objects.requireNonNull(unit, "unit is null");
        Objects.requireNonNull(scheduler, "scheduler is null");
        // sample forwards only the latest tab seen in each 500 ms window, so quick taps on tabs A
        // then B within one window produce a single reload, for B.
        refreshDisposable = source.sample(500L, unit, scheduler).subscribeOn(SchedulerProvider.mainThread()).
                observeOn(SchedulerProvider.mainThread())
                .subscribe(new com.live.videochat.module.api.CallbackDispatcher(this, 17),
                        MultiHandler.KIND_11,
                        EmptyAction.EMPTY);

        binding.matchButton.setOnClickListener(new ActionClickListener(this, 9));

        tabKey = "hot";
        root = "hot";
        // The tab config is loaded on demand, because initData below reads currentTabs.
        if (HomeTabConfig.currentTabs == null) {
            HomeTabConfig.loadConfig();
        }
        binding.tabLayout.setHomeTabInterface(this);
        // The tabs are laid out two rows by four columns.
        FontConfig tabStyle = new FontConfig();
        tabStyle.rowCount = 2;
        tabStyle.columnCount = 4;
        binding.tabLayout.initData(HomeTabConfig.currentTabs, tabStyle);

        binding.recyclerView.setSpanCount(2);
        binding.recyclerView.setEmptyImage(0);

        binding.emptyView.setListener(new ClickHandler(this, 7));

        binding.recyclerView.initWithFooter(new CallbackDispatcher(this, 12),
                new TaskDispatcher(this, 13),
                new LoadingAdapterFactory(),
                new ItemViewHolderFactory(this));

        // The scroll listener hides the guide and the match button while scrolling; it is attached
        // only when the inner RecyclerView exists.
        if (binding.recyclerView.getRecyclerView() != null) {
            binding.recyclerView.getRecyclerView().addOnScrollListener(scrollListener);
        }

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.live.videochat.india.ACTION_REFRESH_DISCOVERY");
        // Unregistered in onDestroyView against the same activity.
        // As DiscoveryFragment$4 does for the twin app.match.ui.HotAnchorFragment.
        refreshReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(android.content.Context context, android.content.Intent intent) {
                if (android.text.TextUtils.equals(intent.getAction(), "com.live.videochat.india.ACTION_REFRESH_DISCOVERY")) {
                    loadAnchors();
                }
            }
        };
        if (getActivity() != null) {
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(refreshReceiver, filter);
        }

        SessionManager.getInstance().isMatchEnabled();
        // The match button, the free-match-count request and the guide are set up only when
        // matching is enabled.
        if (SessionManager.getInstance().isMatchEnabled()) {
            binding.matchButton.setVisibility(View.VISIBLE);

            SessionManager sessionManager = SessionManager.getInstance();
            LifecycleTransformer requestOwner = bindToDestroy();
            MatchCountCallback matchCountCallback = new MatchCountCallback(this);
            ApiProvider.requestFreeMatchCount(requestOwner,
                    new app.account.MatchCountCallback(sessionManager, matchCountCallback));
            // The flag is saved before the guide is shown, so the guide appears at most once per
            // stored config, even if it is never hidden.
            if (!AppConfig.getInstance().getBooleanOrDefault("has_show_match_guide")) {
                AppConfig.getInstance().saveBoolean("has_show_match_guide", true);
                binding.bottomBar.setVisibility(View.VISIBLE);
                // Moves the bottom bar 4 dp down and back every 300 ms, repeating forever until
                // hideMatchGuide clears the animation.
                TranslateAnimation translateAnimation = new TranslateAnimation(
                        0, 0, 0, (float) DeviceUtils.dpToPx(App.instance, 4));
                translateAnimation.setDuration(300);
                translateAnimation.setRepeatMode(Animation.REVERSE);
                translateAnimation.setRepeatCount(Animation.INFINITE);
                binding.bottomBar.startAnimation(translateAnimation);
            }
        }
    }

    @Override
    public final void dispatchVisibility(boolean visible) {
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
    public final void loadAnchors() {
        // Goes through the list's own refresh so its refresh handler, not this method, starts the
        // request.
        if (binding != null && binding.recyclerView != null) {
            binding.recyclerView.onRefresh();
        }
    }

    /**
     * Called (api CallbackDispatcher kind 17) after a sampled tab change: reloads the list, as
     * the twin app.match.ui.HotAnchorFragment does in onRefreshed.
     */
    public final void updateEmptyView() {
        loadAnchors();
    }
    /**
     * True only when the adapter exists and its item list is non-null and non-empty; loadAnchors
     * uses this to decide whether to keep rows or show a status.
     */
    public final boolean hasData() {
        List list = null;
        if (binding != null && binding.recyclerView.getAdapter() != null) {
            list = binding.recyclerView.getAdapter().items;
        }
        return list == null || list.isEmpty() ? false : true;
    }

    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            hideMatchGuide();
            binding.matchButton.setHide(newState != RecyclerView.SCROLL_STATE_IDLE);
        }
    };

    /**
     * Fades the guide out over 300 ms and sets it to GONE only when the fade ends; nothing happens
     * if it is not visible.
     */
    public final void hideMatchGuide() {
        if (binding.bottomBar.getVisibility() == View.VISIBLE) {
            binding.bottomBar.clearAnimation();
            binding.bottomBar.animate()
                    .alpha(0f)
                    .setDuration(300)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            binding.bottomBar.setVisibility(View.GONE);
                        }
                    });
        }
    }

    @Override
    public final String getRoot() {
        return root;
    }

    /**
     * The title of the selected tab; it is sent as the language filter of the next page request.
     */
    public String languagePage;
    /**
     * Server cursor from the last accepted response, sent back with the next request; volatile
     * because the callback writes it.
     */
    public volatile String pageKey = null;
    /**
     * Page the next request asks for; -1 marks that the last accepted response had no anchors,
     * which turns load-more off.
     */
    public volatile int nextPageIndex = 0;
    public Observer<? super LanguageItem> emitter;
    public Disposable refreshDisposable;

    public final void onAnchorSelected(LanguageItem tabItem) {
        if (binding == null) {
            return;
        }
        // languagePage and root change even when the stream is disposed, so a later load still
        // uses the new tab; e.g. tab "Hindi" gives root "hot_Hindi".
        languagePage = tabItem.title;
        root = "hot_" + tabItem.title;
        if (refreshDisposable != null && !refreshDisposable.isDisposed() && emitter != null) {
            emitter.onNext(tabItem);
        }
    }

    public final void loadAnchors(final boolean isLoadMore) {
        // Offline, load-more is switched off and the list is cleared with status 0 instead of
        // requesting.
        if (!DeviceUtils.isNetworkAvailable(App.instance)) {
            binding.recyclerView.setLoadMoreEnabled(false);
            showStatus(0);
            return;
        }
        // The previous request is disposed so only the newest response can change the list.
        if (requestDisposable != null) {
            requestDisposable.dispose();
        }
        // Captured for the callback, since nextPageIndex is changed by the response itself.
        final int pageIndex = nextPageIndex;
        // A request counts as the first page when nothing is shown yet or it asks for page 0; such
        // results replace the list rather than append.
        final boolean isFirstPage = !hasData() || pageIndex == 0;
        ApiCallback cb = new ApiCallback() {
            @Override
            public final void onSuccess(Object hotAnchorList) {
                HotAnchorList anchorList = (HotAnchorList) hotAnchorList;
                VCProto.AnchorListHotResponse rep = anchorList.response;
                // A null response or status -1 goes to the else branch, which keeps existing rows
                // on a later page and otherwise shows status 1.
                if (rep != null && rep.status != -1) {
                    pageKey = rep.pageKey;
                    // A response with no anchors sets nextPageIndex to -1, ending paging.
                    if (rep.anchorInfo != null && rep.anchorInfo.length > 0) {
                        nextPageIndex = rep.nextPageIndex;
                    } else {
                        nextPageIndex = -1;
                    }
                    binding.emptyView.setVisibility(View.GONE);
                    // An empty result on page 0 shows the empty state. On a later page with more
                    // pages left the next page is fetched at once; e.g. an empty page 3 that
                    // reports next page 4 triggers a request for 4 without touching the list.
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
                    // Load-more stays on only while another page exists.
                    binding.recyclerView.setLoadMoreEnabled(nextPageIndex != -1);
                    // Appends only for a later page requested without the load-more flag, such as
                    // the chained fetch above; a first page or a load-more request replaces the
                    // list.
                    if (!isFirstPage && !isLoadMore) {
                        binding.recyclerView.addData((List) anchorList.anchors);
                        binding.recyclerView.stopRefreshing();
                    } else {
                        binding.recyclerView.setData((List) anchorList.anchors);
                    }
                    binding.recyclerView.stopLoadingMore();
                    // Recorded on success so onResume waits another 10 s before reloading.
                    lastRefreshTime = System.currentTimeMillis();
                } else {
                    if (pageIndex == 0) {
                        showStatus(1);
                    } else {
                        if (hasData()) {
                            binding.recyclerView.stopRefreshing();
                            binding.recyclerView.stopLoadingMore();
                        } else {
                            showStatus(1);
                        }
                    }
                }
            }

            @Override
            public final void onFail(String msg) {
                // A failed later page keeps the rows already shown; a failed first page, or one
                // with nothing shown, clears the list with status 2.
                if (pageIndex != 0 && hasData()) {
                    binding.recyclerView.stopRefreshing();
                    binding.recyclerView.stopLoadingMore();
                } else {
                    showStatus(2);
                }
            }
        };
        // The request carries the tab filter, the server cursor, the page index and a page size of
        // 20.
        requestDisposable = ApiHelper.requestAnchorListHot(bindToDestroy(), languagePage,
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

    public long lastRefreshTime = System.currentTimeMillis();

    /**
     * Callers pass 0 when offline, 1 for an empty or rejected response and 2 for a failed request.
     * The spinners stop, the status animates only while the page is resumed and visible, and the
     * list is emptied so the status view is not hidden behind old rows.
     */
    public final void showStatus(int status) {
        binding.recyclerView.stopRefreshing();
        binding.recyclerView.stopLoadingMore();
        binding.emptyView.showStatus(status, false, isResumed() && getUserVisibleHint(), false);
        binding.recyclerView.setData(new ArrayList<>());
    }
}
