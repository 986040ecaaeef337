/*
 * A base chat-conversation screen. When its view is created it reads the signed-in user and the
 * contact jid from the hosting intent, resolves the contact's thread, and then loads pages of
 * message history into a ChatListAdapter shown by a RecyclerView, inserting date-divider rows
 * between messages. Incoming messages, updates and deletions arrive through the MessageListener
 * callbacks and change that same adapter. Outgoing sends are watched by the inner SendObserver,
 * which adds or updates the row, sets its status and reports analytics. Many members are empty
 * hooks or defaults for subclasses, and shared state (current thread, paused flag, history helper)
 * lives in the ChatComponents singleton, which pause, resume and destroy keep up to date.
 */
package com.live.videochat.module.chat.content;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.weldania.core.dao.Message;
import co.weldania.core.types.AnchorVideoInfo;
import co.weldania.xmpp.XMPPManager;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.model.UserProfile;
import com.live.videochat.module.api.MultiActionCallback;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.chat.header.MessageChatHeader;
import com.live.videochat.module.dialog.ReportDialogFragment;
import com.live.videochat.module.display.DisplayPictureActivity;
import com.live.videochat.module.live.LiveActivity;
import com.live.videochat.module.mine.UserDetailActivity;
import com.live.videochat.module.mine.VideoActivity;
import com.live.videochat.utility.UIHelper;
import com.live.videochat.utility.TimeUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import request.RequestHelper;

import app.dispatch.TaskDispatcher;

import app.callbacks.DispatchCallback;
import app.callbacks.MultiCallback;

import app.base.ui.BaseFragment;
import app.image2.CallbackTaskA;
import app.image2.CallbackTaskB;
import app.image2.CallbackTaskC;
import app.image2.ItemClickListener;
import app.image2.ImageLoadHelper;

import app.chat.list.ChatListAdapter;

import app.chat.model.ChatMessage;
import app.chat.model.MessageType;

import chat.message.MessageMarker;
import chat.message.TextMessage;
import chat.message.MessageDraft;
import chat.message.EmptyMessage;
import chat.message.CountedMessage;
import chat.message.UserStatusMessage;
import chat.message.KeyValueMessage;
import chat.message.LabelMessage;
import chat.message.EmptyPayloadMessage;
import chat.message.CursorMessage;
import chat.message.UserProfileMessage;
import chat.message.PositionMessage;
import chat.message.LanguageMessage;
import chat.message.TimedMessage;
import chat.message.MuteMessage;

import app.chat.scroll.ChatView;
import app.chat.scroll.LoadMoreScrollListener;

import app.chat.action2.ActionBase;
import app.chat.action2.DeleteMessageAction;
import app.chat.action2.CopyTextAction;
import app.chat.action2.MessagePopup;
import app.chat.action2.SaveImageAction;

import app.chat.message2.MessageListener;
import app.chat.message2.ChatComponents;
import app.chat.message2.ThreadMessageLoader;
import app.chat.message2.MessageListHelper;
import app.chat.message2.MessageHistoryLoader;

import app.chat.message3.MessageConsumer;

import app.chat.answer.ParsedAnswerMessage;

import chat.message.TranslatableMessage;
import app.translate.TranslateManager;

import send.SendOptions;

import app.account.AccountListener;
import app.account.SessionManager;
import app.account.AccountHelper;

import io.reactivex.Single;
import reactive.FileEmitter;

import disposal.DisposeHelper;

import operators.SourceMapper;

import schedulers.SchedulerHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.analytics3.EventTracker;

import app.chat.data.ServiceConfig;

import app.download.service.DownloadCache;

import app.prop.cache.PropResourceCache;

import io.reactivex.disposables.Disposable;
import observables.ObservableLoader;

import chat.model2.ChatThreadItem;
import app.chat.info.model.ChatInfo;

import app.live.call.callback.AppUtils;
import app.format.GiftHelper;
import app.format.CloudAnchorManager;
import app.live.call.callback.CallState;

import app.anchor.PushNotifier;

import callback.Resolver;

import moderation.MessageFlags;

import functions.ResultConsumer;



/**
 * Generic over the subclass's data-binding type. The fragment is itself the chat view, the scroll
 * host, the row click listener, the message listener and the account listener, so the adapter,
 * LoadMoreScrollListener and SessionManager call straight back into it.
 */
public abstract class AbsMessageFragment<T extends ViewDataBinding> extends BaseFragment<T> implements ChatView, LoadMoreScrollListener.ScrollHost, ItemClickListener, MessageListener, AccountListener {

    public static final int DEFAULT_FLAG = 0;
    public EmptyMessage chatListener;
    /**
     * Set by setupRecyclerView and null before that, which is why onDestroy and scrollToBottom
     * check it.
     */
    public RecyclerView recyclerView;
    /**
     * A snapshot of the session's user, taken once in markViewCreated.
     */
    public VCProto.UserInfo userInfo;
    /**
     * Its host is this fragment, and loadMessages sets its pendingInsert to tell it whether an
     * older page may exist.
     */
    public LoadMoreScrollListener scrollListener;
    /**
     * Null until setupRecyclerView runs; loadMessages returns early while it is null.
     */
    public ChatListAdapter messageAdapter;
    /**
     * When non-null it must also implement MessageInputCallback, because
     * onRequestPermissionsResult casts it without a check.
     */
    public FrameLayout headerContainer;
    /**
     * The invite row. While it is non-null, buildMessageList adds no second one.
     */
    public MessageMarker inviteItem;
    /** The "loading" row put on top of the list while an older page loads (LoadMoreScrollListener). */
    public EmptyMessage loadingItem;
    /**
     * Set by startVideoCall so that coming back from the call screen reloads the thread's messages
     * in onResume.
     */
    public boolean needsRefresh;
    /**
     * The most recent history-load subscription. Each new request overwrites it, and onDestroy
     * disposes whichever is current.
     */
    public Disposable pendingSubscription;
    /**
     * The help-service jid from ServiceConfig, read in markViewCreated.
     */
    public String officialJid;
    /**
     * The signed-in user's jid; stays null when there is no session user.
     */
    public String selfJid;
    /**
     * The conversation partner's jid from the intent extra "TARGET_JID"; stays null when there is
     * no activity.
     */
    public String contactJid;
    /** The same jids under the names the chat screen subclasses read. */
    public String targetJid;
    public String myJid;
    /**
     * Read once from UIHelper when the view is created.
     */
    public int statusBarHeight;
    /**
     * "yes" or "no", passed to every analytics call. It stays "no" when account details are
     * missing.
     */
    public String vipFlag = "no";
    /**
     * The gems balance from AccountHelper, read once and reported with message analytics.
     */
    public long coinBalance = 0L;
    /**
     * True until the first history page arrives. That first page replaces the list, and later
     * pages are prepended.
     */
    public boolean firstLoad = true;
    /**
     * A Handler tied to the looper of the thread that builds the fragment. loadMessages uses it to
     * post the prepend of older pages after 400 ms.
     */
    public Handler uiHandler = new Handler();
    public ChatThreadItem chatData = new ChatThreadItem();
    /** The open conversation as the chat screen subclasses read it (wraps chatData). */
    public ChatInfo chatInfo = new ChatInfo(chatData);
    /**
     * "chatroom" until parseStoryInfo finds a story answer and sets it to "story". Tapping a call
     * row passes it to startVideoCall as the source.
     */
    public String sourceType = "chatroom";
    /**
     * -1 and an empty id mean no story is known. Both go into the call intent and the story cursor
     * row.
     */
    public int storyStep = -1;
    public String storyId = "";

    @Override
    public final void markViewCreated() {
        // showLoading also runs resetState, so per-load state is cleared before anything below
        // fills it.
        showLoading();
        userInfo = SessionManager.getInstance().getUserInfo();
        officialJid = ServiceConfig.shared.getXmppHelpService();
        // The jids are read before loadChatInfo and loadTargetProfile run, because both depend on
        // contactJid.
        statusBarHeight = UIHelper.getStatusBarHeight(getContext());
        if (getActivity() != null) {
            contactJid = getActivity().getIntent().getStringExtra("TARGET_JID");
            targetJid = contactJid;
        }
        if (SessionManager.getInstance().getUserInfo() != null) {
            selfJid = SessionManager.getInstance().getUserInfo().jid;
            myJid = selfJid;
        }
        loadChatInfo();
        // The contact's thread is looked up (created when new); its messages load once it is
        // known (setRefreshing).
        loadTargetProfile();
        // Pending notifications are cleared on entry here and again in every onResume.
        PushNotifier.clearAll();
        IntentFilter filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        // Registered here and unregistered in onDestroy. The filter admits only
        // ACTION_CLOSE_SYSTEM_DIALOGS.
        getContext().registerReceiver(closeDialogReceiver, filter);
        // The account and its userAccount must both be non-null. Otherwise coinBalance stays 0 and
        // vipFlag stays "no".
        if(SessionManager.getInstance().getAccountInfo()!=null&&SessionManager.getInstance().getAccountInfo().userAccount!=null){
            coinBalance = AccountHelper.getInstance().getGemsBalance();
            vipFlag = SessionManager.getInstance().getAccountInfo().userAccount.isVip?"yes":"no";
        }

    }

    @Override
    public final void showLoading() {
        // Every loading display clears per-load state through the resetState hook.
        super.showLoading();
        resetState();
    }

    // Reacts when the user leaves the app via the home key or the recent-apps screen
    public final BroadcastReceiver closeDialogReceiver = new BroadcastReceiver() {
        // Both the home-key reason and the recent-apps reason go to the same hook; any other
        // reason, or a missing one, is ignored.
        @Override
        public final void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra("reason");
                if ("homekey".equals(reason)) {
                    onSystemDialogClose();
                } else if ("recentapps".equals(reason)) {
                    onSystemDialogClose();
                }
            }
        }
    };

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Paired with removeAccountListener in onDestroy. Account changes then arrive in onChange.
        SessionManager.getInstance().addAccountListener(this);
    }

    /** The cloud album photo picked in CloudPickActivity (request 4470, which the footers' picture
     * action opens) goes to the chat as a cloud image, the way CloudImageMessageSender sends one. */
    public void onUrlResult(String url, String thumbUrl) {
        // The send runs through the thread's cloud-image sender, is mapped to a list item and
        // observed on the main thread. The plain SendObserver leaves resend and notifyFlag false
        // and giftSource null.
        app.util3.ChatUtils.getThread().sendMessageWithCloudImage(url, thumbUrl, chatData.getThread(), false, 0, null)
                .map(new app.chat.message.MessageItemMapper(app.chat.message.ChatSessionManager.getInstance().getResourceFactory()))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SendObserver());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a history load that is still running, so its consumer does not touch a destroyed
        // screen.
        if (pendingSubscription != null) {
            DisposeHelper.dispose(pendingSubscription);
        }
        if (getContext() != null) {
            // Context.unregisterReceiver throws IllegalArgumentException when the receiver is not
            // registered, so the failure is caught and only logged.
            try {
                getContext().unregisterReceiver(closeDialogReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (recyclerView != null) {
            // Detaches the adapter from the view before its child views are removed.
            recyclerView.setAdapter(null);
            recyclerView.removeAllViews();
        }
        SessionManager.getInstance().removeAccountListener(this);
        // Clears the shared current thread, so header binding elsewhere no longer sees this
        // conversation.
        ChatComponents.getInstance().currentThread = null;
        // Undoes the registration startVideoCall makes for this child fragment manager.
        CloudAnchorManager.getInstance().removeFragmentManager(getChildFragmentManager());
    }

    @Override
    public final void onPause() {

        super.onPause();
        // Shared flag: while it is true, onMessageReceived adds gift rows without playing their
        // animation.
        ChatComponents.getInstance().paused = true;

    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The header gets the first chance to handle the permission result. The fragment's own
        // handling runs when there is no header or the header returns false.
        if (headerContainer == null || !((MessageInputCallback) headerContainer).onRequestPermissionsResult(requestCode, permissions, grantResults)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Clearing the paused flag lets gift animations play again.
        ChatComponents.getInstance().paused = false;
        PushNotifier.clearAll();
        // Only a return after the first page has loaded and a call was started (needsRefresh)
        // reloads the thread. A plain resume leaves the list as it is.
        if (!firstLoad && needsRefresh) {
            ChatComponents components = ChatComponents.getInstance();
            // The shared helper is created lazily, as in loadMessages, so both paths use one
            // instance.
            if (components.conversationHelper == null) {
                components.conversationHelper = new MessageListHelper();
            }
            MessageListHelper helper = components.conversationHelper;
            co.weldania.core.dao.Thread thread = chatData.getThread();

            ThreadMessageLoader loader = new ThreadMessageLoader(helper, thread);
            // The loaded messages go to a RefreshMessagesConsumer built with this fragment. The
            // subscription replaces pendingSubscription.
            pendingSubscription = RequestHelper.request(new ObservableLoader<>(loader), new RefreshMessagesConsumer(this));
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled result, another request code or missing data is ignored. An empty url sends
        // nothing, while thumbUrl may be null.
        if (resultCode == Activity.RESULT_OK && requestCode == 4470 && data != null) {
            String url = data.getStringExtra("url");
            String thumbUrl = data.getStringExtra("thumbUrl");
            if (!TextUtils.isEmpty(url)) {
                onUrlResult(url, thumbUrl);
            }

        }
    }

    /** The chat screen MessageChatActivity shows for a target (it reads the jid from the intent). */
    public static AbsMessageFragment createFragmentFor(String targetJid) {
        return new app.chat.ui.handlers.MessageChatFragment();
    }

    /**
     * Maps the message type index to an analytics label. Indexes not listed report nothing. Each
     * cast relies on the index matching the row's class; for example, index 42 is reported as
     * "image" with the picture row's count.
     */
    public static void trackMessageEvent(AbsMessageFragment fragment, String status, String error, ChatMessage message, boolean resend) {
        switch (message.type.getIndex()) {
            case 12:
                EventTracker.reportChatroomMessageNoSource("text", fragment.vipFlag, "", "", "", status, error, fragment.coinBalance, fragment.selfJid, fragment.contactJid, 0, 0);
                break;
            case 22:
                EventTracker.reportChatroomMessageNoSource("voice", fragment.vipFlag, "", "", "", status, error, fragment.coinBalance, fragment.selfJid, fragment.contactJid, 0, 0);
                break;
            case 111:
                EventTracker.reportChatroomMessageNoSource("invite_video_chat", fragment.vipFlag, "", "", "", status, error, fragment.coinBalance, fragment.selfJid, fragment.contactJid, 0, AccountHelper.getInstance().getInviteVideoCounts());
                break;
            case 42:
                CountedMessage picMsg = (CountedMessage) message;
                EventTracker.reportChatroomMessageNoSource("image", fragment.vipFlag, "", "", "", status, error, fragment.coinBalance, fragment.selfJid, fragment.contactJid, picMsg.count, 0);
                break;
            case 52:
                MuteMessage meMsg = (MuteMessage) message;
                EventTracker.reportChatroomMessageNoSource("short_video", fragment.vipFlag, "", "", "", status, error, fragment.coinBalance, fragment.selfJid, fragment.contactJid, meMsg.level, 0);
                break;
            case 62:
                KeyValueMessage emoMes = (KeyValueMessage) message;
                EventTracker.reportChatroomMessageNoSource("emoji", fragment.vipFlag, emoMes.extraValue, "", "", status, error, fragment.coinBalance, fragment.selfJid, fragment.contactJid, 0, 0);
                break;
            case 502:
                MessageDraft messageDraft = (MessageDraft) message;
                EventTracker.reportChatroomMessageNoSource("star_ask_for_gifts", fragment.vipFlag, "", messageDraft.title, messageDraft.content, status, error, fragment.coinBalance, fragment.selfJid, fragment.contactJid, messageDraft.type2, 0);
                break;
            case 72:
                UserStatusMessage giftMessage = (UserStatusMessage) message;
                // The gift source is chosen in order: "resend" for resends, "star_ask_for_gifts"
                // when online is set, and "gift_button" otherwise. Only gifts use
                // reportChatroomSendMessage.
                String source = resend ? "resend" : giftMessage.online ? "star_ask_for_gifts" : "gift_button";
                EventTracker.reportChatroomSendMessage("gift", fragment.vipFlag, "", giftMessage.userName, giftMessage.userId, status, error, fragment.coinBalance, fragment.selfJid, fragment.contactJid, giftMessage.status, 0, source);
                break;
        }

    }

    /**
     * Reports a gift send with the caller's source. The holder's online flag overrides that source
     * with "star_ask_for_gifts".
     */
    public static void sendGiftEvent(AbsMessageFragment fragment, String status, String error, UserStatusMessage holder, String callerSource) {
        String source = holder.online ? "star_ask_for_gifts" : callerSource;
        EventTracker.reportChatroomSendMessage("gift", fragment.vipFlag, "", holder.userName, holder.userId, status, error, fragment.coinBalance, fragment.selfJid, fragment.contactJid, holder.status, 0, source);
    }

    /**
     * Builds the long-press menu for the row's class. Received text, pictures and voice get a
     * Report entry at the top of the menu. Each report dialog is built only while the fragment
     * still has an activity.
     */
    @Override
    public final void onItemClick(ChatMessage message, View anchor) {
        // The official and recharge-service chats get no long-press menu
        if (TextUtils.equals(ServiceConfig.shared.getXmppHelpService(), contactJid) || TextUtils.equals(XMPPManager.shared().getPayHelpServiceName(), contactJid)) {
            return;
        }
        List<ActionBase> actions;
        if (message instanceof LanguageMessage) {
            Resolver reportAction = new Resolver() {
                @Override
                public final void resolve() {
                    if (getActivity() != null) {
                        String content = ((LanguageMessage) message).messageId;
                        ReportDialogFragment reportDialog = ReportDialogFragment.newInstance(contactJid, "chatroom");
                        reportDialog.headerText = content;
                        reportDialog.listener = new MultiCallback(AbsMessageFragment.this, 11);
                        reportDialog.show(getActivity().getSupportFragmentManager(), "ReportFragment");
                    }
                }
            };
            // The copied text is the original text, or the translated text when the translator
            // reports a translation.
            String text = ((LanguageMessage) message).messageId;
            MessageFlags flags = ((LanguageMessage) message).translator;
            if (flags != null && flags.isTranslated()) {
                text = ((LanguageMessage) message).translator.translatedText;
            }
            String copyText = App.instance.getString(R.string.copy);
            String deleteText = App.instance.getString(R.string.delete);
            actions = new ArrayList<>();
            actions.add(new CopyTextAction(copyText, text));
            actions.add(new DeleteMessageAction(deleteText));
            // Report is inserted at index 0 only for received text, so sent text offers just Copy
            // and Delete.
            if (((LanguageMessage) message).type == MessageType.ReceivedText) {
                actions.add(0, new CallbackTaskA(App.instance.getString(R.string.report), reportAction));
            }
            MessagePopup.showLongClickMenu(message, getActivity(), anchor, actions);
        } else if (message instanceof CountedMessage) {
            Resolver reportAction = new Resolver() {
                @Override
                public final void resolve() {
                    if (getActivity() != null) {
                        String imageUrl = ((CountedMessage) message).imageUrl;
                        ReportDialogFragment reportDialog = ReportDialogFragment.newInstance(contactJid, "chatroom");
                        reportDialog.imageUrl = imageUrl;
                        reportDialog.listener = new DispatchCallback(AbsMessageFragment.this, 6);
                        reportDialog.show(getActivity().getSupportFragmentManager(), "ReportFragment");
                    }
                }
            };
            String saveText = App.instance.getString(R.string.save);
            String deleteText = App.instance.getString(R.string.delete);
            actions = new ArrayList<>();
            // Save is offered only while the row's visible flag is false; Delete is always present
            // for pictures.
            if (!((CountedMessage) message).visible) {
                actions.add(new SaveImageAction(saveText));
            }
            actions.add(new DeleteMessageAction(deleteText));
            if (((CountedMessage) message).type == MessageType.ReceivedPicture) {
                actions.add(0, new CallbackTaskC(App.instance.getString(R.string.report), reportAction));
            }
            MessagePopup.showLongClickMenu(message, getActivity(), anchor, actions);
        } else if (message instanceof TimedMessage) {
            Resolver reportAction = new Resolver() {
                @Override
                public final void resolve() {
                    if (getActivity() != null) {
                        String voiceText = AbsMessageFragment.this.getString(R.string.voice_message);
                        ReportDialogFragment reportDialog = ReportDialogFragment.newInstance(contactJid, "chatroom");
                        reportDialog.headerText = voiceText;
                        reportDialog.listener = new MultiActionCallback(AbsMessageFragment.this, 6);
                        reportDialog.show(getActivity().getSupportFragmentManager(), "ReportFragment");
                    }
                }
            };
            // Voice rows and every other row start from BillingUtils' delete options. The raw list
            // is cast so that a Report entry can be put in front for received voice.
            List deleteActions = com.live.videochat.module.billing.util.BillingUtils.buildDeleteOptions();
            if (((TimedMessage) message).type == MessageType.ReceivedVoice) {
                CallbackTaskB reportActionItem = new CallbackTaskB(App.instance.getString(R.string.report), reportAction);
                ((ArrayList<ActionBase>) (ArrayList<?>) deleteActions).add(0, reportActionItem);
            }
            MessagePopup.showLongClickMenu(message, getActivity(), anchor, deleteActions);
        } else {
            List defaultActions = com.live.videochat.module.billing.util.BillingUtils.buildDeleteOptions();
            MessagePopup.showLongClickMenu(message, getActivity(), anchor, defaultActions);
        }
    }

    /**
     * Adds one message at the bottom, with a date divider above it when needed, then scrolls to
     * the last row. An empty list always gets a divider first.
     */
    public final void appendMessage(ChatMessage message) {
        // The message and its date must be non-null here, or this throws.
        long date = message.getMessage().getDate().getMillis();
        if (messageAdapter.count() == 0) {
            ChatListAdapter adapter = messageAdapter;
            TextMessage divider = createDateDivider(date);
            messageAdapter.count();
            adapter.addItem(divider);
        } else {
            boolean samePeriod;
            TextMessage divider;
            int position = messageAdapter.count() - 1;
            // The gap is measured only when the list already holds at least three rows, and only
            // against the last row.
            if (position - 1 > 0) {
                ChatMessage old = messageAdapter.getItem(position);
                if (old.getMessage() != null && old.getMessage().getDate() != null) {
                    // A new date divider is inserted when more than a minute has passed
                    samePeriod = Math.abs(old.getMessage().getDate().getMillis() - date) <= 60000L;
                    if (!samePeriod) {
                        ChatListAdapter adapter = messageAdapter;
                        divider = createDateDivider(date);
                        messageAdapter.count();
                        adapter.addItem(divider);
                    }
                }
            }
        }
        messageAdapter.count();
        messageAdapter.addItem(message);
        recyclerView.scrollToPosition(messageAdapter.getLastIndex());
    }

    @SuppressLint("CheckResult")
    public final void loadTargetProfile() {
        // Finds or creates the contact's thread on the io scheduler, lets ContactMapper turn it
        // into the chat data, and delivers the result on the main thread.
        Single target = ChatComponents.getInstance().getContactHelper().getOrCreateThread(contactJid);
        ContactMapper loadConfig = new ContactMapper(this, 0);
        Single loadMessages = new SourceMapper<>(target, loadConfig).subscribeOn(SchedulerHolder.io).observeOn(AndroidSchedulers.mainThread());

        ((Single) bindToDestroy().apply(loadMessages)).subscribe(new TaskDispatcher(this, 7), new com.live.videochat.module.api.CallbackDispatcher(this, 9));
    }

    /**
     * Returns a copy of the page with date dividers added and optional top rows in front. The
     * input list is not modified.
     */
    public final List<ChatMessage> buildMessageList(List<ChatMessage> dataList, boolean inserted) {
        List<ChatMessage> data = new ArrayList<>(dataList);
        long date = 0L;
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).getMessage() != null) {
                // The first message always gets a divider. Rows without a message get none and
                // leave the reference time unchanged.
                if (i == 0) {
                    date = dataList.get(i).getMessage().getDate().getMillis();
                    // indexOf finds the row's current position in the copy, since earlier inserts
                    // shift it. This relies on each message being in the list once.
                    data.add(data.indexOf(dataList.get(i)), createDateDivider(date));
                } else {
                    long target = dataList.get(i).getMessage().getDate().getMillis();
                    // Each message is compared with the one just before it, not with the last
                    // divider. Example: times 0 s, 30 s and 100 s give dividers before the first
                    // and third rows (70000 ms is over 60000).
                    boolean samePeriod = Math.abs(date - target) <= 60000L;
                    if (!samePeriod) {
                        data.add(data.indexOf(dataList.get(i)), createDateDivider(target));
                    }
                    date = target;
                }
            }
        }
        // The profile header is added only when the caller says the whole history is present
        // (inserted), there is a contact, and the contact is not the help service.
        boolean showHeader = inserted && !TextUtils.isEmpty(contactJid) && !TextUtils.equals(contactJid, ServiceConfig.shared.getXmppHelpService());
        if (showHeader) {
            UserProfileMessage head = new UserProfileMessage(chatData.profile);
            data.add(0, head);
        }
        // Each add(0) puts the later row above the earlier ones, so the top order is invite, story
        // cursor, profile header, then the dated messages.
        if (isFreeMessageEnabled()) {
            CursorMessage storyMsg = new CursorMessage();
            storyMsg.index = storyStep;
            storyMsg.cursor = storyId;
            data.add(0, storyMsg);
            Map<String, String> param = EventTracker.newEventParams();
            // The event reports "no_free_msg" under the VIP free-message plan and "free_msg"
            // otherwise, each time the row is built.
            String eventName = SessionManager.isVipFreeMsgPlan() ? "no_free_msg" : "free_msg";
            param.put("type", eventName);
            EventTracker.sendEvent("event_chatroom_free_message_dialog_show", param);

        }
        int count = AccountHelper.getInstance().getInviteVideoCounts();
        // Needs the subclass to opt in, at least one remaining invite, and no invite row already
        // shown.
        if ((shouldShowInvite()) && count > 0 && inviteItem == null) {
            inviteItem = new MessageMarker();
            data.add(0, inviteItem);
            EventTracker.trackEvent("event_star_invite_video_show");
        }
        shouldShowInvite();
        return data;
    }

    /**
     * Dividers are TextMessage rows of type Divider. This is why loadMessages skips TextMessage
     * rows and onMessageDeleted drops one above a deleted message.
     */
    public final TextMessage createDateDivider(long time) {
        TextMessage divider = new TextMessage(TimeUtils.formatRelativeDate(time, TimeUtils.relativeFormatter));
        divider.type = MessageType.Divider;
        return divider;
    }

    /**
     * Returns the bottom row only when the list holds more than one row. It returns null
     * otherwise, and on any exception, which is swallowed.
     */
    public static ChatMessage findLastMessage(AbsMessageFragment outerInstance) {
        ChatMessage message = null;
        try {
            if (outerInstance.messageAdapter != null && outerInstance.messageAdapter.items != null && outerInstance.messageAdapter.items.size() > 1) {
                message = outerInstance.messageAdapter.getItem(outerInstance.messageAdapter.items.size() - 1);
            }
        } catch (Exception e) {
        }
        return message;
    }

    /**
     * Picks the header icon by the current thread's profile jid: help service, pay help service,
     * the account's manager, or else the avatar url. Nothing is bound when the header, thread or
     * profile is null.
     */
    public void bindHeader(MessageChatHeader header) {
        if (header != null) {
            // Reads the shared ChatComponents thread, not this fragment's chatData.
            ChatThreadItem threadItem = ChatComponents.getInstance().currentThread;
            if (threadItem != null) {
                UserProfile profile = threadItem.profile;
                if (profile != null) {
                    if (TextUtils.equals(profile.getJId(), ServiceConfig.shared.getXmppHelpService())) {
                        header.setHeadICON(R.drawable.ic_office);
                    } else if (TextUtils.equals(profile.getJId(), XMPPManager.shared().getPayHelpServiceName())) {
                        header.setHeadICON(R.drawable.ic_recharge_service);
                    } else if (TextUtils.equals(profile.getJId(), SessionManager.getInstance().getManagerJid())) {
                        header.setHeadICON(R.drawable.icon_my_manager);
                    } else {
                        header.setHeadICON(profile.getAvatarUrl());
                    }
                    header.setInfoLayoutClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The thread captured when the header was bound is used, so later
                            // changes to the shared thread do not affect the click.
                            ChatThreadItem item = threadItem;
                            if (item == null) {
                                return;
                            }
                            String jId = item.profile.getJId();
                            // The help and pay services open nothing. Any other contact opens the
                            // user detail screen with this screen's call price.
                            if (!TextUtils.equals(jId, ServiceConfig.shared.getXmppHelpService())
                                    && !TextUtils.equals(jId, XMPPManager.shared().getPayHelpServiceName())) {
                                UserDetailActivity.start(AbsMessageFragment.this.getContext(), jId, null, "chat_page",
                                        UIHelper.getRoot(AbsMessageFragment.this.getContext()),
                                        AbsMessageFragment.this.getCallPrice());
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * contactJid must be known before this runs, because the adapter is built with it.
     */
    public final void setupRecyclerView(RecyclerView view) {
        recyclerView = view;
        String jid = contactJid;
        messageAdapter = new ChatListAdapter(this, jid);
        (scrollListener = new LoadMoreScrollListener()).host = this;
        // With no item animator, inserts and changes show without animation.
        view.setItemAnimator(null);
        view.setAdapter(messageAdapter);
        view.setLayoutManager(new LinearLayoutManager(getContext()));
        view.addOnScrollListener(scrollListener);
    }

    /**
     * Two threads match by entity id. A null thread, or chat data that has no thread yet, gives
     * false.
     */
    public final boolean isCurrentThread(co.weldania.core.dao.Thread thread) {
        if (thread == null) {
            return false;
        }
        ChatThreadItem item = chatData;
        if (item != null && item.getThread() != null) {
            return TextUtils.equals(thread.getEntityID(), chatData.getThread().getEntityID());
        }
        return false;
    }

    /**
     * Opens the call screen for the contact. needsRefresh is set first, so the return to this
     * screen reloads the thread.
     */
    public final void startVideoCall(String source) {
        needsRefresh = true;
        EventTracker.reportVideoCallClick(getRoot(), contactJid);
        Context context = getContext();
        String jid = contactJid;
        FragmentManager childFragmentManager = getChildFragmentManager();
        String root = getRoot();
        String story = storyId;
        int step = storyStep;
        int price = getCallPrice();
        CloudAnchorManager manager = CloudAnchorManager.getInstance();
        // Remove-then-add keeps this child fragment manager in the manager's list only once, at
        // the end. onDestroy removes it again.
        if (childFragmentManager != null) {
            manager.fragmentManagers.remove(childFragmentManager);
            manager.fragmentManagers.add(childFragmentManager);
        }
        manager.fragmentManagers.size();
        String account = AppUtils.getCurrentJid();
        // Without an authenticated XMPP connection only a toast shows and no call starts.
        if (!XMPPManager.shared().isConnectedAndAuthenticated()) {
            Toast.makeText(context, context.getResources().getString(R.string.bad_internet_connection), Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(context, LiveActivity.class);
            intent.putExtra("EXTRA_ACCOUNT", account);
            intent.putExtra("EXTRA_CONTACT", jid);
            intent.putExtra("EXTRA_CALL_STREAMS", "VIDEO");
            intent.putExtra("EXTRA_CONVER_STATE", CallState.CALL);
            intent.putExtra("EXTRA_CANCELABLE", true);
            intent.putExtra("source", source);
            intent.putExtra("price", price);
            intent.putExtra("type", "");
            intent.putExtra("root", root);
            intent.putExtra("story_id", story);
            intent.putExtra("step", step);
            intent.putExtra("source_type", "private_video");
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the context is not an
            // activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Does nothing when the layout already has the keyboard height. Otherwise it sets that height,
     * wrap-content width and an equal top padding.
     */
    public final void adjustKeyboardLayout(FrameLayout layout) {
        ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
        if (layoutParams.height != getKeyboardHeight()) {
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.height = getKeyboardHeight();
            layout.setPadding(0, getKeyboardHeight(), 0, 0);
        }
    }

    public final void loadMessages() {
        // A screen that puts its list up once the thread is known (BaseChatFragment.onInit) may
        // ask before that: there is nothing to load into yet, setRefreshing loads it later.
        if (messageAdapter == null) {
            return;
        }
        // Loads the page older than the oldest real row on screen. The outcome depends on whether
        // this is the first page.
        ChatComponents components = ChatComponents.getInstance();
        if (components.conversationHelper == null) {
            components.conversationHelper = new MessageListHelper();
        }
        MessageListHelper helper = components.conversationHelper;
        // Oldest real message on screen; older history is loaded before it
        Message oldest;
        // Leaving the labelled block by break keeps the found message. Falling through sets null,
        // which asks the loader for the newest page.
        findOldest: {
            if (messageAdapter.count() > 0) {
                int itemCount = messageAdapter.getItemCount();
                for (int i = 0; i < itemCount; i++) {
                    ChatMessage item = messageAdapter.getItem(i);
                    // Dividers, the loading row, the invite row, the story cursor and the profile
                    // header are skipped because they hold no stored message.
                    if (!(item instanceof TextMessage) && !(item instanceof EmptyMessage) && !(item instanceof MessageMarker)
                            && !(item instanceof CursorMessage) && !(item instanceof UserProfileMessage)) {
                        oldest = item.getMessage();
                        break findOldest;
                    }
                }
            }
            oldest = null;
        }
        co.weldania.core.dao.Thread thread = chatData.getThread();
        MessageHistoryLoader loader = new MessageHistoryLoader(helper, oldest, thread, selfJid);
        pendingSubscription = RequestHelper.request(new ObservableLoader<>(loader), new ResultConsumer() {
            @Override
            public final void accept(Object result) throws Exception {
                List list = (List) result;
                // A result that arrives after the activity is finishing or destroyed is dropped.
                if (getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing()) {
                    // A full page means more history may be available
                    scrollListener.pendingInsert = list.size() >= 30;
                    if (firstLoad) {
                        firstLoad = false;
                        parseStoryInfo(list);
                        ChatListAdapter adapter = messageAdapter;
                        // Fewer than 30 messages means the whole history is present, so the
                        // profile header goes on top. Example: 12 messages get the header, and 30
                        // do not.
                        List<ChatMessage> items = buildMessageList(list, list.size() < 30);
                        adapter.items.clear();
                        adapter.items.addAll(items);
                        adapter.notifyDataSetChanged();
                        recyclerView.scrollToPosition(messageAdapter.getLastIndex());
                        onMessagesLoaded();
                    } else {
                        // Later pages are handed to PrependMessagesRunnable on uiHandler after a
                        // 400 ms delay.
                        uiHandler.postDelayed(new PrependMessagesRunnable(AbsMessageFragment.this, list), 400L);
                    }
                }
            }
        });
    }

    /**
     * The prop is shown first. A download is queued only when its resources are not yet cached.
     */
    public final void playProp(VCProto.VPBProp prop) {
        showPropView(prop);
        if (!PropResourceCache.isDownloaded(prop)) {
            DownloadCache.getInstance().download(PropResourceCache.toDownloadTask(prop));
        }
    }

    /**
     * Does nothing when the subclass gives no prop view. If the view is not an ImageView, the
     * ClassCastException is caught like a load failure and the view is hidden.
     */
    public final void showPropView(VCProto.VPBProp prop) {
        if (getPropView() == null) {
            return;
        }
        try {
            ImageLoadHelper.loadPropImage((android.widget.ImageView) getPropView(), prop);
        } catch (Exception e) {
            e.printStackTrace();
            getPropView().setVisibility(View.GONE);
        }
    }

    /**
     * Scans from the last message backwards and stops at the first row with time 1 whose extension
     * is a ParsedAnswerMessage. If no such row exists, the story fields stay as they were.
     */
    public void parseStoryInfo(List<ChatMessage> list) {
        for (int i = list.size() - 1; i >= 0; i--) {
            ChatMessage item = list.get(i);
            if (item.time == 1L) {
                MessageConsumer extension = item.user;
                if (extension instanceof ParsedAnswerMessage) {
                    sourceType = "story";
                    try {
                        storyStep = ((ParsedAnswerMessage) extension).step;
                        storyId = ((ParsedAnswerMessage) extension).identifyName;
                        return;
                    } catch (Exception e) {
                        return;
                    }
                }
            }
        }
    }

    /**
     * The loading indicator is hidden in every case. Content or error is shown only while the
     * fragment is added and its activity is alive.
     */
    public final void onLoadFinished(boolean success) {
        hideLoading();
        if (isAdded() && getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
            if (success) {
                showContent();
            } else {
                showError();
            }
        }
    }

    @Override
    public final void onMessageUpdated(ChatMessage message) {
        // Only a row already in the list is redrawn; an unknown message is ignored.
        int index = messageAdapter.indexOf(message);
        if (messageAdapter.items.contains(message) && index != -1) {
            ChatListAdapter adapter = messageAdapter;
            adapter.notifyItemChanged(adapter.indexOf(message));
        }
    }

    @Override
    public void onMessageReceived(co.weldania.core.dao.Thread thread, ChatMessage message) {
        // Messages for other threads are ignored here.
        if (isCurrentThread(thread)) {
            if (message instanceof UserStatusMessage) {
                // The gift is filled with its prop price info, and its animation plays unless the
                // screen is paused.
                UserStatusMessage gift = GiftHelper.fillPropPriceInfo((UserStatusMessage) message);
                message = gift;
                if (!ChatComponents.getInstance().paused) {
                    playProp(GiftHelper.findPropById(gift.userId));
                }
            }
            appendMessage(message);
            co.weldania.core.dao.Thread messageThread = message.getMessage().getThread();
            // After the row is added, a MultiActionCallback built with the message's thread is run
            // through RequestHelper.execute.
            MultiActionCallback callback = new MultiActionCallback(messageThread, 9);
            RequestHelper.execute(new ObservableLoader<>(callback));
        }
    }

    /**
     * Opens a tapped row's content. Sent pictures show their local resourcesPath and received ones
     * their imageUrl, and the picture view is passed along to the viewer. Call rows start a video
     * call with the current sourceType. Other classes do nothing.
     */
    public void onItemContentClick(ChatMessage message, View view) {
        if (message instanceof CountedMessage) {
            CountedMessage picture = (CountedMessage) message;
            View pictureView = picture.type == MessageType.SentPicture ? view.findViewById(R.id.sned_pic)
                    : view.findViewById(R.id.receiver_picture);
            DisplayPictureActivity.start(getContext(), pictureView, picture.type == MessageType.SentPicture || picture.type == MessageType.SendPicAskforGift ? picture.resourcesPath : picture.imageUrl);
        } else if (message instanceof PositionMessage) {
            // PositionMessage and EmptyPayloadMessage rows both start a call.
            startVideoCall(sourceType);
        } else if (message instanceof UserStatusMessage) {
            playProp(GiftHelper.findPropById(((UserStatusMessage) message).userId));
        } else if (message instanceof MuteMessage) {
            // A MuteMessage is turned into AnchorVideoInfo and played in VideoActivity.
            AnchorVideoInfo info = app.chat.message2.MessageUtils.toAnchorVideoInfo((MuteMessage) message);
            VideoActivity.start(getContext(), info, contactJid, getRoot());
        } else if (message instanceof LabelMessage) {
            LabelMessage picture = (LabelMessage) message;
            // For LabelMessage rows only the ask-for-gift type selects the sent-picture view.
            View pictureView = picture.type == MessageType.SendPicAskforGift ? view.findViewById(R.id.sned_pic)
                    : view.findViewById(R.id.receiver_picture);
            DisplayPictureActivity.start(getContext(), pictureView, picture.type == MessageType.SentPicture || picture.type == MessageType.SendPicAskforGift ? picture.resourcesPath : picture.imageUrl);
        } else if (message instanceof EmptyPayloadMessage) {
            startVideoCall(sourceType);
        }
    }

    @Override
    public final void onMessageDeleted(ChatMessage message) {
        // For a message not in the list, index is -1 and previous is -2, so nothing is removed.
        int index = messageAdapter.indexOf(message);
        int previous = index - 1;
        // Drop the date divider directly above the removed message as well
        if (previous >= 0 && messageAdapter.getItem(previous) instanceof TextMessage) {
            messageAdapter.remove(previous);
        }
        // indexOf is called again because removing the divider shifted the message up by one.
        if (index != -1) {
            ChatListAdapter adapter = messageAdapter;
            adapter.remove(adapter.indexOf(message));
        }
    }

    /**
     * Account changes are ignored here; subclasses may override.
     */
    @Override
    public void onChange(VCProto.AccountInfo info) {}

    /**
     * Called by SendObserver when a gift with lastSeen of 0 or more ends as failed or sent.
     */
    public void onGiftSendResult(boolean success, UserStatusMessage gift) {}

    /**
     * A subclass returning true gets the story cursor row and the free-message event in
     * buildMessageList.
     */
    public boolean isFreeMessageEnabled() {
        return false;
    }

    /**
     * A subclass returning true gets the invite row while invites remain.
     */
    public boolean shouldShowInvite() {
        return false;
    }

    public final int getKeyboardHeight() {
        // The height comes from UIHelper for the "default" key.
        return UIHelper.ensureKeyboardHeight("default");
    }

    /**
     * Runs once, after the first page has replaced the list.
     */
    public void onMessagesLoaded() {}

    /**
     * The contact's thread is ready (ContactMapper filled chatData; TaskDispatcher kind 7) or
     * could not be loaded (CallbackDispatcher kind 9): the first page loads, or the error shows.
     */
    public void setRefreshing(boolean loaded) {
        // Loading ends before the first page is requested; a failed load requests nothing.
        onLoadFinished(loaded);
        if (loaded) {
            loadMessages();
        }
    }

    /**
     * The same as setRefreshing.
     */
    public void refreshUi(boolean loaded) {
        setRefreshing(loaded);
    }

    /** An older page was put on top of the list (PrependMessagesRunnable). */
    public void onLoadMoreFinished() {}

    /** Loads the contact's thread and profile once the jids are known (markViewCreated). */
    public void loadChatInfo() {}

    /** Clears per-load state; runs with every showLoading. */
    public void resetState() {}

    /** The user left through the home key or the recent-apps screen. */
    public void onSystemDialogClose() {}

    /** The view props play in; null when the screen shows none. */
    public View getPropView() {
        // The default null makes showPropView do nothing.
        return null;
    }

    public void showContent() {}

    @Override
    public boolean isAttached() {
        // True while the fragment is added and its activity is not finishing.
        return isAdded() && getActivity() != null && !getActivity().isFinishing();
    }

    @Override
    public void refreshItems() {
        // Redraws every row; does nothing before setupRecyclerView.
        if (messageAdapter != null) {
            messageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void scrollToBottom() {
        // Does nothing before setup or while the list is empty.
        if (recyclerView != null && messageAdapter != null && messageAdapter.count() > 0) {
            recyclerView.scrollToPosition(messageAdapter.getLastIndex());
        }
    }

    @Override
    public void updateMessage(ChatMessage message, boolean flag) {
        // The flag is ignored; the row is redrawn only if it is in the list.
        onMessageUpdated(message);
    }

    /** The contact's avatar in the header; null where the screen has none. */
    @Override
    public android.widget.ImageView getAvatar() {
        return null;
    }

    @Override
    public void clearInput() {}

    /** The rows' tap listeners call this (their long-press listeners call onItemClick, the action
     * menu): a tap opens the row's content (picture, video, gift animation). */
    @Override
    public void onItemLongClick(ChatMessage message, View anchor) {
        onItemContentClick(message, anchor);
    }

    @Override
    public void onItemSelected(ChatMessage message) {}

    @Override
    public void showEmpty() {}

    /**
     * Hook shown by onLoadFinished when loading failed.
     */
    public void showError() {}

    /**
     * -1 here. The value goes into the call intent and into UserDetailActivity from the header.
     */
    public int getCallPrice() {
        return -1;
    }

    /**
     * Called from SendObserver.onComplete, between beforeSendComplete and afterSendComplete.
     */
    public void onMessageSent(ChatMessage message) {}

    /** A sent message changed status (3 failed, 4 sent); notify is the send options' flag. */
    public void onMessageStatusChanged(ChatMessage message, boolean notify) {}

    /** Back was pressed: false while the screen closes something of its own first. */
    public boolean onBackPressed() {
        return true;
    }

    /**
     * Called last in SendObserver.onComplete, after onMessageSent.
     */
    public void afterSendComplete() {}

    /**
     * Called from updateStatus when a row reaches status 4, before the success analytics.
     */
    public void onMessageSendSuccess(ChatMessage message) {}

    /**
     * Called first in SendObserver.onComplete, right after the row is marked sent.
     */
    public void beforeSendComplete() {}

    /**
     * Watches one send. Each constructor records the current bottom row, so that a reply to a
     * story answer can be reported on completion. The constructors also set resend, notifyFlag and
     * giftSource.
     */
    public final class SendObserver implements FileEmitter {
        /**
         * The last item emitted by the send; updateStatus finds its row by it.
         */
        public ChatMessage sentMessage;
        public boolean resend = false;
        public boolean notifyFlag = false;
        /**
         * The bottom row when the observer was built; replyToStory is true only when it is a story
         * answer with time 1.
         */
        public ChatMessage lastMessage;
        public boolean replyToStory;
        /**
         * Set only by the String constructor. When non-empty, a non-resend gift reports through
         * sendGiftEvent.
         */
        public String giftSource;

        /**
         * Used for gift sends; the caller's source is kept for the gift analytics.
         */
        public SendObserver(String source) {
            ChatMessage last = AbsMessageFragment.findLastMessage(AbsMessageFragment.this);
            lastMessage = last;
            replyToStory = last != null && last.time == 1L && last.user instanceof ParsedAnswerMessage;
            giftSource = source;
        }

        @Override
        public final void onComplete() {
            updateStatus(4, null);
            AbsMessageFragment.this.beforeSendComplete();
            AbsMessageFragment.this.onMessageSent(sentMessage);
            AbsMessageFragment.this.afterSendComplete();
            // A send made right after a story answer is reported as a reply to that story.
            if (replyToStory) {
                String jid = AbsMessageFragment.this.contactJid;
                ParsedAnswerMessage story = (ParsedAnswerMessage) lastMessage.user;
                EventTracker.reportFalseStoryReply(jid, story.identifyName, story.step, "true_news");
            }
            ChatMessage sent = sentMessage;
            if (sent instanceof LanguageMessage) {
                MessageFlags flags = ((LanguageMessage) sent).translator;
                if (flags != null) {
                    // Flag 3 sends event_send_sexyword_show and flag 2 sends
                    // event_send_tradeword_show, each with both jids and the text. Flag 3 is
                    // checked first, so a message with both flags reports only the first.
                    if (flags.hasFlag(3)) {
                        String text = ((LanguageMessage) sentMessage).messageId;
                        String targetJid = AbsMessageFragment.this.contactJid;
                        Map<String, String> map = EventTracker.newEventParams();
                        String userJid = SessionManager.getCurrentJid();
                        map.put("user_jid", userJid);
                        map.put("target_jid", targetJid);
                        map.put("text", text);
                        EventTracker.sendEvent("event_send_sexyword_show", map);
                    } else if (((LanguageMessage) sentMessage).translator.hasFlag(2)) {
                        String text = ((LanguageMessage) sentMessage).messageId;
                        String targetJid = AbsMessageFragment.this.contactJid;
                        Map<String, String> map = EventTracker.newEventParams();
                        String userJid = SessionManager.getCurrentJid();
                        map.put("user_jid", userJid);
                        map.put("target_jid", targetJid);
                        map.put("text", text);
                        EventTracker.sendEvent("event_send_tradeword_show", map);
                    }
                }
            }
        }

        @Override
        public final void onNext(Object value) {
            ChatMessage message = (ChatMessage) value;
            sentMessage = message;
            int i = 0;
            ChatMessage existing;
            while (true) {
                if (i >= messageAdapter.count()) {
                    existing = null;
                    break;
                }
                existing = messageAdapter.getItem(i);
                if (TextUtils.equals(existing.entityId, message.entityId)) {
                    break;
                }
                i++;
            }
            if (existing == null) {
                AbsMessageFragment.this.appendMessage(message);
            } else {
                updateStatus(message.state, null);
            }
        }

        // Status 3 marks a failed send, status 4 a successful one
        public final void updateStatus(int status, Throwable e) {
            // Nothing changes when the sent row is not in the list, so neither analytics nor hooks
            // run.
            int index = AbsMessageFragment.this.messageAdapter.indexOf(sentMessage);
            if (index != -1) {
                ChatMessage item = AbsMessageFragment.this.messageAdapter.getItem(index);
                item.state = status;
                // Translatable rows get the contact's language, when known, before being passed for
                // translation.
                if (item instanceof TranslatableMessage) {
                    // The language is set only when the thread and its profile are known.
                    // Translation is requested in either case.
                    ChatThreadItem threadItem = AbsMessageFragment.this.chatData;
                    if (threadItem != null) {
                        UserProfile profile = threadItem.profile;
                        if (profile != null) {
                            ((TranslatableMessage) item).setLanguage(profile.getLanguage());
                        }
                    }
                    TranslateManager.getInstance().translate((TranslatableMessage) item);
                }
                AbsMessageFragment.this.messageAdapter.notifyItemChanged(index);
                // notifyFlag is passed on so the subclass can tell whether the send asked to
                // notify.
                AbsMessageFragment.this.onMessageStatusChanged(item, notifyFlag);
                if (status == 3) {
                    // A failure is reported with the error's message, or null when there is none.
                    // A gift with a caller source that is not a resend uses the gift event, and
                    // everything else uses the per-type event.
                    if (!TextUtils.isEmpty(giftSource) && !resend && item.type.getIndex() == 72) {
                        AbsMessageFragment.sendGiftEvent(AbsMessageFragment.this, "Failure", e != null ? e.getMessage() : null,
                                (UserStatusMessage) item, giftSource);
                    } else {
                        AbsMessageFragment.trackMessageEvent(AbsMessageFragment.this, "Failure", e != null ? e.getMessage() : null,
                                item, resend);
                    }
                } else if (status == 4) {
                    AbsMessageFragment.this.onMessageSendSuccess(item);
                    if (!TextUtils.isEmpty(giftSource) && !resend && item.type.getIndex() == 72) {
                        AbsMessageFragment.sendGiftEvent(AbsMessageFragment.this, "Success", null, (UserStatusMessage) item, giftSource);
                    } else {
                        AbsMessageFragment.trackMessageEvent(AbsMessageFragment.this, "Success", null, item, resend);
                    }
                }
                ChatMessage sent = sentMessage;
                if (sent instanceof UserStatusMessage) {
                    UserStatusMessage gift = (UserStatusMessage) sent;
                    // Only gifts with lastSeen of 0 or more reach onGiftSendResult, and only on a
                    // final status of 3 or 4.
                    if (gift.lastSeen >= 0L && (status == 3 || status == 4)) {
                        AbsMessageFragment.this.onGiftSendResult(status == 4, gift);
                    }
                }
            }
        }

        /**
         * No gift source and no notify flag; resend stays false.
         */
        public SendObserver() {
            ChatMessage last = AbsMessageFragment.findLastMessage(AbsMessageFragment.this);
            lastMessage = last;
            replyToStory = last != null && last.time == 1L && last.user instanceof ParsedAnswerMessage;
        }

        /**
         * Marks the observer as a resend, so analytics use the "resend" source and skip the
         * gift-source path.
         */
        public SendObserver(boolean resend) {
            ChatMessage last = AbsMessageFragment.findLastMessage(AbsMessageFragment.this);
            lastMessage = last;
            replyToStory = last != null && last.time == 1L && last.user instanceof ParsedAnswerMessage;
            this.resend = true;
        }

        /**
         * Reads notifyFlag from the options first, then marks the observer as a resend.
         */
        public SendObserver(boolean resend, SendOptions options) {
            this(options);
            this.resend = true;
        }

        /**
         * notifyFlag takes the options' enabled value. Null options leave it false.
         */
        public SendObserver(SendOptions options) {
            ChatMessage last = AbsMessageFragment.findLastMessage(AbsMessageFragment.this);
            lastMessage = last;
            replyToStory = last != null && last.time == 1L && last.user instanceof ParsedAnswerMessage;
            if (options != null) {
                notifyFlag = options.isEnabled();
            }
        }

        @Override
        public final void onError(Throwable e) {
            // A failed send marks the row as status 3 and passes the error for the failure
            // analytics.
            updateStatus(3, e);
        }

        @Override
        public final void onSubscribe(Disposable handle) {}
    }
}
