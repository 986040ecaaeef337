/*
 * Shows the user's chat threads, with an optional match entry and a ChoiceItem row, on top of the
 * list handling in ConversationListFragmentBase. loadConversations fills the list through a
 * background loader. Each time the fragment becomes visible it asks for online status again, at
 * most once every ten seconds. Account changes insert the ChoiceItem row once the account counts
 * as paid. Clicks go to the support conversation, the manager chat or a user chat, depending on
 * the item type and jid. The adapter is created lazily by getAdapter and shared with the base
 * class through its adapter field, and onDestroy undoes the ChatManager and account listener
 * registrations.
 */
package app.chat.thread;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.live.videochat.india.R;
import com.live.videochat.model.UserProfile;
import com.live.videochat.module.api.CallbackDispatcher;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.chat.MessageChatActivity;
import com.live.videochat.module.live.LiveActivity;
import com.live.videochat.utility.DeviceUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.account.AccountHelper;
import app.account.AccountListener;
import app.account.SessionManager;
import app.callback2.EmptyAction;
import gift.chat.adapter.ChatMessageAdapter;
import app.analytics3.EventTracker;
import app.callbacks.MultiCallback;
import app.callbacks.MultiTaskHandler;
import app.chat.message4.ChatManager;
import app.chat.message4.ThreadUtils;
import app.chat.message4.ThreadListLoader;
import app.dispatch.TaskDispatcher;
import mainthread.SchedulerProvider;
import chat.model2.ChatThreadItem;
import chat.model2.ChoiceItem;
import operators.CallableSource;
import operators.CallableTask;
import adapter.ItemAdapter;
import request.RequestHelper;
import schedulers.SchedulerHolder;
import app.live.call.callback.AppUtils;
import app.live.call.core.conversation.status.OnlineStatusItem;
import app.support.SupportHelper;
import app.ui.ResultTransformer;

public class ConversationListFragment extends ConversationListFragmentBase implements AccountListener
{
    public static final int DEFAULT_FLAG = 0;
    public final boolean isFastMatchEnabled;

    public ConversationListFragment()
    {
        // Read once at construction, so the match entry and the adapter built by getAdapter keep
        // the same setting for the whole life of the fragment, even if the session setting changes
        // later.
        isFastMatchEnabled = SessionManager.getInstance().isMatchEnabled();
    }

    /**
     * Stays null until onChange first sees a paid account; the null check there keeps the row from
     * being added twice.
     */
    public ChoiceItem managerItem = null;
    /**
     * Wall-clock millis of the last online-status request; starting at 0 lets the first visible
     * call pass the ten-second check, because the difference is then the full current time.
     */
    public long lastRequestTime = 0;

    // Adds the manager item once the account is paid
    @Override
    public final void onChange(VCProto.AccountInfo info)
    {
        ChatMessageAdapter adapter;

        if (AccountHelper.getInstance().isPaid() && managerItem == null)
        {
            managerItem = new ChoiceItem();

            adapter = this.adapter;
            // Copies the current items so the new row can be added and the whole list resorted by
            // ThreadUtils.sortThreads before the adapter is pointed at the new list; updateList
            // then redraws now, or defers the redraw while the fragment is hidden or scrolling.
            List<Object> objects = new ArrayList<>(adapter.items);

            objects.add(managerItem);
            ThreadUtils.sortThreads(objects);
            adapter.items = objects;
            updateList();
        }
    }

    @Override
    public final void markViewCreated()
    {
        super.markViewCreated();
    }

    @Override
    public final void onLazyInit()
    {
        // The base setup runs first and binds the recycler view to getAdapter(), so the adapter
        // exists before anything below touches the list.
        super.onLazyInit();

        binding.refreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));

        // Paired with the removal in onDestroy.
        ChatManager.getInstance().callbacks.add(this);

        // The match entry's visibility follows the flag fixed at construction; a tap logs the
        // click with source message_list and then starts a fast_match call.
        if (isFastMatchEnabled)
        {
            binding.matchEntryView.setVisibility(View.VISIBLE);
            binding.matchEntryView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    Map<String, String> params = EventTracker.newEventParams();
                    params.put("source", "message_list");
                    EventTracker.sendEvent("event_matching_click", params);

                    LiveActivity.startMatchCall(getContext(), "fast_match");
                }
            });
        }
        else
        {
            binding.matchEntryView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onDestroy()
    {
        super.onDestroy();

        ChatManager.getInstance().callbacks.remove(this);

        // The binding may already be gone at this point, so the recycler view is only cleared when
        // it still exists.
        if (binding != null)
        {
            binding.recyclerView.removeAllViews();
        }

        SessionManager.getInstance().removeAccountListener(this);
    }

    @Override
    public final void notifyVisibility(boolean visible)
    {
        super.notifyVisibility(visible);

        // refresh the online statuses at most every 10 seconds
        if (visible && getAdapter() != null && TimeUnit.MILLISECONDS.toSeconds(Math.abs(System.currentTimeMillis() - lastRequestTime)) >= 10)
        {
            // Example: a request 4,500 ms ago gives toSeconds 4 and is skipped, while one 10,200
            // ms ago gives 10 and goes ahead; Math.abs keeps a clock set backwards from blocking
            // refreshes. lastRequestTime only moves when fetchConversationInfo finds an
            // OnlineStatusItem, so a list without any calls through again on every visible call.
            fetchConversationInfo(getAdapter().items);
        }
    }

    @Override
    public final void onItemClicked(Object item)
    {
        if (item instanceof ChoiceItem)
        {
            SupportHelper.showConversationWithSuffix(SessionManager.getCurrentJid(), "message_list", "recharge");
        }
        else if (item instanceof ChatThreadItem)
        {
            ChatThreadItem conversation4j = (ChatThreadItem) item;
            ChatThreadItem conversation = conversation4j;

            // TextUtils.equals treats two nulls as equal, so with no manager jid a thread whose
            // jid is also null takes this branch; the re-read and isEmpty check below then keep
            // the chat from opening with an empty target.
            String managerJid = SessionManager.getInstance().getManagerJid();
            if (TextUtils.equals(managerJid, conversation.jid))
            {
                FragmentActivity activity = getActivity();
                // A new activity is started only from a live one; a destroyed or finishing
                // activity makes the click do nothing.
                if (activity != null && !activity.isDestroyed() && !activity.isFinishing())
                {
                    managerJid = SessionManager.getInstance().getManagerJid();
                    if (!TextUtils.isEmpty(managerJid))
                    {
                        // Opens the chat flagged as the manager conversation with an empty source,
                        // and logs the click after startActivity returns.
                        Intent intent = new Intent(activity, MessageChatActivity.class);
                        intent.putExtra("TARGET_JID", managerJid);
                        intent.putExtra("IS_MANAGER", true);
                        intent.putExtra("SOURCE", "");

                        activity.startActivity(intent);

                        EventTracker.trackEvent("event_conversation_list_my_manager_click");
                    }
                }
            }
            else
            {
                // 聊天用户
                UserProfile profile = conversation.profile;

                // Threads without a loaded profile ignore the click.
                if (profile != null)
                {
                    MessageChatActivity.startChatWithRoot(getContext(), profile.getJId(), "message_list", getRoot());
                }
            }
        }
    }

    public final void loadConversations()
    {
        setRefreshing(true);

        // Wraps a ThreadListLoader as a callable source with the PRELOAD_LIST transform and runs
        // it tied to the fragment's destroy lifecycle through bindToDestroy; the outcome is handed
        // back to this fragment through the TaskDispatcher and CallbackDispatcher instances.
        ThreadListLoader loader = new ThreadListLoader();
        CallableSource source = new CallableSource<>(loader);
        ResultTransformer transformer = ResultTransformer.PRELOAD_LIST;

        // 加载初始化Conversation信息
        RequestHelper.execute(new CallableTask<>(source, transformer), bindToDestroy(), new TaskDispatcher(this, 18), new CallbackDispatcher(this, 24));
    }

    public final ItemAdapter getAdapter()
    {
        // Created on first use and stored in the base class's adapter field, which updateList and
        // the delete helpers read directly; those reads see null until this has run.
        if (adapter == null)
        {
            adapter = new ChatMessageAdapter(this, isFastMatchEnabled);
        }
        return adapter;
    }

    @Override
    public final void showItemMenu(final Object item, View actionView)
    {
        // The item must be a ChatThreadItem because of the casts below. For the last row the popup
        // is raised by 87 dp converted to pixels; any other row gets it directly under the row
        // (see showDeletePopup for the position maths).
        if (getConversations().indexOf(item) == getConversations().size() - 1)
        {
            showDeletePopup((ChatThreadItem) item, actionView, -DeviceUtils.dpToPxApp(87));
        }
        else
        {
            showDeletePopup((ChatThreadItem) item, actionView, 0);
        }
    }

    @SuppressLint("CheckResult")
    public final void fetchConversationInfo(List<Object> objects)
    {
        // Null or empty input returns before the timestamp is touched.
        if (objects == null || objects.isEmpty()) return;

        // Only entries that are OnlineStatusItem instances take part; other rows in the list are
        // skipped.
        ArrayList<OnlineStatusItem> conversations = new ArrayList<>();

        for (Object entry : objects)
        {
            if (entry instanceof OnlineStatusItem)
            {
                conversations.add((OnlineStatusItem) entry);
            }
        }

        if (conversations.isEmpty()) return;

        // save last request time
        lastRequestTime = System.currentTimeMillis();
        // The timestamp is taken before the request, so the ten-second window in notifyVisibility
        // counts from when the request began, whether it succeeds or not. The status call runs on
        // the IO scheduler and its results are delivered on the main thread to a MultiCallback
        // bound to this fragment, with MultiTaskHandler.KIND_21 and EmptyAction.INSTANCE as the
        // remaining handlers.
        AppUtils.requestOnlineStatusForList(conversations, bindToDestroy())
                .subscribeOn(SchedulerHolder.IO)
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(new MultiCallback(this, 24), MultiTaskHandler.KIND_21, EmptyAction.INSTANCE);
    }
}
