/*
 * Shows the user's video history in a RecyclerView. Rows are read from the local database,
 * filtered, sorted newest first, then given online presence and, for anchor sessions, VIP flags
 * from the account service. The fragment listens to VideoHistoryManager for new rows and to
 * BackPressHandler, and undoes both in onDestroyView. A reused popup deletes a row through
 * DeleteClickListener. lazyLoad must run first, because it creates adapter, requestParams and
 * timeComparator, which loadHistory, fetchVipStatus and the refresh listener use.
 */
package videohistory;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.weldania.core.dao.VideoHistoryInfo;

import com.live.videochat.india.R;
import com.live.videochat.module.api.ApiHelper;
import com.live.videochat.module.api.ApiProvider;
import com.live.videochat.module.api.RequestParams;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.chat.MessageChatActivity;
import com.live.videochat.utility.UIHelper;
import com.live.videochat.utility.DeviceUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import request.RequestHelper;
import transport.DispatchCallback;

import app.base.ui.BaseFragment;
import app.constants.AppConstants;

import app.databinding.RefreshListBinding;
import app.databinding.BaseBinding;

import app.format.VideoHistoryManager;

import com.live.videochat.ui.widgets.BackPressHandler;
import presence.PresenceItem;
import chat.status.PresenceText;

import app.videohistory.adapter.VideoHistoryAdapter;

import app.account.SessionManager;

import io.reactivex.functions.Function;
import functions.ResultConsumer;

import operators.CallableTask;
import observable.ListSource;

import app.callback2.EmptyAction;
import schedulers.SchedulerHolder;

import choice.ChoiceCallback;

import mainthread.SchedulerProvider;

import app.callbacks.CallbackDispatcher;

import app.chat.data.ChatQueries;

/**
 * Receives callbacks from VideoHistoryManager, from ChoiceCallback (openChat, showDeletePopup and
 * the reload hooks) and from BackPressHandler.
 */
public class VideoHistoryFragment extends BaseFragment<RefreshListBinding> implements VideoHistoryManager.VideoHistoryListener, ChoiceCallback, BackPressHandler.BackPressListener {
    public static final int NONE = 0;
    public VideoHistoryAdapter adapter;
    /**
     * Created in lazyLoad and used to put rows with the latest start time first.
     */
    public StartTimeComparator timeComparator;
    /**
     * Built on the first showDeletePopup call and reused after that; DeleteClickListener dismisses
     * it after a delete.
     */
    public PopupWindow popupWindow;
    public BaseBinding popupBinding;
    /**
     * Optional hook: the listener added in lazyLoad forwards scroll-state changes here, so it can
     * be set or swapped at any time without re-registering.
     */
    public RecyclerView.OnScrollListener scrollListener;
    /**
     * Created in lazyLoad and filled again by each fetchVipStatus call.
     */
    public RequestParams requestParams;
    /**
     * Epoch millis of the last fetchProfiles request; it is 0 until then, so the first visible
     * dispatch always counts as outdated.
     */
    public long lastLoadTime = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_video_history;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes this fragment from both listener lists so a destroyed view stops receiving
        // history and back-press callbacks.
        VideoHistoryManager manager = VideoHistoryManager.INSTANCE;
        ArrayList<VideoHistoryManager.VideoHistoryListener> listeners = manager.listeners;
        if (listeners != null && listeners.contains(this)) {
            manager.listeners.remove(this);
        }
        BackPressHandler.listeners.remove(this);
    }

    @Override
    public void markViewCreated() {
        super.markViewCreated();
        List<BackPressHandler.BackPressListener> listeners = BackPressHandler.listeners;
        // The contains check keeps one registration when the view is created again.
        if (!listeners.contains(this)) {
            listeners.add(this);
        }
    }

    @Override
    public void lazyLoad() {
        // With no logged-in user nothing is set up, adapter stays null, and only the empty view
        // shows.
        if (SessionManager.getInstance().getUserInfo() != null) {
            requestParams = new RequestParams();
            timeComparator = new StartTimeComparator();
            binding.emptyView.setPromptText(getString(R.string.video_history_empty));
            VideoHistoryManager manager = VideoHistoryManager.INSTANCE;
            ArrayList<VideoHistoryManager.VideoHistoryListener> listeners = manager.listeners;
            // Same duplicate guard as markViewCreated; a null list leaves the fragment
            // unregistered.
            if (listeners != null && !listeners.contains(this)) {
                manager.listeners.add(this);
            }
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), OrientationHelper.VERTICAL, false));
            ((SimpleItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    if (scrollListener != null) {
                        scrollListener.onScrollStateChanged(recyclerView, newState);
                    }
                }
            });
            // The adapter must exist before loadHistory, whose result handler calls
            // adapter.setItems.
            binding.recyclerView.setAdapter(adapter = new VideoHistoryAdapter(this));
            loadHistory();
        } else {
            binding.emptyView.setVisibility(View.VISIBLE);
        }

        // Pull-to-refresh is turned on only for anchor sessions; a refresh only fetches VIP flags
        // again, and an empty list just stops the indicator.
        if (SessionManager.isAnchorLoggedIn()) {
            binding.refreshLayout.setEnabled(true);
            binding.refreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
            binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    if (adapter.items != null && !adapter.items.isEmpty()) {
                        fetchVipStatus(adapter.items);
                    } else {
                        onRefreshFinished();
                    }
                }
            });
        }
        UIHelper.addPaddingBottom4List(binding.recyclerView);
    }

    @Override
    public void dispatchVisibility(final boolean visible) {
        super.dispatchVisibility(visible);

        // A null adapter means lazyLoad skipped setup, so there is nothing to refresh.
        if (visible && adapter != null) {
            long now = System.currentTimeMillis();
            // Example: 9,999 ms since the last load truncates to 9 s, so no refresh; 10,000 ms
            // gives 10 s and refreshes. Math.abs keeps a clock set backwards from blocking
            // refreshes.
            boolean outDated = TimeUnit.MILLISECONDS.toSeconds(Math.abs(now - lastLoadTime)) >= 10;
            if (outDated) {
                fetchProfiles(adapter.items);
            }
        }
    }

    public void loadHistory() {
        // VideoHistoryLoader reads type 1 and 2 rows, the Function turns them into items, and the
        // consumer updates the UI on the main thread. Failures go to ErrorReporter.
        new CallableTask<>(new ListSource<>(new VideoHistoryLoader()), new Function<List<VideoHistoryInfo>, List<VideoHistoryItem>>() {
            public List<VideoHistoryItem> apply(List<VideoHistoryInfo> data) {
                List<VideoHistoryItem> items = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    // Drops null rows, rows with no jid, and jids that ApiHelper.isBlocked
                    // reports, so those contacts never show.
                    if (data.get(i) != null && !TextUtils.isEmpty(data.get(i).getJId()) && !ApiHelper.isBlocked(data.get(i).getJId())) {
                        items.add(createItem(data.get(i)));
                    }
                }

                return items;
            }
        }).subscribeOn(SchedulerHolder.IO_SCHEDULER).observeOn(SchedulerProvider.mainThread()).subscribe(new ResultConsumer<List<VideoHistoryItem>>() {
            @Override
            public void accept(List<VideoHistoryItem> items) {
                if (items.size() > 0) {
                    binding.emptyView.setVisibility(View.GONE);
                    binding.refreshLayout.setVisibility(View.VISIBLE);
                    // Sort before setItems so the list is newest first; onHistoryAdded relies on
                    // this when it inserts at index 0.
                    Collections.sort(items, timeComparator);
                    adapter.setItems(items);

                    // VIP flags are fetched only for anchor sessions; presence is fetched for
                    // everyone.
                    if (SessionManager.isAnchorLoggedIn()) {
                        fetchVipStatus(items);
                    }
                    fetchProfiles(items);
                } else {
                    // With no rows, the refresh layout is hidden along with the list and only the
                    // empty prompt shows.
                    binding.emptyView.setVisibility(View.VISIBLE);
                    binding.refreshLayout.setVisibility(View.GONE);
                }
            }
        }, new ErrorReporter(), EmptyAction.INSTANCE);
    }

    /**
     * Does nothing; DeleteClickListener has already updated the adapter before it calls this.
     */
    @Override
    public void onHistoryReset() {

    }

    /**
     * isVip stays false until fetchVipStatus matches this row; user is looked up from ChatQueries
     * by the row's jid.
     */
    public VideoHistoryItem createItem(VideoHistoryInfo historyInfo) {
        VideoHistoryItem item = new VideoHistoryItem();
        item.videoInfo = historyInfo;
        item.isVip = false;
        item.user = ChatQueries.fetchUserByEntityId(historyInfo.getJId());
        return item;
    }

    /**
     * Anchor sessions use the swipe-refresh indicator; other sessions close the loading display
     * with dismissLoading.
     */
    public void onRefreshFinished() {
        if (!SessionManager.isAnchorLoggedIn()) {
            dismissLoading();
        } else {
            binding.refreshLayout.setRefreshing(false);
        }
    }

    @SuppressLint("CheckResult")
    public void fetchProfiles(List<VideoHistoryItem> items) {
        if (items != null && !items.isEmpty()) {
            // Stamped before the request, so dispatchVisibility holds off for 10 s even if the
            // lookup fails.
            lastLoadTime = System.currentTimeMillis();

            // The copy widens the list to PresenceItem, which VideoHistoryItem implements. Results
            // go to CallbackDispatcher with this fragment on the main thread, and errors go to
            // DispatchCallback.ON_ERROR.
            List<PresenceItem> presenceItems = new ArrayList<>(items);
            PresenceText.loadOnlineStatuses(presenceItems, bindToDestroy()).subscribeOn(SchedulerHolder.IO_SCHEDULER).observeOn(SchedulerProvider.mainThread()).subscribe(new CallbackDispatcher(this, 19), DispatchCallback.ON_ERROR, EmptyAction.INSTANCE);
        }
    }

    /**
     * Only jids starting with "user" or "anchor", compared case-insensitively, are sent to the
     * account service; with none, no request is made and the indicator is stopped right away.
     */
    public void fetchVipStatus(final List<VideoHistoryItem> items) {
        ArrayList<String> targetJids = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            String jid = items.get(i).videoInfo.getJId();
            if (!TextUtils.isEmpty(jid)) {
                String lowerJid = jid.toLowerCase();
                if (lowerJid.startsWith("user") || lowerJid.startsWith("anchor")) {
                    targetJids.add(jid);
                }
            }
        }

        // Example: jids "User_a", "anchor9" and "guest" send the first two in their original case;
        // "guest" is dropped.
        String[] contactIds = targetJids.toArray(new String[targetJids.size()]);
        if (contactIds.length > 0) {
            requestParams.put("targetJid", contactIds);
            requestParams.put("action", AppConstants.SORT_DESC);
            requestParams.toString();
            RequestHelper.execute(ApiProvider.requestAccountService(requestParams), new ResultConsumer<VCProto.AccountServiceResponse>() {
                @Override
                public void accept(VCProto.AccountServiceResponse response) throws Exception {
                    int code = response.status;
                    // Called before the status check, so the indicator stops on every response,
                    // not only on status 1.
                    onRefreshFinished();
                    if (response.status == 1) {
                        // For each item, a linear scan takes the first account whose jid is equal.
                        // No match, or a null userAccount, sets isVip to false, replacing any
                        // earlier true.
                        List<VCProto.AccountInfo> accountInfoList = Arrays.asList(response.accountInfo);
                        for (int i = 0; i < items.size(); i++) {
                            VideoHistoryItem item = items.get(i);
                            String target = items.get(i).videoInfo.getJId();
                            VCProto.UserAccount userAccount = null;
                            for (int j = 0; j < accountInfoList.size(); j++) {
                                if (TextUtils.equals(accountInfoList.get(j).jid, target)) {
                                    userAccount = accountInfoList.get(j).userAccount;
                                    break;
                                }
                            }
                            boolean vip = userAccount != null && userAccount.isVip;
                            SessionManager.getInstance().isAnchor();
                            item.isVip = vip;
                        }
                        // Redraws the whole list even when only one item was sent, as from
                        // onHistoryAdded.
                        adapter.notifyDataSetChanged();
                    }
                }
            }, new ResultConsumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // On failure the indicator stops and existing VIP flags stay as they were.
                    onRefreshFinished();
                }
            });
        } else {
            onRefreshFinished();
        }
    }


    @Override
    public void onHistoryAdded(VideoHistoryInfo historyInfo) {
        if (historyInfo == null) {
            return;
        }
        // Only types 1 and 2 are shown, the same filter VideoHistoryLoader applies.
        if (historyInfo.getVideoType() == 1 || historyInfo.getVideoType() == 2) {

            if (binding.emptyView.getVisibility() == View.VISIBLE) {
                binding.emptyView.setVisibility(View.GONE);
                binding.refreshLayout.setVisibility(View.VISIBLE);
            }
            // A row without a jid is not inserted, although the empty view was already hidden
            // above.
            if (historyInfo.getJId() == null || TextUtils.isEmpty(historyInfo.getJId()))
                return;
            VideoHistoryItem videoHistoryItem = createItem(historyInfo);
            // Inserting at index 0 keeps the newest-first order set by timeComparator.
            adapter.items.add(0, videoHistoryItem);
            adapter.notifyItemInserted(0);

            // Only the new item is sent to the account service; the others keep their flags.
            if (SessionManager.isAnchorLoggedIn()) {
                ArrayList<VideoHistoryItem> list = new ArrayList<>();
                list.add(videoHistoryItem);
                fetchVipStatus(list);
            }

            // 查询最新状态，刷新UI显示
            fetchProfiles(adapter.items);
        }

    }

    @Override
    public void onReload() {
        // Reloads the full list from the database, replacing the adapter's items.
        loadHistory();
    }

    @Override
    public void onUserChanged(String jid) {
        loadHistory();
    }

    @Override
    public void openChat(Object item) {
        // Only VideoHistoryInfo items open a chat, with "video_history" as the source; other types
        // are ignored.
        if (item instanceof VideoHistoryInfo) {
            VideoHistoryInfo historyInfo = (VideoHistoryInfo) item;
            MessageChatActivity.startChat(getContext(), historyInfo.getJId(), "video_history", getRoot());
        }
    }

    @Override
    @SuppressLint("InflateParams")
    public void showDeletePopup(Object item, View openBtn) {
        // Inflated and configured once; later calls only rebind the listeners below.
        if (popupWindow == null) {
            popupBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.popwindow_delete_conversation, null, false);
            popupWindow = new PopupWindow(popupBinding.getRoot(), DeviceUtils.dp2px(getContext(), 110), DeviceUtils.dp2px(getContext(), 48));
            popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
            // 设置点击弹窗外隐藏自身
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.update();
        }

        //设置在弹框消失后恢复点击
        popupWindow.setOnDismissListener(new EnableOnDismissListener(openBtn));
        // Rebound on each call so a click deletes the row that opened this popup.
        popupBinding.getRoot().setOnClickListener(new DeleteClickListener(this, item));
        // Disabling the button blocks repeat taps while the popup is open; EnableOnDismissListener
        // turns it back on.
        openBtn.setEnabled(false);
        int[] location = new int[2];
        openBtn.getLocationOnScreen(location);
        // x is half the button's measured width. y is the bottom edge on screen: top 300 plus
        // height 60 gives 360.
        location[0] = openBtn.getMeasuredWidth() / 2;
        location[1] = location[1] + openBtn.getMeasuredHeight();
        popupWindow.showAtLocation(openBtn, Gravity.START | Gravity.TOP, location[0], location[1]);
    }

    /**
     * Orders by the sign of the long difference instead of casting it to int. Example: start times
     * 100 and 200 give diff 100 and return 1, so the 200 row comes first.
     */
    public final class StartTimeComparator implements Comparator<VideoHistoryItem> {
        @Override
        public int compare(VideoHistoryItem o1, VideoHistoryItem o2) {
            long diffTime = o2.videoInfo.getVideoStartTime() - o1.videoInfo.getVideoStartTime();
            return diffTime > 0 ? 1 : (diffTime < 0 ? -1 : 0);
        }
    }
}
