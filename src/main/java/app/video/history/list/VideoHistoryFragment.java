/*
 * Shows the history of video calls of types 1 and 2 and keeps it current. onLazyInit builds the
 * list and starts a background load that flows through VideoHistoryQuery, HistoryItemMapper and
 * HistoryListConsumer. The fragment also joins the shared VideoHistoryManager listener list, so
 * newly saved calls are inserted at the top, and leaves it in onDestroyView. For anchor sessions,
 * account replies set each row's vip flag, and swipe-to-refresh repeats that request. Online
 * status is requested on load, on insertion, and on becoming visible once 10 seconds have passed
 * since the last request.
 */
package app.video.history.list;

import androidx.recyclerview.widget.SimpleItemAnimator;

import app.base.ui.BaseFragment;
import app.databinding.AppConstants;
import app.databinding2.BaseBinding2;
import app.databinding2.EmptyListBinding;
import app.util.DeviceUtils;
import app.account.AccountManager;
import app.account.SessionManager;
import app.live.call.callback.AppUtils;
import app.live.call.callback.VideoHistoryManager;
import app.video.history.contact.Contact;
import app.videohistory.adapter.VideoHistoryAdapter;
import chat.listener.ItemClickListener;

import io.reactivex.Observable;

import co.weldania.core.dao.DatabaseQueries;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.weldania.core.dao.VideoHistoryInfo;

import com.live.videochat.india.R;
import com.live.videochat.module.api.ApiProvider;
import com.live.videochat.module.api.RequestParams;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.chat.MessageChatActivity;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.live.videochat.utility.UIHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;


public class VideoHistoryFragment extends BaseFragment<EmptyListBinding>
    implements VideoHistoryManager.HistoryListener, ItemClickListener {

  /**
   * Created in onLazyInit only when user info exists; until then it is null, which is why
   * notifyVisibility checks it.
   */
  public VideoHistoryAdapter adapter;

  /**
   * One instance is reused for every account request; targetJid and action are put again on each
   * call.
   */
  public RequestParams requestParams;
  public StartTimeComparator comparator;
  public BaseBinding2 popupBinding;
  /**
   * Built on the first long press and reused afterwards; its content's click listener is replaced
   * for each row.
   */
  public PopupWindow popupWindow;

  /**
   * The listener added in onLazyInit forwards only scroll-state changes to this field, so it can
   * be set or cleared at any time.
   */
  public RecyclerView.OnScrollListener scrollListener;

  /**
   * Time in ms of the last online-status request; the starting value 0 makes the first visibility
   * check count as expired.
   */
  public long lastRefreshTime = 0;
  /**
   * Sends the matching jids of the given items to the account service and sets each item's vip
   * flag from the reply. refreshOnlineStatus stops the loading indicator on success, on error and
   * when no request is sent.
   */
  public final void requestAccountInfo(final List<VideoHistoryItem> callLogList) {

    ArrayList<String> jidList = new ArrayList<>();
    for (int i = 0; i < callLogList.size(); i++) {
      final String jid = callLogList.get(i).info.getJId();
      if (!TextUtils.isEmpty(jid)) {
        String lower = jid.toLowerCase();
        // Only jids starting with "user" or "anchor", in any case, are queried. If none match, no
        // request is sent and the indicator is stopped right away.
        if (lower.startsWith("user") || lower.startsWith("anchor")) {
          jidList.add(jid);
        }
      }
    }

    if (jidList.size() > 0) {
      String[] stringArray = jidList.toArray(new String[jidList.size()]);
      requestParams.put("targetJid", stringArray);
      requestParams.put("action", app.constants.AppConstants.SORT_DESC);
      requestParams.toString();

      final Observable<VCProto.AccountServiceResponse> observable = ApiProvider
          .requestAccountService(requestParams);
      ImageBindingAdapter.subscribeNextAndError(observable,
          response -> {
            int status = response.status;
            // The indicator stops before the status is checked, so a reply whose status is not 1
            // ends the refresh without touching the items.
            refreshOnlineStatus();
            if (status == 1) {
              List<VCProto.AccountInfo> accountInfoList = Arrays.asList(response.accountInfo);
              // Every item passed in is updated, including ones whose jid was not queried. For
              // items A and B with a reply holding only A as vip, A ends true and B ends false.
              for (int index = 0; index < callLogList.size(); index++) {
                VideoHistoryItem item = callLogList.get(index);
                boolean vip = false;
                String jId = callLogList.get(index).info.getJId();
                VCProto.UserAccount userAccount = null;
                for (int j = 0; j < accountInfoList.size(); j++) {
                  if (TextUtils.equals(accountInfoList.get(j).jid, jId)) {
                    userAccount = accountInfoList.get(j).userAccount;
                    break;
                  }
                }

                if (userAccount != null && userAccount.isVip) {
                  vip = true;
                }
                if (SessionManager.getInstance().isUserCoinsVisible()) {
                  AccountManager.getGemsBalanceFromAccount(userAccount);
                }
                item.vip = vip;
              }
              // A full redraw, since any of the rows may have changed.
              adapter.notifyDataSetChanged();
            }
          },
          error -> refreshOnlineStatus());
    } else {
      refreshOnlineStatus();
    }
  }
  @Override
  public void onLazyInit() {
    // Without user info the list is never built, so adapter stays null and the fragment never
    // joins the listener list.
    if (SessionManager.getInstance().getUserInfo() == null) {
      binding.emptyView.setVisibility(View.VISIBLE);
    } else {
      requestParams = new RequestParams();
      comparator = new StartTimeComparator();
      binding.emptyView.setPromptText(getString(R.string.video_history_empty));
      VideoHistoryManager historyManager = VideoHistoryManager.instance;
      List<VideoHistoryManager.HistoryListener> listeners = historyManager.listeners;
      // Adding only when absent keeps a repeated init from delivering each saved call twice.
      if (listeners != null && !listeners.contains(this)) {
        historyManager.listeners.add(this);
      }
      binding.recycleView.setLayoutManager(new LinearLayoutManager(getContext()));

      // The cast relies on the RecyclerView's default animator being a SimpleItemAnimator; a
      // different animator type would throw here.
      final SimpleItemAnimator itemAnimator = (SimpleItemAnimator) binding.recycleView.getItemAnimator();
      itemAnimator.setSupportsChangeAnimations(false);
      binding.recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView rv, int state) {
          if (scrollListener != null) {
            scrollListener.onScrollStateChanged(rv, state);
          }
        }
      });
      binding.recycleView.setAdapter(adapter = new VideoHistoryAdapter(this));
      // The database query and the mapping run on the io scheduler; sorting and adapter updates
      // happen in HistoryListConsumer on the main thread.
      Observable.create(new VideoHistoryQuery(this))
          .map(new HistoryItemMapper(this))
          .subscribeOn(io.reactivex.schedulers.Schedulers.io())
          .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
          .subscribe(new HistoryListConsumer(this));
    }

    // Swipe-to-refresh is set up only for anchor sessions. A pull re-requests account info for the
    // current rows, or only stops the spinner when there are none.
    if (SessionManager.isCurrentUserAnchor()) {
      binding.srl.setEnabled(true);
      binding.srl.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
      binding.srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
          final List<VideoHistoryItem> currentData = adapter.items;
          if (currentData == null || currentData.isEmpty()) {
            refreshOnlineStatus();
          } else {
            requestAccountInfo(currentData);
          }
        }
      });
    }
    UIHelper.addPaddingBottom4List(binding.recycleView);
  }

  /**
   * Ends the indicator this session type uses: the swipe spinner for anchors, hideLoading2
   * otherwise.
   */
  public void refreshOnlineStatus() {
    if (!SessionManager.isCurrentUserAnchor()) {
      hideLoading2();
    } else {
      binding.srl.setRefreshing(false);
    }
  }

    @Override
    public void lazyInit() {
        super.lazyInit();
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_video_history;
  }

    @SuppressLint("CheckResult")
  public final void updateVipStatus(List<VideoHistoryItem> items) {
    if (items != null && !items.isEmpty()) {
            lastRefreshTime = System.currentTimeMillis();
            // Items are copied into a Contact list, which VideoHistoryItem allows by implementing
            // Contact.
            ArrayList<Contact> contacts = new ArrayList<>(items);
            AppUtils.requestOnlineStatusForList(contacts, this.lifecycleBinder())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(updated -> {
                        if (updated) {
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }, error -> {
                    });
        }
  }

  /**
   * Builds a row with the given vip flag and the cached user for the record's jid;
   * VideoHistoryItem supplies the default online status.
   */
  public final VideoHistoryItem createItem(VideoHistoryInfo info, boolean vip) {
    VideoHistoryItem item = new VideoHistoryItem();
    item.info = info;
    item.vip = vip;
    item.user = DatabaseQueries.instance.getUser(info.getJId());
    return item;
  }


  @Override
  public void onItemClick(Object item) {
    // Only VideoHistoryInfo objects open a chat; a click on any other object type does nothing.
    if (item instanceof VideoHistoryInfo) {
      VideoHistoryInfo info = (VideoHistoryInfo) item;
      MessageChatActivity.startChatWithRoot(getContext(), info.getJId(), "video_history", this.getRoot());
    }
  }

  @Override
  public void notifyVisibility(boolean visibility) {
    super.notifyVisibility(visibility);

    if (visibility && adapter != null) {
      // Last request at 1,000 ms and now 12,000 ms gives 11 s, so status is requested again; at
      // 9,000 ms it gives 8 s, and nothing happens.
      long duration = System.currentTimeMillis() - lastRefreshTime;
      duration = Math.abs(duration);

      boolean expired = TimeUnit.MILLISECONDS.toSeconds(duration) >= 10;
      if (expired) {
        updateVipStatus(adapter.items);
      }
    }
  }

    @Override
  public void onHistorySaved(VideoHistoryInfo callLog) {
    if (callLog == null) {
      return;
    }
    // Only video types 1 and 2 are shown, the same filter the database query applies.
    if (callLog.getVideoType() != 1
        && callLog.getVideoType() != 2) {
      return;
    }
    if (binding.emptyView.getVisibility() == View.VISIBLE) {
      binding.emptyView.setVisibility(View.GONE);
    }
    String jId = callLog.getJId();
    if (!TextUtils.isEmpty(jId)) {
      VideoHistoryItem item = createItem(callLog, false);
      // The row is placed first, the position the newest-first comparator gives the latest call.
      adapter.items.add(0, item);
      adapter.notifyItemInserted(0);
      // Anchors request account info for just the new row, while online status is refreshed for
      // the whole list.
      if (SessionManager.isCurrentUserAnchor()) {
        ArrayList<VideoHistoryItem> singleItemList = new ArrayList<VideoHistoryItem>();
        singleItemList.add(item);
        if (SessionManager.isCurrentUserAnchor()) {
          requestAccountInfo(singleItemList);
        }
      }
      updateVipStatus(adapter.items);
    }
  }

  @Override
  public void onHistoryIdsChanged(Long... ids) {
  }

  /** A long press on a row opens the delete popup at the row. */
  @Override
  public void onItemClick(Object item, View view) {

    // Built once: a 110 by 48 dp window with a transparent background, focusable and closed by a
    // touch outside it.
    if (popupWindow == null) {
      popupBinding = (BaseBinding2) androidx.databinding.DataBindingUtil.inflate(getLayoutInflater(),
          R.layout.popwindow_delete_conversation, null, false);
      popupWindow = new PopupWindow(popupBinding.getRoot(),
          DeviceUtils.dpToPx(getContext(), 110),
          DeviceUtils.dpToPx(getContext(), 48));
      popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      popupWindow.setFocusable(true);
      popupWindow.setOutsideTouchable(true);
      popupWindow.update();
    }

    // Both listeners are rebound on every show, so dismiss re-enables and delete removes the row
    // pressed this time.
    popupWindow.setOnDismissListener(new DismissEnabler(this, view));
    popupBinding.getRoot().setOnClickListener(new DeleteClickListener(this, item));
    // The row stays disabled until DismissEnabler runs, so it cannot open a second popup while one
    // is showing.
    view.setEnabled(false);
    int[] location = new int[2];
    view.getLocationOnScreen(location);
    // x becomes half the row width, measured from the screen's left edge, and y the row's bottom
    // edge. A 1080 px wide row at y 300 with height 200 shows the popup at (540, 500).
    location[0] = view.getMeasuredWidth() / 2;
    location[1] = location[1] + view.getMeasuredHeight();

    popupWindow.showAtLocation(view, Gravity.TOP | Gravity.START, location[0], location[1]);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    VideoHistoryManager historyManager = VideoHistoryManager.instance;
    List<VideoHistoryManager.HistoryListener> listeners = historyManager.listeners;
    // Leaving the list here stops the manager from calling into a fragment whose view is gone.
    if (listeners != null && listeners.contains(this)) {
      historyManager.listeners.remove(this);
    }
  }


    public class StartTimeComparator implements Comparator {
    @Override
    public int compare(Object first, Object second) {
      VideoHistoryItem o1 = (VideoHistoryItem) first;
      VideoHistoryItem o2 = (VideoHistoryItem) second;

      // newest start time first
      long diffTime = o2.info.getVideoStartTime() - o1.info.getVideoStartTime();
      // Signs are returned instead of the long difference cast to int, which could overflow. Start
      // times 100 for o1 and 200 for o2 give 1, so o2 sorts first.
      return diffTime > 0 ? 1 : (diffTime < 0 ? -1 : 0);
    }
  }
}
