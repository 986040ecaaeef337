/*
 * Shows a paged list of users returned by the rank request with rankType 4, filled through
 * pull-to-refresh and load-more on the refresh layout. initViews2 builds the list and the request
 * parameters, then starts an automatic refresh. onRefresh and onLoadmore set loadMode and the
 * start index and call loadRank. The subscriber in loadRank reads loadMode and loadedCount on the
 * main thread to decide whether to replace or append rows. onResume shows or hides the group
 * greeting entry, and onDestroy disposes the pending request and detaches the refresh listener.
 */
package com.live.videochat.module.jaltevia;

import androidx.recyclerview.widget.SimpleItemAnimator;

import app.databinding2.MessageChatBaseBinding;
import app.account.SessionManager;
import app.analytics3.EventTracker;
import app.greet.dialog.GreetSelectDialog;
import app.jaltevia.holder.JalteViaUserAdapter;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import io.reactivex.disposables.Disposable;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.videochat.base.VideoChatActivity;
import com.live.videochat.india.R;
import com.live.videochat.module.api.ApiProvider;
import com.live.videochat.module.api.RequestParams;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.utility.UIHelper;

import java.util.Arrays;
import java.util.Map;

public class JalteViaUserActivity extends VideoChatActivity<MessageChatBaseBinding> implements OnRefreshLoadmoreListener {

    public JalteViaUserAdapter adapter;
    // MODE_INIT for a refresh, MODE_REFRESH for loading the next page
    public int loadMode = MODE_INIT;
    /**
     * Counts rows received since the last refresh and is sent as the index of the next page; for
     * example, a refresh returning 20 rows makes the next load-more ask for index 20, and 10 more
     * rows bring it to 30.
     */
    public int loadedCount = 0;
    private static final int MODE_INIT = 0;
    private static final int MODE_REFRESH = 1;
    /**
     * Carries rankType 4 for every request; loadRank overwrites its index before each call.
     */
    public RequestParams requestParams;
    /**
     * Holds only the subscription from the latest loadRank call, which onDestroy disposes.
     */
    public Disposable disposable;

    public static void launch(Context context) {
        Intent intent = new Intent(context, JalteViaUserActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing keeps a response that arrives after destruction from reaching the views.
        if (disposable != null) {
            disposable.dispose();
        }
        if (binding != null) {
            // Detaching the listener stops the layout from calling back into this finished
            // activity.
            binding.refreshLayout.setOnRefreshLoadmoreListener(null);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recent_pay_user;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets the offset so the reply replaces the list instead of being appended.
        loadMode = MODE_INIT;
        loadedCount = 0;
        loadRank(0);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Continues from loadedCount, the number of rows already received.
        loadMode = MODE_REFRESH;
        loadRank(loadedCount);
    }

    @Override
    public void initViews2() {
        binding.headHintView.setBackgroundColor(getResources().getColor(R.color.active_user_tip_bg_color));
        requestParams = RequestParams.create();
        // The params must exist before autoRefresh below, because the refresh callback reaches
        // loadRank, which writes into them.
        requestParams.put("rankType", 4);
        UIHelper.fixStatusBar(binding.jalteViaHeader);
        // Set before autoRefresh so that the automatic refresh arrives at onRefresh and loads the
        // first page.
        binding.refreshLayout.setOnRefreshLoadmoreListener(this);
        binding.refreshLayout.setEnableHeaderTranslationContent(false);
        binding.emptyView.setPromptText(getString(R.string.recent_pay_empty));
        binding.jalteViaHeader.setTargetName(getString(R.string.recent_pay_title));
        // no change animations on the list
        ((SimpleItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new JalteViaUserAdapter();
        binding.recyclerView.setAdapter(adapter);
        binding.refreshLayout.autoRefresh();
        EventTracker.logSingleEvent("event_message_recently_paid_show");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume so the entry follows the current session greeting settings; a
        // missing info object hides it.
        if (binding != null && binding.multiGreetView != null) {
            VCProto.MultiGreetInfo multiGreetInfo = SessionManager.getMultiGreetInfo();
            boolean enable = multiGreetInfo != null && multiGreetInfo.enable;
            binding.multiGreetView.setVisibility(
                enable ? View.VISIBLE : View.GONE);
            // A click logs the source and then opens the greeting choice dialog.
            binding.multiGreetView.setOnClickListener(v -> {
                Map<String, String> params = EventTracker.createEventParams();
                params.put("source",
                    "recent_pay");
                EventTracker.sendEvent("event_groupmsg_click", params);
                new GreetSelectDialog().show(getSupportFragmentManager(),
                    "GreetSelectDialog");
            });
        }
    }

    public void loadRank(int index) {
        // The same params object is reused, so each call replaces the previous index.
        requestParams.put("index", index);

        // The request runs on the io scheduler and the result is handled on the main thread, where
        // the adapter items and refresh state can be changed.
        disposable = ApiProvider.requestRank(requestParams)
            .map(response -> response.status == 1 ? Arrays.asList(response.latelyRechargedUsers) : null)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(list -> {
                    // Drops a reply that arrives while the activity is closing, so no views are
                    // updated.
                    if (isDestroyed() || isFinishing()) {
                        return;
                    }
                    // An empty reply with no rows on screen shows the empty prompt and only stops
                    // the indicator; loadedCount stays unchanged.
                    if (list.size() == 0 && adapter.items.size() == 0) {
                        binding.emptyView.setVisibility(View.VISIBLE);
                        stopLoadingIndicator();
                        return;
                    }
                    binding.emptyView.setVisibility(View.GONE);
                    // loadMode is read when the reply arrives, so it reflects whichever refresh or
                    // load-more was started last.
                    if (loadMode == MODE_INIT) {
                        adapter.items.clear();
                        adapter.items.addAll(list);
                        adapter.notifyDataSetChanged();
                        binding.refreshLayout.finishRefresh();
                    } else if (loadMode == MODE_REFRESH) {
                        int oldSize = adapter.items.size();
                        adapter.items.addAll(list);
                        int newSize = adapter.items.size();
                        // Passes the old size and the added count. For example, 20 rows plus 10 new
                        // ones give 20 and 10.
                        adapter.notifyItemRangeInserted(oldSize, newSize - oldSize);
                        binding.refreshLayout.finishLoadmore();
                    }
                    // Every reply that reaches this line advances the offset, and an empty one
                    // adds 0.
                    loadedCount += list.size();
                },
                (thrown) -> {
                    // A failure keeps any rows already shown and reveals the empty prompt only
                    // when nothing is listed.
                    if (adapter == null || adapter.items.size() == 0) {
                        binding.emptyView.setVisibility(View.VISIBLE);
                    }
                    stopLoadingIndicator();
                });
    }

    /** Stops the indicator that matches loadMode: the refresh for MODE_INIT, the load-more for MODE_REFRESH. */
    private void stopLoadingIndicator() {
        if (loadMode == MODE_INIT) {
            binding.refreshLayout.finishRefresh();
        } else if (loadMode == MODE_REFRESH) {
            binding.refreshLayout.finishLoadmore();
        }
    }
}
