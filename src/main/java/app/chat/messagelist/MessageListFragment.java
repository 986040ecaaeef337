/*
 * Shows the user's conversation list. loadConversations reads threads through ThreadListLoader,
 * fills their display fields, adds a recharge row when the account qualifies and sorts the result
 * into the adapter. saveItems then requests online status for Contact entries, and visibility
 * changes repeat the request once 10 or more seconds have passed. The fragment registers with
 * ThreadListManager in onLazyInit and removes itself in onDestroy.
 */
package app.chat.messagelist;

import app.account.AccountInfoListener;
import app.account.AccountManager;
import app.account.SessionManager;
import app.garrimex.GarriMexManager;
import app.analytics3.EventTracker;
import app.chat.threads.list.ThreadListLoader;
import app.chat.threads.list.ThreadListManager;
import app.conversation.adapter.ConversationGroupAdapter;
import app.live.call.callback.AppUtils;
import app.ui.dialog2.multitype.adapter.MultiTypeAdapter;
import app.util.DeviceUtils;
import app.video.history.contact.Contact;
import chat.model.ConversationItem;
import chat.model.ModelStub;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.live.videochat.india.R;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.chat.MessageChatActivity;
import com.live.videochat.module.live.LiveActivity;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class MessageListFragment extends AbstractConversationListFragment implements AccountInfoListener {

    /**
     * Wall-clock ms of the last status request started by saveItems; at 0 the first visibility
     * check always requests.
     */
    public long lastRefreshTime = 0L;
    /**
     * Non-null once a recharge row is in the list, which stops onChange from adding a second one.
     */
    public ModelStub rechargeItem = null;
    /**
     * Read once at construction; it sets the fast-match button's visibility and is passed to the
     * adapter.
     */
    public final boolean fastMatchEnabled = SessionManager.getInstance().isMatchEnabled();

    /**
     * Map step of the load pipeline. The throws clause lets it serve as a function reference; it
     * fills the fields in place, skips null entries and returns the same list.
     */
    public static List prepareAll(List items) throws Exception {
        for (ConversationItem item : (List<ConversationItem>) items) {
            if (item == null) {
                continue;
            }
            item.refreshDisplayFields();
        }
        return items;
    }

    @Override
    public void onChange(VCProto.AccountInfo accountInfo) {
        // Acts only once the account is paid and no recharge row exists; the row is added to a
        // sorted copy that replaces the adapter's list.
        if (AccountManager.getInstance().isPaid() && rechargeItem == null) {
            rechargeItem = new ModelStub();
            List<Object> items = new ArrayList<>(presenter.items);
            items.add(rechargeItem);
            AppUtils.sortByLocale(items);
            presenter.items = items;
            refreshLayout();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The account-info listener is removed even when loadConversations never added it.
        ThreadListManager.getInstance().listeners.remove(this);
        if (binding != null) {
            binding.listContainer.removeAllViews();
        }
        SessionManager.getInstance().removeAccountInfoListener(this);
    }

    /** A tap on a row of the list (ConversationGroupAdapter): the recharge help or the conversation opens. */
    public void onMessageClick(Object item) {
        if (item instanceof ModelStub) {
            GarriMexManager.reportHelpClickWithSuffix(SessionManager.getUserJid(),
                    "message_list", "recharge");
        } else if (item instanceof ConversationItem) {
            // The manager row is matched by jid. A destroyed or finishing activity, or an empty
            // manager jid on the second read, stops the launch.
            String managerJid = SessionManager.getInstance().getManagerJid();
            if (TextUtils.equals(managerJid, ((ConversationItem) item).jid)) {
                Activity activity = getActivity();
                if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
                    return;
                }
                String jid = SessionManager.getInstance().getManagerJid();
                if (TextUtils.isEmpty(jid)) {
                    return;
                }
                MessageChatActivity.startManagerChat(activity, jid);
                EventTracker.logSingleEvent("event_conversation_list_my_manager_click");
            } else if (((ConversationItem) item).profile != null) {
                MessageChatActivity.startChatWithRoot(getContext(), ((ConversationItem) item)
                        .profile.getJId(), "message_list", getRoot());
            }
        }
    }

    @Override
    public void notifyVisibility(boolean isVisibleToUser) {
        super.notifyVisibility(isVisibleToUser);
        if (isVisibleToUser && getDataSource() != null) {
            // Math.abs lets a clock set backwards still trigger the request: a gap of -15 s counts
            // as 15 s.
            boolean needRefresh = TimeUnit.MILLISECONDS.toSeconds(Math.abs(System.currentTimeMillis()
                    - lastRefreshTime)) >= 10L;
            if (needRefresh) {
                saveItems(getDataSource().items);
            }
        }
    }

    public void loadConversations() {
        setRefreshing(true);
        ImageBindingAdapter.subscribeWithFallback(io.reactivex.Observable.create(new ThreadListLoader())
                        .map(MessageListFragment::prepareAll),
                lifecycleBinder(), items -> {
                    final ArrayList<Object> list = new ArrayList<>(items);
                    boolean paid = AccountManager.getInstance().isPaid();
                    VCProto.MainInfoResponse mainInfo = paid ? null : SessionManager.getInstance().getMainInfo();
                    // The recharge row is added when the account is paid, or when it is unpaid
                    // with manual recharge enabled; otherwise the fragment waits for onChange.
                    if (!paid && (mainInfo == null || !mainInfo.manualRechargeEnable)) {
                        SessionManager.getInstance().addAccountInfoListener(this);
                    } else {
                        rechargeItem = new ModelStub();
                        list.add(rechargeItem);
                    }
                    AppUtils.sortByLocale(list);
                    presenter.items = list;
                    // putItems gets the loaded threads without the recharge row, while the adapter
                    // holds the sorted list with it.
                    putItems(items);
                    refreshLayout();
                    // Runs after every load, whatever lastRefreshTime holds.
                    saveItems(new ArrayList<>(items));
                    isRxEnabled = true;
                    if (DeviceUtils.isDebug()) {}
                    setRefreshing(false);
                }, e -> {
                    // On failure the list is emptied rather than kept, and the spinner stops in
                    // both paths.
                    presenter.items = new ArrayList<>();
                    refreshLayout();
                    isRxEnabled = true;
                    setRefreshing(false);
                });
    }

    /**
     * Builds the adapter on first use, so callers never get null here.
     */
    public MultiTypeAdapter getDataSource() {
        if (presenter == null) {
            presenter = new ConversationGroupAdapter(this, fastMatchEnabled);
        }
        return presenter;
    }

    @SuppressLint("CheckResult")
    public final void saveItems(List<Object> list) {
        // Lists that are null, empty or hold no Contact return before lastRefreshTime is set, so
        // the 10-second checks are not reset.
        if (list == null || list.isEmpty()) {
            return;
        }

        ArrayList<Contact> arrayList = new ArrayList<>();
        for (Object item : list) {
            if (item instanceof Contact) {
                arrayList.add((Contact) item);
            }
        }

        if (arrayList.isEmpty()) {
            return;
        }
        lastRefreshTime = System.currentTimeMillis();
        AppUtils.requestOnlineStatusForList(arrayList, lifecycleBinder())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(refresh -> {
                    // The layout is redrawn only when the request reports a change; errors are
                    // ignored.
                    if (refresh && getDataSource() != null) {
                        refreshLayout();
                    }
                }, e -> {
                 });
    }

    @Override
    public void lazyInit() {
        super.lazyInit();
    }

    @Override
    public void onLazyInit() {
        super.onLazyInit();
        binding.swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        ThreadListManager.getInstance().listeners.add(this);
        if (fastMatchEnabled) {
            binding.fastMatchButton.setVisibility(View.VISIBLE);
            binding.fastMatchButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Map<String, String> params = EventTracker.createEventParams();
                    params.put("source", "message_list");
                    EventTracker.sendEvent("event_matching_click", params);
                    LiveActivity.startMatchCall(getContext(), "fast_match");
                }
            });
        } else {
            binding.fastMatchButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(Object item) {
        onItemClick(item, null);
    }

    @Override
    public void onItemClick(Object item, View view) {
        // The item must be a ConversationItem. The last row in getItems() gets its popup shifted
        // by the negated getDimenPixelSize(87) value; every other row uses offset 0.
        if (getItems().indexOf(item) == getItems().size() - 1) {
            showDeletePopup((ConversationItem) item, view, -DeviceUtils.getDimenPixelSize(87));
        } else {
            showDeletePopup((ConversationItem) item, view, 0);
        }
    }

}
