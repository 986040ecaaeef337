/*
 * Shows a charm ranking list in a pull-to-refresh RecyclerView. markViewCreated reads rank_type
 * from the arguments, wires up the adapter, refresh layout and a local broadcast receiver, then
 * runs the first load. onRefresh requests rank data and picks the daily or weekly list by
 * rankType. It numbers the cards and swaps them into the adapter, or shows an empty or failure
 * page. onLayoutReady reloads only when 30 seconds have passed since the last stamp. The receiver
 * is registered in markViewCreated and removed in onDestroy. Tapping an entry opens its user
 * detail page.
 */
package com.live.videochat.module.rank;

import app.rank.fragment.AnchorRankItem;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.account.SessionManager;
import app.ui.base.BaseTipsFragment;
import app.rank.charm.CharmRankAdapter;
import app.databinding.TipsListBinding;
import app.view.holder.ItemClickListener;
import request.RequestHelper;

import com.live.videochat.india.R;
import com.live.videochat.module.api.ApiProvider;
import com.live.videochat.module.api.RequestParams;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.mine.UserDetailActivity;
import com.live.videochat.ui.widgets.TipsView;
import com.live.videochat.utility.UIHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CharmingRankFragment extends BaseTipsFragment<TipsListBinding> implements com.scwang.smartrefresh.layout.listener.OnRefreshListener, ItemClickListener {
    public static final int DEFAULT_TAB_INDEX = 0;
    /**
     * Rebuilt on every successful load, then copied into the adapter.
     */
    public ArrayList rankItems = new ArrayList();
    /**
     * Zero means no refresh has been stamped yet; onLayoutReady uses it to throttle reloads.
     */
    public long lastRefreshTime = 0L;
    public CharmRankAdapter rankAdapter;
    public RequestParams requestParams;
    /**
     * A value of 2 shows the daily list and 3 shows the weekly list; any other value, including a
     * missing argument read as 0, shows the empty page.
     */
    public int rankType;
    /**
     * Any broadcast of the charm-rank-changed action reloads the list.
     */
    public BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onRefresh();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rank_detail;
    }

    @Override
    public void markViewCreated() {
        // The fragment requires arguments to be set; without them this line throws.
        rankType = getArguments().getInt("rank_type");
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rankAdapter = new CharmRankAdapter(this, rankType);
        binding.recyclerView.setAdapter(rankAdapter);
        // tipsView is assigned before the first onRefresh so a successful load can hide it.
        tipsView = binding.tipsView;
        tipsView.setListener(this);
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setEnableHeaderTranslationContent(false);
        // Without a context no receiver is registered; onDestroy applies the same guard when
        // unregistering.
        if (getContext() != null) {
            IntentFilter filter = new IntentFilter("com.live.videochat.india.ACTION_CHARMING_RANK_CHANGED");
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(refreshReceiver, filter);
        }
        onRefresh();
        if (SessionManager.canEditWork()) {
            UIHelper.addPaddingBottom4List(binding.recyclerView);
        }
        lastRefreshTime = System.currentTimeMillis();
    }

    @Override
    public void onLayoutReady() {
        // The first call only stamps the time. When stamped at 100 s, a call at 145 s reloads (45
        // ≥ 30), while a call at 120 s does nothing.
        if (lastRefreshTime != 0) {
            long now = System.currentTimeMillis();
            if (now - lastRefreshTime >= TimeUnit.SECONDS.toMillis(30)) {
                if (binding == null) {
                    return;
                }
                // Shows the refresh header unless a refresh is already running, then scrolls to
                // the top and loads.
                if (!binding.refreshLayout.isRefreshing()) {
                    binding.refreshLayout.autoRefresh();
                }
                binding.recyclerView.smoothScrollToPosition(0);
                onRefresh();
                lastRefreshTime = System.currentTimeMillis();
            }
        } else {
            lastRefreshTime = System.currentTimeMillis();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getContext() != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(refreshReceiver);
        }
    }

    @Override
    public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // A pull gesture uses the same loader as broadcasts and the timed reload.
        onRefresh();
    }

    @Override
    public void onItemClick(Object item) {
        // Only AnchorRankItem entries open a detail page; any other item type is ignored.
        if (item instanceof AnchorRankItem) {
            AnchorRankItem anchorRankItem = (AnchorRankItem) item;

            String from = "charm_rank";

            UserDetailActivity.startWithJid(getContext(), anchorRankItem.anchorCard.jid, from, getRoot());
        }
    }

    @Override
    public void onRefresh() {
        // The params are built once and reused. The request always sends rankType 3, and the field
        // rankType only chooses which list to read from the response.
        if (requestParams == null) {
            requestParams = new RequestParams();
            requestParams.put("rankType", 3);
        }
        RequestHelper.subscribe(ApiProvider.requestRank(requestParams), bindToDestroy(), new io.reactivex.functions.Consumer<VCProto.RankResponse>() {
            @Override
            public void accept(VCProto.RankResponse response) throws Exception {
                // Stops UI updates when the host activity is finishing or gone; getActivity() must
                // still be non-null here.
                if (getActivity().isDestroyed() || getActivity().isFinishing()) {
                    return;
                }
                // Status 1 counts as success; any other status shows the failure page.
                if (response.status == 1) {
                    List<VCProto.AnchorVCard> data;
                    if (rankType == 2) {
                        data = Arrays.asList(response.dailyCharms);
                        if (data.size() == 0) {
                            binding.refreshLayout.finishRefresh();
                            showEmptyPage2(getString(R.string.data_empty_tips));

                            return;
                        }
                    } else if (rankType == 3) {
                        data = Arrays.asList(response.weeklyCharms);
                        if (data.size() == 0) {
                            binding.refreshLayout.finishRefresh();
                            showEmptyPage2(getString(R.string.data_empty_tips));
                            return;
                        }
                    } else {
                        binding.refreshLayout.finishRefresh();
                        showEmptyPage2(getString(R.string.data_empty_tips));//还没数据
                        return;
                    }

                    TipsView view = tipsView;
                    if (view != null) {
                        view.hide();
                    }
                    // count starts at 0 after the clear, so ranks begin at 1. Null cards are
                    // skipped without using up a rank: [A, null, B] gives A = 1 and B = 2.
                    rankItems.clear();
                    int count = rankItems.size();
                    if (data.size() > 0) {
                        for (VCProto.AnchorVCard card : data) {
                            if (card != null) {
                                AnchorRankItem sendRankItem = new AnchorRankItem();
                                sendRankItem.rank = ++count;
                                sendRankItem.anchorCard = card;
                                rankItems.add(sendRankItem);
                            }
                        }
                    }
                    // The adapter's items are fully replaced, so a full notifyDataSetChanged is
                    // used.
                    rankAdapter.items.clear();
                    rankAdapter.items.addAll(rankItems);
                    rankAdapter.notifyDataSetChanged();
                    // Every path calls finishRefresh so the pull header never stays spinning.
                    binding.refreshLayout.finishRefresh();
                } else {
                    binding.refreshLayout.finishRefresh();
                    showLoadFailPage();
                }
            }
        }, (io.reactivex.functions.Consumer<Throwable>) (throwable) -> {
            // A network or parsing error is handled like a non-1 status.
            binding.refreshLayout.finishRefresh();
            showLoadFailPage();
        });

    }

}
