/*
 * Builds the conversation list screen: a recycler view fed by a shared ChatMessageAdapter, an
 * empty view, a pull-to-refresh layout and a delete popup per row. Redraws go through updateList,
 * which refreshes only while the fragment is visible and the list is idle. Otherwise it sets
 * pendingRefresh and freezes the layout, and the flag is flushed when scrolling stops or the
 * fragment becomes visible again. Deletion runs the store delete on the IO scheduler and lets
 * DeleteConversationObserver remove the row on the main thread. The class casts itself to
 * ConversationListFragment to reach getAdapter, so its concrete instance must be one.
 */
package app.chat.thread;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.videochat.india.R;
import com.live.videochat.module.api.LiveAbleResponseConsumer;
import com.live.videochat.module.api.MultiApiFunction;
import com.live.videochat.utility.DeviceUtils;
import com.live.videochat.utility.UIHelper;

import java.util.Iterator;
import java.util.List;

import app.callback2.EmptyAction;
import gift.chat.adapter.ChatMessageAdapter;
import app.base.ui.BaseFragment;
import app.databinding.BaseBinding;
import app.databinding.ConversationListBinding;
import app.callbacks.RxTaskDispatcher;
import app.util3.ChatUtils;
import choice.ChoiceCallback;
import app.chat.message2.ChatComponents;
import app.chat.data.ServiceConfig;
import events.ConversationEvents;
import listeners.UserListCallback;
import mainthread.SchedulerProvider;
import chat.model2.ChatThreadItem;
import operators.CallableTask;
import operators.Subscriber;
import reactive.ApiCall;
import adapter.ItemAdapter;
import runnables.IndexedRunnable;
import schedulers.SchedulerHolder;

public abstract class ConversationListFragmentBase extends BaseFragment<ConversationListBinding> implements ChoiceCallback, UserListCallback, ConversationEvents.Listener
{
    public static final int DEFAULT_VALUE = 0;
    /**
     * handleConversations asks for thread details only while this is true; it starts false.
     */
    public boolean loadEnabled = false;
    /**
     * True from any non-idle scroll state until the next idle state, as set by the second scroll
     * listener in onLazyInit.
     */
    public boolean isScrolling = false;

    /**
     * Optional outside listener; when set, every scroll-state change of the list is forwarded to
     * it.
     */
    public RecyclerView.OnScrollListener scrollListener;
    /**
     * Filled lazily by the subclass's getAdapter; members that use this field directly instead of
     * getAdapter see null until that has run.
     */
    public ChatMessageAdapter adapter;

    /**
     * Keyed by the hashCode of each thread's jid and filled by indexConversations; a later thread
     * whose jid has the same hash code replaces the earlier entry.
     */
    public ArrayMap<Integer, ChatThreadItem> conversationsById = new ArrayMap<>();

    /**
     * Created on the first showDeletePopup and reused for every later row, with its listeners
     * swapped in each time.
     */
    public PopupWindow popupWindow;
    public BaseBinding popupBinding;

    /**
     * Set when updateList could not redraw because the fragment was hidden or the list was
     * scrolling; cleared once a redraw runs.
     */
    public boolean pendingRefresh = false;

    /**
     * Re-enables the row view that showDeletePopup disables while the popup is open, so the row
     * can be tapped again after any dismissal, including a tap outside.
     */
    public static final class EnableViewOnDismiss implements PopupWindow.OnDismissListener
    {
        public final View anchor;

        public EnableViewOnDismiss(View anchor)
        {
            this.anchor = anchor;
        }

        @Override
        public final void onDismiss()
        {
            anchor.setEnabled(true);
        }
    }

    @Override
    public final int getLayoutId()
    {
        return R.layout.fragment_conversation_list;
    }

    @Override
    public final void onDataCleared()
    {
        // do nothing
    }

    @Override
    public void onLazyInit()
    {
        binding.titleText.setBackgroundColor(getResources().getColor(R.color.active_user_tip_bg_color));

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // This cast is why the base works only under ConversationListFragment; getAdapter creates
        // the adapter on its first call.
        binding.recyclerView.setAdapter(((ConversationListFragment) this).getAdapter());
        // The first listener only relays state changes to scrollListener.
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public final void onScrollStateChanged(RecyclerView recyclerView, int newState)
            {
                if (scrollListener != null)
                {
                    // redirect event
                    scrollListener.onScrollStateChanged(recyclerView, newState);
                }
            }
        });
        // The second listener tracks isScrolling. When the list comes to rest with a redraw
        // pending, it clears the flag and calls updateList, which redraws or, if the fragment is
        // hidden, defers again.
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public final void onScrollStateChanged(RecyclerView recyclerView, int newState)
            {
                super.onScrollStateChanged(recyclerView, newState);

                isScrolling = newState != RecyclerView.SCROLL_STATE_IDLE;

                if (!isScrolling && pendingRefresh)
                {
                    pendingRefresh = false;

                    updateList();
                }
            }
        });
        binding.emptyView.hideRetry();
        binding.emptyView.setEmptyText(getString(R.string.reward_sms_empty));

        // When a help-service address is configured, its thread is fetched or created on the IO
        // scheduler, and the conversation list is reloaded on the main thread whether that
        // succeeds or fails; with no address configured, this step loads nothing.
        String helpService = ServiceConfig.shared.getXmppHelpService();
        if (!TextUtils.isEmpty(helpService))
        {
            ChatComponents.getInstance().getContactHelper()
                    .getOrCreateThread(helpService)
                    .subscribeOn(SchedulerHolder.IO)
                    .observeOn(SchedulerProvider.mainThread())
                    .subscribe(new RefreshOnSuccessConsumer(this), new RefreshOnErrorConsumer(this));
        }

        // add padding4 to the list
        UIHelper.addPaddingBottom4List(binding.recyclerView);
    }

    @Override
    public void notifyVisibility(boolean visible)
    {
        super.notifyVisibility(visible);

        // The layout stays frozen while hidden so data changes cause no layout work off screen.
        // Becoming visible unfreezes it and runs any deferred redraw, which updateList may defer
        // again if the list is scrolling.
        if (visible)
        {
            if (binding != null)
            {
                binding.recyclerView.setLayoutFrozen(false);
            }

            if (pendingRefresh)
            {
                pendingRefresh = false;

                updateList();
            }
        }
        else
        {
            if (binding != null)
            {
                binding.recyclerView.setLayoutFrozen(true);
            }
        }


        if (loadEnabled)
        {
            List<Object> items = adapter.items;
        }
    }

    @Override
    public void markViewCreated()
    {
        super.markViewCreated();

        // add a listener for conversation's change
        List<ConversationEvents.Listener> ls = ConversationEvents.listeners;
        ls = ConversationEvents.listeners;

        if (!ls.contains(this))
        {
            ls = ConversationEvents.listeners;
            ls.add(this);
        }
    }

    @Override
    public final void onUsersLoaded(List<ChatThreadItem> threads)
    {
        // May be called from any thread. Off the main thread, the list is posted to the UI thread
        // in an IndexedRunnable, and it is dropped if the activity is already finishing or
        // destroyed.
        if (UIHelper.isOnMainThread())
        {
            handleConversations(threads);
        }
        else
        {
            Activity activity = getActivity();
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed())
            {
                activity.runOnUiThread(new IndexedRunnable(this, threads, 5));
            }
        }
    }

    /**
     * 移除对话操作
     *
     * @param conversation 需要移除的对话
     */
    public final void deleteConversation(ChatThreadItem conversation)
    {
        // A null item is ignored. The delete runs on the IO scheduler and only completion or error
        // matters; both reach DeleteConversationObserver on the main thread, which removes the row
        // or shows a failure toast.
        if (conversation == null) return;

        ChatUtils.getThread().deleteThread(conversation.getThread())
                .subscribeOn(SchedulerHolder.IO)
                .observeOn(SchedulerProvider.mainThread())
                .ignoreElements()
                .subscribe(new DeleteConversationObserver(this, conversation));
    }

    @Override
    public final void onDestroyView()
    {
        super.onDestroyView();

        List<ConversationEvents.Listener> ls = ConversationEvents.listeners;
        ls.remove(this);
    }

    /**
     * Returns the items of the adapter
     */
    public final List<Object> getConversations()
    {
        // The list may hold ChoiceItem rows besides ChatThreadItem rows.
        return ((ConversationListFragment) this).getAdapter().items;
    }

    public final void setRefreshing(final boolean refreshing)
    {
        // Does nothing when the view binding or refresh layout isn't there.
        if (binding != null && binding.refreshLayout != null)
        {
            binding.refreshLayout.setRefreshing(refreshing);
        }
    }

    public final void deleteConversationById(String jid)
    {
        // An empty jid, a missing or empty adapter list, or no matching row all end without a
        // delete; otherwise the first ChatThreadItem with an equal jid is deleted.
        if (!TextUtils.isEmpty(jid))
        {
            ItemAdapter ls = adapter;
            ChatThreadItem conversation = null;
            if (ls != null)
            {
                List<Object> objs =  ls.items;

                if (objs != null && objs.size() > 0)
                {
                    Iterator<Object> itr = objs.iterator();

                    while (itr.hasNext())
                    {
                        Object o = itr.next();
                        if (o instanceof ChatThreadItem)
                        {
                            ChatThreadItem item = ((ChatThreadItem) o);
                            if (TextUtils.equals(item.jid, jid))
                            {
                                conversation = item;
                                conversation = ((ChatThreadItem) o);
                                break;
                            }
                        }
                    }
                }
            }

            if (conversation != null)
            {
                deleteConversation(conversation);
            }
        }
    }

    public final void showDeletePopup(final ChatThreadItem conversation, final View view, int yOffset)
    {
        // 弹出删除提示
        if (popupWindow == null)
        {
            // Built once at 110 x 48 dp with a transparent background, focusable and
            // outside-touchable, so a tap outside dismisses it.
            popupBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.popwindow_delete_conversation, null, false);
            popupWindow = new PopupWindow(popupBinding.getRoot(), DeviceUtils.dpToPx(getContext(), 110), DeviceUtils.dpToPx(getContext(), 48));
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.update();
        }

        // 点击弹出Item，按钮使能
        popupWindow.setOnDismissListener(new EnableViewOnDismiss(view));
        // The click listener is replaced on every call, so the popup deletes the conversation it
        // was last shown for; dismiss runs first, which re-enables the row through
        // EnableViewOnDismiss.
        popupBinding.getRoot().setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                popupWindow.dismiss();
                deleteConversation(conversation);
            }
        });

        // 显示Item
        view.setEnabled(false);

        // x is half the row's width rather than a screen coordinate; y is the row's screen top
        // plus its height plus yOffset. Example: a row 1080 px wide, with its top at 600 px and a
        // height of 120 px, gives (540, 720) with yOffset 0, so the popup's top-left sits just
        // below the row; the last row subtracts 87 dp from that y.
        int[] location = new int[2];
        view.getLocationOnScreen(location);

        // 偏移
        location[0] = view.getMeasuredWidth() / 2;
        location[1] = location[1] + view.getMeasuredHeight() + yOffset;
        popupWindow.showAtLocation(view, Gravity.TOP | Gravity.START, location[0], location[1]);
    }

    public final void updateList()
    {
        // Redraws now only when visible and not scrolling; otherwise the redraw is marked pending
        // and the layout frozen. notifyDataSetChanged runs in both cases, and a frozen layout
        // holds off relayout until a later updateList or notifyVisibility unfreezes it.
        boolean canRefresh = visibleState && !isScrolling;

        if (canRefresh)
        {
            updateEmptyState();
            pendingRefresh = false;

            binding.recyclerView.setLayoutFrozen(false);
        }
        else
        {
            pendingRefresh = true;

            binding.recyclerView.setLayoutFrozen(true);
        }

        adapter.notifyDataSetChanged();

        List<Object> items = adapter.items;
    }

    public final void handleConversations(List<ChatThreadItem> conversations)
    {
        // Null entries are removed from the caller's list in place, so the caller also sees the
        // list without them; an empty result ends here.
        Iterator<ChatThreadItem> itr = conversations.iterator();

        while (itr.hasNext())
        {
            if (itr.next() == null) itr.remove();
        }

        if (conversations.size() <= 0) return;

        if (loadEnabled)
        {
            // The callback is registered with trackCallback before the request starts. The list is
            // then wrapped as an ApiCall, mapped with LIST_RELEASE on the computation scheduler
            // and bound to the fragment's destroy lifecycle, and the result goes to a
            // LiveAbleResponseConsumer around that callback on the main thread.
            ThreadListCallback task = new ThreadListCallback(this);
            trackCallback(task);

            ApiCall call = ApiCall.fromList(conversations);
            io.reactivex.Observable ac = new CallableTask<>(call, MultiApiFunction.LIST_RELEASE)
                    .compose(bindToDestroy())
                    .subscribeOn(SchedulerHolder.COMPUTATION)
                    .observeOn(SchedulerProvider.mainThread());

            new Subscriber<>(ac).subscribe(new LiveAbleResponseConsumer(task, 2), RxTaskDispatcher.TYPE_8, EmptyAction.INSTANCE);
        }
    }

    public final void indexConversations(List<ChatThreadItem> threads)
    {
        for (ChatThreadItem thread : threads)
        {
            // Each thread needs a non-null jid, since its hashCode is the key.
            conversationsById.put(thread.jid.hashCode(), thread);
        }
    }

    public final void updateEmptyState()
    {
        // Shows the empty view only when the list has no items at all; any row, a non-thread row
        // included, hides it.
        if (getConversations().isEmpty())
        {
            binding.emptyView.showEmptyData();
        }
        else
        {
            binding.emptyView.setVisibility(View.GONE);
        }
    }
}
