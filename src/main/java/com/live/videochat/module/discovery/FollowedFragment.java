/*
 * Shows the anchors the user follows as a two-column list that pages through followed jids 20 at a
 * time. lazyLoad wires the list's pull-to-refresh and load-more to
 * ApiHelper.requestFollowAnchorJids, with a RefreshCallback or LoadMoreCallback for each request.
 * The static helpers turn presence lists into a follow-status request, into account-info fetches
 * and into AnchorItem rows. pageIndex, firstLoad and loadDisposable are shared by these helpers,
 * the callbacks and showStatus. The refresh listener clears loadDisposable, so it depends on
 * onLayoutReady having created it first.
 */
package com.live.videochat.module.discovery;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.api.ApiHelper;
import com.live.videochat.module.api.ApiProvider;
import com.live.videochat.module.api.RequestParams;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.ui.widgets.onerecycler.OneLoadingLayout;
import com.live.videochat.utility.DeviceUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.ui.web.WebBindingFragment;

import app.constants.AppConstants;

import app.databinding2.TitleTipBindingBase;

import app.adapter.ItemType;
import app.adapter.BaseHolder;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import app.chat.model.RosterPresence;

import app.discovery.callback.DiscoverySource;

import app.discovery.model.AnchorItem;

import discovery.ui.AnchorViewHolder;

public class FollowedFragment extends WebBindingFragment<TitleTipBindingBase> implements DiscoverySource {
    public static final int DEFAULT_INDEX = 0;

    /**
     * Registered in onLayoutReady for the follow-status-change action and unregistered in
     * onDestroyView against the same activity.
     */
    public BroadcastReceiver followReceiver;
    /**
     * Holds the per-user fetches started by fetchUsersOneByOne, so a refresh or view teardown can
     * cancel them together.
     */
    public CompositeDisposable loadDisposable;

    /**
     * Page cursor passed to requestFollowAnchorJids; -1 is the value a refresh starts from.
     */
    public int pageIndex = -1;
    /**
     * True until showStatus first runs, so the very first status shown is not treated as coming
     * from a resumed, already-shown page.
     */
    public boolean firstLoad = true;

    @Override
    public final void onDestroyView() {
        // clear() cancels pending fetches but leaves the container usable, and the null check
        // covers a view torn down before onLayoutReady ran.
        if (loadDisposable != null) {
            loadDisposable.clear();
        }

        // Unregistering needs the activity that registered it, so this is skipped once the
        // fragment is detached.
        if (followReceiver != null && getActivity() != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(followReceiver);
        }

        super.onDestroyView();
    }

    @Override
    public final void onLayoutReady() {
        followReceiver = new FollowedFragment$9(this);
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(followReceiver,
                new IntentFilter("com.live.videochat.india.ACTION_FOLLOW_STATUS_CHANGE"));

        // Created here so the refresh and load-more paths can add to and clear it.
        loadDisposable = new CompositeDisposable();

        // Two columns; the empty image is set to 0 and the empty view's own text and click handler
        // are used instead.
        binding.orv.setSpanCount(2);
        binding.orv.setEmptyImage(0);
        binding.emptyView.setEmptyText(getString(R.string.following_empty_tips));
        // Tapping the empty view retries by triggering the same refresh as a pull-down.
        binding.emptyView.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.orv.onRefresh();
            }
        });
        super.onLayoutReady();
    }

    @Override
    public final void lazyLoad() {
        binding.orv.init(new SwipeRefreshLayout.OnRefreshListener() {
                                      @Override
                                      public void onRefresh() {
                                          // A refresh restarts paging from -1 and drops any
                                          // per-user fetches still running for the old page, so
                                          // stale results cannot land in the new list.
                                          pageIndex = -1;
                                          loadDisposable.clear();
                                          // Offline, the request is skipped and status 0 is shown;
                                          // loadDisposable has already been cleared.
                                          if (!DeviceUtils.isNetworkAvailable(App.instance)) {
                                              showStatus(0);
                                              return;
                                          }
                                          // Always -1 here, since pageIndex was just reset above.
                                          int index = pageIndex;
                                          RefreshCallback callback = new RefreshCallback(FollowedFragment.this);
                                          trackCallback(callback);
                                          ApiHelper.requestFollowAnchorJids(bindToDestroy(), index, 20, callback);
                                      }
                                  }, new OneLoadingLayout.OnLoadMoreListener() {
                                      @Override
                                      public void onLoadMore() {
                                          // Offline, load-more is switched off so the list stops
                                          // asking for further pages until a refresh.
                                          if (!DeviceUtils.isNetworkAvailable(App.instance)) {
                                              binding.orv.setLoadMoreEnabled(false);
                                              showStatus(0);
                                              return;
                                          }
                                          // Uses the cursor left by earlier responses, so the next
                                          // 20 jids after the ones already shown are requested.
                                          int index = pageIndex;
                                          LoadMoreCallback callback = new LoadMoreCallback(FollowedFragment.this);
                                          trackCallback(callback);
                                          ApiHelper.requestFollowAnchorJids(bindToDestroy(), index, 20, callback);
                                      }
                                  }
                , new ItemType() {
                    // Every item matches, so each row is built as an AnchorViewHolder.
                    @Override
                    public final boolean matches(Object data) {
                        return true;
                    }

                    @Override
                    public final BaseHolder createViewHolder(ViewGroup parent) {
                        return new AnchorViewHolder(parent, FollowedFragment.this);
                    }
                });
    }

    /**
     * Builds one jid per entry, in list order. Every entry must be a RosterPresence. An empty list
     * still sends an empty array.
     */
    public static void requestFollowStatus(FollowedFragment fragment, List items) {
        // The array is sized to the list, so the index stays in range and the jids keep list
        // order.
        String[] targetJids = new String[items.size()];
        int idx = 0;
        Iterator<RosterPresence> iterator = items.iterator();
        while (iterator.hasNext()) {
            RosterPresence presenceInfo = iterator.next();
            targetJids[idx++] = presenceInfo.jid;
        }
        // The jid array and the account-service action travel in one request;
        // AccountServiceCallback keeps the original items to pair with the reply.
        RequestParams requestParams = RequestParams.create()
                .put("targetJid",
                        targetJids)
                .put("action", AppConstants.ACCOUNT_SERVICE_ACTION);
        ApiProvider.requestAccountService(fragment.bindToDestroy(), requestParams,
                new com.live.videochat.module.discovery.AccountServiceCallback(fragment, items));
    }

    /**
     * The fetch is tracked like the page callbacks and its disposable is added to loadDisposable,
     * so a refresh or onDestroyView cancels it.
     */
    public static void fetchUsersOneByOne(FollowedFragment fragment, List
            presenseInfos, VCProto.AccountInfo[] accountInfos) {
        AccountInfoCallback callback = new AccountInfoCallback(fragment, accountInfos);
        fragment.trackCallback(callback);
        Disposable disposable = ApiHelper.fetchUserOneByOne(presenseInfos, callback);
        fragment.loadDisposable.add(disposable);
    }

    /**
     * Maps each presence to an AnchorItem carrying only its presence and jid, the other two fields
     * null. A null or empty input gives a new empty list, never null; e.g. two presences give two
     * items in the same order.
     */
    public static List toAnchorItems(FollowedFragment fragment, List items) {
        List<AnchorItem> realItems = new ArrayList<>();
        if (items != null && !items.isEmpty()) {
            List<RosterPresence> presenseInfos = (List<RosterPresence>) items;
            for (RosterPresence presenceInfo : presenseInfos) {
                AnchorItem anchor = new AnchorItem(presenceInfo.presence, null,
                        presenceInfo.jid, null);
                realItems.add(anchor);
            }
        }
        return realItems;
    }

    /**
     * Both spinners are stopped first, so a refresh or load-more that ends in an error or empty
     * state never leaves its indicator running.
     */
    public final void showStatus(int status) {
        binding.orv.stopRefreshing();
        binding.orv.stopLoadingMore();
        // The second argument tells the empty view whether the list already has rows; the third is
        // true only after the first call and while the fragment is resumed.
        binding.emptyView.showStatus(status,
                binding.orv.getAdapter().items != null && !binding.orv.getAdapter()
                        .items.isEmpty(),
                !firstLoad && isResumed(), true);
        // Set after the call, so the first call still sees firstLoad as true.
        firstLoad = false;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_anchor_list;
    }

    @Override
    public final String getSource() {
        return "discover_followed";
    }

    @Override
    public final String getRoot() {
        return "discover_followed";
    }
}
