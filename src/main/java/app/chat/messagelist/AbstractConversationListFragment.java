/*
 * Base fragment for a conversation list. It wires a RecyclerView to the MessageListFragment data
 * source, keeps the empty view in sync, and holds back layout refreshes while the list is hidden
 * or scrolling. refreshLayout either applies a refresh now or sets pendingRefresh and freezes
 * layout. That flag is cleared when the fragment becomes visible again or scrolling goes idle.
 * Items arrive through submitItems and are moved to the main thread; when isRxEnabled is set, they
 * are prepared off-thread before reaching a callback. A popup deletes a thread asynchronously
 * through DeleteThreadObserver.
 */
package app.chat.messagelist;

import app.base.ui.BaseFragment;
import app.chat.message.ChatSessionManager;
import chat.listener.ItemClickListener;
import app.conversation.callback.ListCallback;
import app.databinding2.BaseBinding2;
import app.databinding2.ConversationListBindingBase;
import app.ui.dialog2.multitype.adapter.MultiTypeAdapter;
import app.util.DeviceUtils;
import chat.model.ConversationItem;
import app.chat.data.ServiceConfig;
import app.util3.ChatUtils;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.videochat.india.R;
import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.utility.UIHelper;

import java.util.Iterator;
import java.util.List;

public abstract class AbstractConversationListFragment extends BaseFragment<ConversationListBindingBase> implements ItemClickListener, ListCallback<ConversationItem> {

    /**
     * Adapter whose items list and refresh() are used by refreshLayout and DeleteThreadObserver;
     * nothing here assigns it, so it must be set before either runs.
     */
    public MultiTypeAdapter presenter;

    /**
     * Gates the prepare-and-deliver path in applyItems; while false, applyItems only strips null
     * entries.
     */
    public boolean isRxEnabled = false;
    /**
     * True while the RecyclerView is dragging or settling; written by the scroll listener added in
     * onLazyInit and read by refreshLayout.
     */
    public boolean isScrolling = false;

    /**
     * Keyed by the hash code of each item's jid, so two items whose jids hash alike keep only the
     * later one.
     */
    public ArrayMap<Integer, ConversationItem> itemsById = new ArrayMap<>();

    /**
     * Built once on the first showDeletePopup and reused; its listeners are replaced on every show
     * so they refer to the current item and anchor.
     */
    public PopupWindow deletePopup;
    public BaseBinding2 popupBinding;

    /**
     * Refreshes each non-null item's display fields in place and returns the same list; null
     * entries are skipped, not removed.
     */
    public static List prepareItems(List items) throws Exception {
        for (ConversationItem item : (List<ConversationItem>) items) {
            if (item == null) {
                continue;
            }
            item.refreshDisplayFields();
        }
        return items;
    }

    /**
     * Valid only when this instance is a MessageListFragment; otherwise the cast throws
     * ClassCastException.
     */
    public List<Object> getItems() {
        return ((MessageListFragment) this).getDataSource().items;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_conversation_list;
    }

    public RecyclerView.OnScrollListener scrollListener;

    /**
     * The anchor stays disabled from show until dismiss, so it cannot open a second popup
     * meanwhile.
     */
    public void showDeletePopup(final ConversationItem item, final View anchor, int margin) {
        if (deletePopup == null) {
            popupBinding = (BaseBinding2) androidx.databinding.DataBindingUtil.inflate(getLayoutInflater(), R.layout.popwindow_delete_conversation, null, false);
            // 110 by 48 dp, converted to pixels for the current display.
            deletePopup = new PopupWindow(popupBinding.getRoot(), DeviceUtils.dpToPx(getContext(), 110), DeviceUtils.dpToPx(getContext(), 48));
            // A transparent background together with outside-touchable lets a touch outside the
            // popup dismiss it.
            deletePopup.setBackgroundDrawable(new ColorDrawable(0));
            deletePopup.setFocusable(true);
            deletePopup.setOutsideTouchable(true);
            deletePopup.update();
        }
        deletePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                anchor.setEnabled(true);
            }
        });

        popupBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing first re-enables the anchor before the delete starts.
                deletePopup.dismiss();
                // ignoreElements reduces the delete to a completion signal; the delete runs on the
                // io scheduler and DeleteThreadObserver handles success or failure on the main
                // thread.
                ChatUtils.getThread().deleteThread(item.getThread())
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .ignoreElements()
                        .subscribe(new DeleteThreadObserver(AbstractConversationListFragment.this, item));
            }
        });

        anchor.setEnabled(false);
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // Example: an anchor 200 px wide and 60 px tall with its top at screen y 300, shown with
        // margin 8, puts the popup at x 100, y 368.
        location[0] = anchor.getMeasuredWidth() / 2;
        location[1] = location[1] + anchor.getMeasuredHeight();
        deletePopup.showAtLocation(anchor, Gravity.START | Gravity.TOP, location[0], location[1] + margin);
    }

    @Override
    public void notifyVisibility(boolean isVisible) {
        super.notifyVisibility(isVisible);

        // Layout is frozen while hidden so adapter changes do not relayout an invisible list; a
        // refresh deferred in the meantime runs on becoming visible.
        if (isVisible) {
            if (binding != null) binding.recyclerView.setLayoutFrozen(false);

            if (pendingRefresh) {
                pendingRefresh = false;
                refreshLayout();
            }

        } else {
            if (binding != null) binding.recyclerView.setLayoutFrozen(true);
        }
        if (isRxEnabled) {
            List<Object> items = presenter.items;
        }
    }

    @Override
    public void lazyInit() {
        super.lazyInit();
    }

    @Override
    public void onLazyInit() {

        DeviceUtils.isDebug();

        binding.statusText.setBackgroundColor(getResources().getColor(R.color.active_user_tip_bg_color));

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is the MessageListFragment's data source, the same list that getItems reads.
        binding.recyclerView.setAdapter(((MessageListFragment) this).getDataSource());

        // Forwards scroll state changes to the optional external listener.
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                RecyclerView.OnScrollListener listener = scrollListener;
                if (listener != null) {
                    listener.onScrollStateChanged(recyclerView, newState);
                }
            }
        });
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Any state other than idle counts as scrolling; on returning to idle a deferred
                // refresh is applied at once.
                isScrolling = newState != RecyclerView.SCROLL_STATE_IDLE;
                if (!isScrolling) {
                    if (pendingRefresh) {
                        pendingRefresh = false;
                        refreshLayout();
                    }
                }
            }
        });
        binding.emptyView.hideRetry();
        binding.emptyView.setEmptyText(getString(R.string.reward_sms_empty));

        // When a help service id is configured, its thread is fetched or created on the io
        // scheduler. Both the success and the error consumer reload the conversations, so the list
        // loads either way. With an empty id, this method triggers no load.
        String serviceId = ServiceConfig.getInstance().getHelpService();
        if (!TextUtils.isEmpty(serviceId)) {
            ChatSessionManager.getInstance().getResourceFactory().getOrCreateThread(serviceId)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new ThreadRefreshConsumer(this), new ErrorRefreshConsumer(this));
        }

        UIHelper.addPaddingBottom4List((binding).recyclerView);
    }

    /**
     * Mutates the given list, so it must support Iterator.remove. Example: [a, null, b] becomes
     * [a, b]. An empty result, or isRxEnabled false, ends here without delivering anything.
     */
    public final void applyItems(List<ConversationItem> items) {
        for (Iterator<ConversationItem> iter = items.iterator(); iter.hasNext(); ) {
            ConversationItem i = iter.next();
            if (i == null) {
                iter.remove();
            }
        }

        if (items.size() > 0) {
            if (isRxEnabled) {
                // The callback is added to callbacks, when that collection exists, before the work
                // starts.
                ApiCallback callback = new ConversationListCallback(this);
                if (callbacks != null) {
                    callbacks.add(callback);
                }
                // The list is prepared by ItemPreparer on the computation scheduler and handed to
                // the callback on the main thread.
                io.reactivex.Observable options = io.reactivex.Observable.just((Object) items).map(ItemPreparer.INSTANCE).compose(lifecycleBinder())
                        .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
                options.subscribe(o -> {
                    if (callback != null) {
                        callback.onSuccess(o);
                    }
                }, throwable -> {
                });
            }
        }
    }

    /**
     * A null item, or one with a null jid, throws NullPointerException.
     */
    public void putItems(List<ConversationItem> list) {
        for (ConversationItem item : list) {
            itemsById.put(item.jid.hashCode(), item);
        }
    }

    public void setRefreshing(boolean isRefreshing) {
        if (binding != null) {
            if (binding.refreshLayout != null) {
                binding.refreshLayout.setRefreshing(isRefreshing);
            }
        }
    }

    /**
     * Needs a non-null binding, so call it only once the view exists.
     */
    public final void updateEmptyState()
    {
        if (getItems().isEmpty()) {
            binding.emptyView.showEmptyData();
        } else {
            binding.emptyView.setVisibility(View.GONE);
        }
    }

    public boolean pendingRefresh = false;

    @Override
    public void submitItems(List<ConversationItem> items) {
        // Off the main thread the work is posted to the activity, and dropped when the activity is
        // null, finishing or destroyed.
        if (UIHelper.isOnMainThread()) {
            applyItems(items);
        } else {
            Activity activity = getActivity();
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                activity.runOnUiThread(() -> applyItems(items));
            }
        }
    }

    /**
     * Either applies the refresh now (visible and idle) or sets pendingRefresh and freezes layout.
     * presenter.refresh() runs in both cases, so only the empty-state update and the unfreezing
     * are deferred.
     */
    public void refreshLayout() {

        boolean shouldRefresh = visibleState && !isScrolling;
        if (shouldRefresh) {
            String debugInformation = getClass().getSimpleName();
            updateEmptyState();
            pendingRefresh = false;
            binding.recyclerView.setLayoutFrozen(false);
        } else {
            String debugInformation = getClass().getSimpleName();
            pendingRefresh = true;
            binding.recyclerView.setLayoutFrozen(true);
        }
        presenter.refresh();
        List<Object> items = presenter.items;
    }
}
