/*
 * Shows one rich ranking list, daily or weekly by its "rank_type" argument (2 or 3), fetched from
 * the rank API and rendered through RichRankAdapter. markViewCreated wires the list,
 * pull-to-refresh and a local broadcast receiver, then loads once; onRefresh is the single loading
 * path used by pull-to-refresh, the broadcast and onLayoutReady. Each response becomes numbered
 * UserRankItem entries that replace the adapter's contents. onLayoutReady limits reloads to one
 * per 30 seconds, and taps open a user's detail page, gated for anchors by an account setting.
 */
package com.live.videochat.module.rank;

import app.rank.fragment.RankDeniedDialog;
import app.rank.fragment.UserRankItem;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.live.videochat.india.R;
import com.live.videochat.module.api.ApiProvider;
import com.live.videochat.module.api.RequestParams;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.mine.UserDetailActivity;
import com.live.videochat.utility.UIHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import request.RequestHelper;

import app.ui.base.BaseTipsFragment;

import app.databinding.TipsListBinding;

import app.account.SessionManager;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.rank.rich.RichRankAdapter;

import app.view.holder.ItemClickListener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;


import com.trello.rxlifecycle2.android.FragmentEvent;

import functions.ResultConsumer;
public class RichRankFragment extends BaseTipsFragment<TipsListBinding>
        implements OnRefreshListener, ItemClickListener {

    public static final int DEFAULT_INT = 0;
    public int rankType;
    public RichRankAdapter adapter;
    /**
     * Scratch list rebuilt on each successful load and then copied into the adapter's own list.
     */
    public ArrayList items = new ArrayList();
    /**
     * Wall-clock time of the last load in milliseconds; 0 means no load has been stamped yet.
     */
    public long lastRefreshTime = 0;
    /**
     * Created on the first refresh and reused for every later request.
     */
    public RequestParams requestParams;
    /**
     * Registered in markViewCreated for the rich-rank-changed local broadcast and removed in
     * onDestroy; each broadcast triggers a full reload.
     */
    public BroadcastReceiver rankChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onRefresh();
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getContext() != null) {
            LocalBroadcastManager.getInstance(getContext())
                    .unregisterReceiver(rankChangedReceiver);
        }
    }

    @Override
    public void onItemClick(Object item) {
        // Anchors may open details only when their account's workInfo enables rank detail; a
        // missing account or workInfo counts as not enabled. Other users always go to the detail
        // page.
        if (SessionManager.isAnchor()) {
            if (SessionManager.getInstance().getAccountInfo() != null
                    && SessionManager.getInstance().getAccountInfo().workInfo != null
                    && SessionManager.getInstance().getAccountInfo().workInfo.enableRankDetail) {
                openUserDetail(item);
            } else {
                RankDeniedDialog dialog = new RankDeniedDialog();
                Bundle bundle = new Bundle();
                dialog.setArguments(bundle);
                // Any exception from showing the dialog is swallowed, so the tap then does
                // nothing.
                try {
                    dialog.show(getFragmentManager(), RankDeniedDialog.class.getName());
                } catch (Exception e) {
                }
            }
        } else {
            openUserDetail(item);
        }
    }

    @Override
    public final void markViewCreated() {
        // Expected to be 2 (daily) or 3 (weekly); any other value makes every successful load end
        // on the empty page.
        rankType = getArguments().getInt("rank_type");

        getContext();
        // 1 = vertical orientation
        binding.recyclerView
                .setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new RichRankAdapter(this, rankType);
        binding.recyclerView.setAdapter(adapter);
        tipsView = binding.tipsView;
        tipsView.setListener(this);
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setEnableHeaderTranslationContent(false);

        if (getContext() != null) {
            IntentFilter filter = new IntentFilter("com.live.videochat.india.ACTION_RICH_RANK_CHANGED");
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(rankChangedReceiver, filter);
        }
        // The first load starts here; the timestamp set below keeps an immediate onLayoutReady
        // from loading again.
        onRefresh();

        if (SessionManager.canEditWork()) {
            UIHelper.addPaddingBottom4List(binding.recyclerView);
        }

        lastRefreshTime = System.currentTimeMillis();
    }

    @Override
    public final void onRefresh() {
        // The request always sends "rankType" 2; the daily or weekly list is picked from the
        // response by this fragment's own rankType.
        if (requestParams == null) {
            requestParams = new RequestParams();
            requestParams.put("rankType", 2);
        }

        // bindUntilEvent ties the request to the view, so its result is dropped once the view is
        // destroyed.
        RequestHelper.request(ApiProvider.requestRank(requestParams),
                bindUntilEvent(FragmentEvent.DESTROY_VIEW),
                new ResultConsumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        VCProto.RankResponse response = (VCProto.RankResponse) o;

                        // Results arriving after the activity has started finishing are ignored.
                        if (getActivity().isDestroyed() || getActivity().isFinishing()) {
                            return;
                        }

                        // Status 1 means success; any other status shows the load-failure page, as
                        // does a request error.
                        if (response.status == 1) {
                            List rankList;
                            if (rankType == 2) {
                                rankList = Arrays.asList(response.dailyTycoons);
                                if (rankList.size() == 0) {
                                    binding.refreshLayout.finishRefresh();
                                    showEmptyPage2(getString(R.string.data_empty_tips));
                                    return;
                                }
                            } else if (rankType == 3) {
                                rankList = Arrays.asList(response.weeklyTycoons);
                                if (rankList.size() == 0) {
                                    binding.refreshLayout.finishRefresh();
                                    showEmptyPage2(getString(R.string.data_empty_tips));
                                    return;
                                }
                            } else {
                                binding.refreshLayout.finishRefresh();
                                showEmptyPage2(getString(R.string.data_empty_tips));
                                return;
                            }

                            if (tipsView != null) {
                                tipsView.hide();
                            }

                            // Clearing first makes index start at 0, so ranks are 1-based and
                            // count only non-null cards: for cards [A, null, B], A gets rank 1 and
                            // B rank 2.
                            items.clear();
                            int index = items.size();
                            if (rankList.size() > 0) {
                                for (VCProto.UserVCard vCard : (List<VCProto.UserVCard>) rankList) {
                                    if (vCard != null) {
                                        UserRankItem rankItem = new UserRankItem();
                                        rankItem.rank = ++index;
                                        rankItem.userCard = vCard;
                                        items.add(rankItem);
                                    }
                                }
                            }
                            // The adapter's list is replaced wholesale and fully redrawn.
                            adapter.items.clear();
                            adapter.items.addAll(items);
                            adapter.notifyDataSetChanged();
                            binding.refreshLayout.finishRefresh();
                        } else {
                            binding.refreshLayout.finishRefresh();
                            showLoadFailPage();
                        }
                    }
                }, new ResultConsumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        binding.refreshLayout.finishRefresh();
                        showLoadFailPage();
                    }
                });
    }

    @Override
    public final void onLayoutReady() {
        // A zero timestamp means no load has been stamped yet, so only the time is recorded and
        // nothing is fetched.
        if (lastRefreshTime == 0) {
            lastRefreshTime = System.currentTimeMillis();
        } else {
            long interval = TimeUnit.SECONDS.toMillis(30);
            // With the last load 20 seconds ago this returns; with it 31 seconds ago the list
            // reloads.
            if (System.currentTimeMillis() - lastRefreshTime < interval) {
                return;
            }
            if (binding == null) {
                return;
            }
            // Shows the refresh header unless a refresh is already running, then scrolls to the
            // top and loads through onRefresh.
            if (!binding.refreshLayout.isRefreshing()) {
                binding.refreshLayout.autoRefresh();
            }
            binding.recyclerView.smoothScrollToPosition(0);
            onRefresh();
            lastRefreshTime = System.currentTimeMillis();
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_rank_detail;
    }

    public final void openUserDetail(Object item) {
        // Items of any other type are ignored; the detail page is opened with the "top_giver"
        // source tag.
        if (item instanceof UserRankItem) {
            UserRankItem rankItem = (UserRankItem) item;
            UserDetailActivity.startWithJid(getContext(),
                    rankItem.userCard.jid, "top_giver", getRoot());
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        onRefresh();
    }
}
