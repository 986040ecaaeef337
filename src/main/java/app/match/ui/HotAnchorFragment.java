/*
 * Shows a paged two-column grid of hot anchors for one language tab, with a match button and a
 * one-time guide above it. Tab picks go through selectTab into the observer that
 * MainThreadObservable stores as emitter, are sampled, and reach onRefreshed, which asks the list
 * to refresh. refreshAnchors, handed to the list in lazyInit, resets paging and calls loadAnchors.
 * loadAnchors requests a page using the shared pageLanguage, pageKey and nextPageIndex, then
 * replaces or appends rows or shows a status. lazyInit must run first: it sets up the
 * subscription, list callbacks, scroll listener and receiver that onDestroyView tears down.
 */
package app.match.ui;

import app.account.SessionManager;
import app.analytics3.EventTracker;
import app.base.ui.SimpleBindingFragment;
import app.config.AppConfig;
import app.databinding2.MatchHomeBinding;
import app.discovery.callback.DiscoverySource;
import app.discovery.model.HotAnchorList;
import app.discovery.model.LanguageItem;
import app.home.tabconfig.HomeTabConfig;
import app.ui.typeface.FontConfig;
import app.util.DeviceUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.observable.ObservableSampleTimed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.view.View;
import android.view.animation.TranslateAnimation;

import androidx.recyclerview.widget.RecyclerView;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.api.ApiHelper;
import com.live.videochat.module.api.ApiProvider;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.discovery.DiscoveryFragment$4;
import com.live.videochat.module.discovery.tab.HomeTabLayout;
import com.live.videochat.module.live.LiveActivity;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.live.videochat.utility.UIHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class HotAnchorFragment extends SimpleBindingFragment<MatchHomeBinding> implements HomeTabLayout.HomeTabListener, DiscoverySource, MainThreadObservable.MainThreadCallback {

    /**
     * Title of the selected language tab, sent with every list request and show event; null until
     * selectTab runs.
     */
    public String pageLanguage;
    public String tabKey;
    /**
     * Returned by getRoot: "hot" after lazyInit, then "hot_" plus the tab title after each
     * selectTab.
     */
    public String tabTag;
    /**
     * Current list request; loadAnchors disposes it before starting another, so only the latest
     * response updates the list.
     */
    public Disposable listDisposable;
    /**
     * Millis of the last successful load or resume-triggered refresh, starting at construction
     * time; onResume compares against it.
     */
    public long lastRefreshTime = System.currentTimeMillis();
    /**
     * Page to request next: 0 means start from the first page and -1 means no pages remain, which
     * turns load-more off.
     */
    public volatile int nextPageIndex = 0;
    /**
     * Paging token from the last accepted response, sent back with the next request;
     * refreshAnchors clears it.
     */
    public volatile String pageKey = null;
    /**
     * Subscription to the sampled tab stream; selectTab emits only while it is live.
     */
    public Disposable refreshDisposable;
    /**
     * Observer stored by MainThreadObservable when the tab stream is subscribed; selectTab pushes
     * tab choices into it.
     */
    public Observer<? super LanguageItem> emitter;
    public BroadcastReceiver refreshReceiver;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_anchor_list;
    }

    @Override
    public String getRoot() {
        return tabTag;
    }

    @Override
    public void onDestroyView() {
        // The scroll listener reads binding, so it is removed before the view goes away.
        if (binding != null && binding.orv.getRecyclerView() != null) {
            binding.orv.getRecyclerView().removeOnScrollListener(scrollListener);
        }
        // Any exception from unregistering is swallowed so teardown still reaches super and the
        // disposals.
        try {
            if (getActivity() != null) {
                LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(refreshReceiver);
            }
        } catch (Exception ignored) {
        }
        super.onDestroyView();
        // Disposing the request and the tab subscription stops callbacks from touching the
        // destroyed views.
        if (listDisposable != null) {
            listDisposable.dispose();
        }
        if (refreshDisposable != null) {
            refreshDisposable.dispose();
        }
    }

    @Override
    public void lazyInit() {
        UIHelper.fixStatusBar2(binding.headView);
        int statusBarHeight = UIHelper.getStatusBarHeight(App.instance);
        // Pads the tab row by the status bar height so it sits below the bar.
        binding.homeTab.setPadding(0, statusBarHeight, 0, 0);
        /** 切换语言标签后每 500ms 取样一次并刷新 */
        Observable<LanguageItem> tabObservable = new MainThreadObservable(this).compose((io.reactivex.ObservableTransformer) lifecycleBinder());
        // sample keeps only the newest tab picked in each 500 ms window, so quick switching gives
        // one refresh, and errors are dropped. subscribeOn keeps the subscribe call on the main
        // thread, which MainThreadObservable requires before it stores the emitter.
        refreshDisposable = tabObservable.sample(500L, TimeUnit.MILLISECONDS, io.reactivex.schedulers.Schedulers.computation())
                .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onRefreshed, e -> {
                });
        /** 开始 继续匹配 */
        binding.btnMatch.setOnClickListener(view -> {
            // Logs the click with source "discover", starts a match call from the same source,
            // then dismisses the guide.
            Map<String, String> params = EventTracker.createParams();
            params.put("source", "discover");
            EventTracker.sendEvent("event_matching_click", params);
            LiveActivity.startMatchCall(getContext(), "discover");
            hideMatchTip();
        });
        tabKey = "hot";
        tabTag = "hot";
        // Loads the tab config only when no tabs are loaded yet.
        if (HomeTabConfig.currentTabs == null) {
            HomeTabConfig.loadConfig();
        }
        binding.homeTab.setHomeTabInterface(this);
        FontConfig fontConfig = new FontConfig();
        fontConfig.rowCount = 2;
        fontConfig.columnCount = 4;
        binding.homeTab.initData(HomeTabConfig.currentTabs, fontConfig);
        binding.orv.setSpanCount(2);
        binding.orv.setEmptyImage(0);
        // The empty view's action triggers a list refresh.
        binding.emptyView.setListener(view -> onExtraHook());
        // The load-more callback fetches only when nextPageIndex is a real page, neither 0 (no
        // page loaded yet) nor -1 (end reached).
        binding.orv.initWithFooter(this::refreshAnchors,
                () -> {
                    if (nextPageIndex != 0 && nextPageIndex != -1)
                        loadAnchors(false);
                },
                new LoadingViewHolderFactory(this),
                new ContentViewHolderFactory(this));
        if (binding.orv.getRecyclerView() != null) {
            binding.orv.getRecyclerView().addOnScrollListener(scrollListener);
        }
        // The receiver for the discovery refresh broadcast is built around this fragment and
        // unregistered in onDestroyView.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.live.videochat.india.ACTION_REFRESH_DISCOVERY");
        refreshReceiver = new DiscoveryFragment$4(this);
        if (getActivity() != null) {
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(refreshReceiver, intentFilter);
        }
        SessionManager.getInstance().isMatchEnabled();
        // The match button, the free match count request and the guide appear only while match is
        // enabled.
        if (SessionManager.getInstance().isMatchEnabled()) {
            binding.btnMatch.setVisibility(View.VISIBLE);
            SessionManager sessionManager = SessionManager.getInstance();
            ApiProvider.requestFreeMatchCount(lifecycleBinder(), new app.account.MatchCountCallback(sessionManager, new MatchCountCallback(this)));
            // The flag is saved before the guide shows, so it appears once; it then bobs 4 dp down
            // and back every 300 ms until hideMatchTip clears it.
            if (!AppConfig.getInstance().getBooleanPref("has_show_match_guide")) {
                AppConfig.getInstance().putBoolean("has_show_match_guide", true);
                binding.llMatchGuide.setVisibility(View.VISIBLE);
                TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, ImageBindingAdapter.dpToPx(App.instance, 4.0f));
                translateAnimation.setDuration(300);
                translateAnimation.setRepeatMode(TranslateAnimation.REVERSE);
                translateAnimation.setRepeatCount(TranslateAnimation.INFINITE);
                binding.llMatchGuide.startAnimation(translateAnimation);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes only after at least 10 s; abs also covers a clock set back. E.g. last 1,000
        // and now 12,500 gives 11,500, so it refreshes; now 9,000 gives 8,000, so it does not.
        long now = System.currentTimeMillis();
        if (Math.abs(now - lastRefreshTime) >= 10000) {
            onExtraHook();
            lastRefreshTime = now;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Stores the language and tag even when nothing is subscribed, so the next request still uses
     * them; the emit needs a live subscription and a stored emitter.
     */
    public void selectTab(LanguageItem item) {
        if (binding == null) {
            return;
        }
        pageLanguage = item.title;
        tabTag = "hot_" + item.title;
        if (refreshDisposable != null && !refreshDisposable.isDisposed() && emitter != null) {
            emitter.onNext(item);
        }
    }

    /**
     * Runs on the main thread per sampled tab: stops both spinners, asks the list to refresh, then
     * logs the show event with the current language.
     */
    public final void onRefreshed(LanguageItem item) {
        binding.orv.stopLoadingMore();
        binding.orv.stopRefreshing();
        onExtraHook();
        Map<String, String> params = EventTracker.createParams();
        params.put("language_page", pageLanguage);
        EventTracker.sendEvent("event_discover_hot_show", params);
    }

    /**
     * Stops both spinners, shows the status in the empty view and empties the list. As called
     * here, 0 follows a missing network, 1 an empty or rejected response, 2 a failed request.
     */
    public void showLoadStatus(int i) {
        binding.orv.stopRefreshing();
        binding.orv.stopLoadingMore();
        binding.emptyView.showStatus(i, false, isResumed() && getUserVisibleHint(), false);
        binding.orv.setData(new ArrayList<>());
    }

    /**
     * True only when the binding and adapter exist and the adapter holds at least one item.
     */
    public final boolean hasData() {
        List adapter = binding != null && binding.orv.getAdapter() != null ? binding.orv.getAdapter().items : null;
        return adapter != null && !adapter.isEmpty();
    }

    /**
     * The match button animates only while the tab is visible.
     */
    @Override
    public void notifyVisibility(boolean isVisible) {
        super.notifyVisibility(isVisible);
        if (binding == null) return;
        if (isVisible) {
            binding.btnMatch.startAnim();
        } else {
            binding.btnMatch.stopAnim();
        }
    }

    public void loadAnchors(boolean refresh) {
        // Without network, load-more is switched off and the no-network status replaces the list.
        if (!DeviceUtils.isNetworkConnected(App.instance)) {
            binding.orv.setLoadMoreEnabled(false);
            showLoadStatus(0);
            return;
        }
        // Cancels any earlier request so its late response cannot overwrite this page.
        if (listDisposable != null) {
            listDisposable.dispose();
        }
        // page and reset are fixed now because nextPageIndex may change before the callback runs.
        // reset is true for the first page or an empty list, so those results replace rows instead
        // of appending.
        int page = nextPageIndex;
        boolean reset = !hasData() || page == 0;
        // Requests 20 anchors per page.
        listDisposable = ApiHelper.requestAnchorListHot(lifecycleBinder(), pageLanguage, pageKey, page, 20, new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                HotAnchorList anchorList = (HotAnchorList) result;
                VCProto.AnchorListHotResponse httpResponseBase = anchorList.response;
                // A missing response or status -1 counts as rejected.
                if (httpResponseBase != null && httpResponseBase.status != -1) {
                    pageKey = httpResponseBase.pageKey;
                    // An empty anchor array marks the end with -1, whatever nextPageIndex the
                    // server sent.
                    if (httpResponseBase.anchorInfo != null && httpResponseBase.anchorInfo.length > 0) {
                        nextPageIndex = httpResponseBase.nextPageIndex;
                    } else {
                        nextPageIndex = -1;
                    }
                    binding.emptyView.setVisibility(View.GONE);
                    // Empty result: page 0 shows no-data; a later page keeps fetching while
                    // nextPageIndex is not -1, e.g. empty page 3 with next 4 goes on to page 4. At
                    // the end it shows no-data only when reset, else falls through to setContent,
                    // which turns load-more off.
                    if (anchorList.empty) {
                        if (page == 0) {
                            showLoadStatus(1);
                            return;
                        } else {
                            if (nextPageIndex != -1) {
                                loadAnchors(false);
                                return;
                            } else if (reset) {
                                showLoadStatus(1);
                                return;
                            }
                        }
                    }
                    setContent(anchorList.anchors, reset, refresh);
                    binding.orv.stopLoadingMore();
                    // Only a successful load resets the resume timer.
                    lastRefreshTime = System.currentTimeMillis();
                } else if (page == 0) {
                    showLoadStatus(1);
                } else {
                    if (hasData()) {
                        binding.orv.stopRefreshing();
                        binding.orv.stopLoadingMore();
                    } else {
                        showLoadStatus(1);
                    }
                }
            }

            @Override
            public void onFail(String msg) {
                // A failed later page keeps the rows loaded earlier; otherwise the error state shows.
                if (page != 0 && hasData()) {
                    binding.orv.stopRefreshing();
                    binding.orv.stopLoadingMore();
                } else {
                    showLoadStatus(2);
                }
            }
        });
    }

    private void setContent(List anchorList, boolean reset, boolean refresh) {
        // Load-more stays on until the end marker -1 is reached; a reset or pull refresh replaces
        // rows, otherwise they are appended.
        binding.orv.setLoadMoreEnabled(nextPageIndex != -1);
        if (reset || refresh) {
            binding.orv.setData(anchorList);
            binding.orv.stopRefreshing();
        } else {
            binding.orv.addData(anchorList);
            binding.orv.stopRefreshing();
        }
    }

    /**
     * Clearing pageKey and nextPageIndex restarts from the first page, and refresh true makes the
     * result replace the list.
     */
    public final void refreshAnchors() {
        if (!DeviceUtils.isNetworkConnected(App.instance)) {
            showLoadStatus(0);
            return;
        }
        binding.emptyView.setVisibility(View.GONE);
        pageKey = null;
        nextPageIndex = 0;
        loadAnchors(true);
    }

    /**
     * Any scroll state change dismisses the guide; the match button hides while scrolling and
     * returns when idle.
     */
    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            hideMatchTip();
            binding.btnMatch.setHide(newState != RecyclerView.SCROLL_STATE_IDLE);
        }
    };

    /**
     * Does nothing unless the guide is visible; otherwise stops its bobbing, fades it out over 300
     * ms, then sets it GONE.
     */
    public final void hideMatchTip() {
        if (binding.llMatchGuide.getVisibility() == View.VISIBLE) {
            binding.llMatchGuide.clearAnimation();
            binding.llMatchGuide.animate().alpha(0f).setDuration(300).setListener(new AnimatorListenerAdapter() {

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    binding.llMatchGuide.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Returns early once the view is gone; otherwise asks the list to refresh. Reached from the
     * empty view, onResume and onRefreshed.
     */
    @Override
    public void onExtraHook() {
        if (binding == null || binding.orv == null)
            return;
        binding.orv.onRefresh();
    }

    /**
     * "hot" once lazyInit has run, null before.
     */
    @Override
    public String getSource() {
        return tabKey;
    }
}
