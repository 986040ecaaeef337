/*
 * Runs the main tabbed home screen, where a bottom bar selects pages in a fragment pager and
 * reports each selection to analytics. Most setup happens once in initViews2. It registers this
 * activity with shared singletons: the connection monitor, thread-list observers, call-message
 * interceptors, session listeners and the XMPP connection. It also starts the rating,
 * reward-countdown and hunting timers. Later work arrives through callbacks: onStateChanged for
 * connection events, onMainInfo for account data, invoke for thread changes, and Rx subscriptions
 * on the chat event bus for main-info refreshes, manager dialogs and violation messages. onDestroy
 * undoes each of those registrations and resets the shared timers, so any new registration needs a
 * matching removal there.
 */
package com.live.videochat.module.home;

import app.common.chat.util.AppContext;
import app.chatbot.launch.GarriMexSdk;
import app.databinding2.HollowBinding;
import app.databinding2.HomeBaseBinding;
import app.databinding2.IconContainerBinding;
import app.databinding2.MatchHomeBinding;
import app.account.MainInfoListener;
import app.account.SessionManager;
import app.analytics3.EventTracker;
import app.live.call.callback.CallbackStanzaHandler;
import app.live.call.callback.AppUtils;
import app.call.connect.VideoChatDialog;
import app.activity.page.ActivityGuard;
import app.activity.page.GiftActivityFactory;
import app.chat.message2.MessageUtils;
import app.chat.model.ChatMessage;
import chat.message.ShareLinkMessage;
import app.activity.entry.ActivityEntry;
import app.activity.entry.BaseEntryManager;
import app.activity.entry.ActivityInfo;
import app.activity.type.EntryType;
import app.chat.message.model.BaseMessage;
import app.activity.page.ActivityMessageDialogSubscriber;
import app.chat.message.ChatSessionManager;
import app.live.main.feature.chat.sync.EmptyCompletableObserver;
import app.login.flow.ConnectionMonitor;
import app.login.flow.MigrateSuccessDialog;
import app.dialog.feedback.BlockDialogManager;
import app.dialog.feedback.MessageDialog;
import app.dialog.feedback.MessageFailDialog;
import app.dialog.feedback.RatingManager;
import app.dialog.feedback.RatingTimerConsumer;
import app.match.ui.HotAnchorFragment;
import app.live.main.feature.filter.ErrorHandlers;
import app.ui.dialog.MessageFilter;
import app.videochat.call.ActivityChecker;
import app.live.main.feature.home.HelpLaunchCallback;
import app.videochat.call.CallMessageHandler;
import app.live.main.feature.home.MigrateConfirmListener;
import app.videochat.call.TermsOfServiceDialog;
import app.home.tabconfig.HomeTabConfig;
import app.home.tabconfig.TabItem;
import app.live.call.hunting.CountdownTimer;
import app.live.call.hunting.CumulativeTimeWindow;
import app.live.call.hunting.HuntingRequester;
import app.maintenance.dialog.MaintenanceManager;
import app.message.rx.MessagesFragment;
import app.chat.threads.list.ThreadListManager;
import app.conversation.callback.VoidCallback;
import app.live.notify.AnchorStatusManager;
import app.live.notify.NotificationHelper;
import app.billing.purchase.MultiPaymentManager;
import app.ui.permission.PermissionDialog;
import app.rank.fragment.RankPagerFragment;
import app.payment.paytm.CountDownManager;
import app.live.main.feature.reward.LotteryStatusTask;
import app.payment.paytm.LuckDrawManager;
import app.payment.paytm.RewardResponseConsumer;
import app.config.AppConfig;
import app.garrimex.GarriMexManager;
import core.video.app.base.request.RequestHolder;
import app.chat.core.ui.guide.hollow.GuideStep;
import app.util.DeviceUtils;
import app.util.WordFilterManager;
import app.wordfilter.gift.GiftResourceManager;
import app.common.util.BundleUtils;

import chat.event.ChatEvent;
import chat.event.EventType;
import chat.event.EventTypeFilter;
import app.util3.ChatUtils;

import androidx.databinding.DataBindingUtil;

import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import androidx.core.content.ContextCompat;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import co.weldania.core.dao.DaoCore;
import co.weldania.xmpp.XMPPManager;

import com.live.videochat.App;
import com.live.videochat.base.VideoChatActivity;
import com.live.videochat.india.R;
import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.api.ApiHelper;
import com.live.videochat.module.api.ApiProvider;
import com.live.videochat.module.api.RequestParams;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.billing.BillingTrackHelper;
import com.live.videochat.module.dialog.ConnectConflictActivity;
import com.live.videochat.module.login.LoginActivity;
import com.live.videochat.module.mine.edit.UserEditActivity;
import com.live.videochat.module.notify.AnchorStatusService;
import com.live.videochat.module.quickmatch.QuickMatchActivity;
import com.live.videochat.module.splash.SplashActivity;
import com.live.videochat.module.upgrade.UpgradeIntentService;
import com.live.videochat.module.violation.ViolationActivity;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.live.videochat.utility.UIHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class HomeActivity extends VideoChatActivity<HomeBaseBinding> implements ConnectionMonitor.StateListener, Runnable, MainInfoListener, VoidCallback, CallMessageHandler.MessageInterceptor {

    /**
     * Time in milliseconds of the last no-connection warning. Authenticated resets it to 0, so the
     * next disconnect warns at once because any current time minus 0 exceeds 30000.
     */
    public long lastDisconnectTime;
    /**
     * Read in initViews2 and onNewIntent. When true, the intent extras are checked for a
     * help-notification click. Otherwise the help SDK is launched and GarriMexManager is
     * initialized.
     */
    public boolean fromNotification;
    /**
     * The last manager-message dialog shown from the event bus. A new PopManagerMessageDialog
     * event dismisses it before another dialog is picked.
     */
    public VideoChatDialog currentDialog;
    /**
     * Created in initViews2. onDestroy unregisters its receiver from MultiPaymentManager when this
     * field is non-null.
     */
    public BillingTrackHelper billingTrackHelper;
    /**
     * Added to the XMPP connection in initViews2 and again on Authenticated, and removed on
     * Disconnected and in onDestroy. The same object is passed as both the listener and the
     * filter.
     */
    public CallbackStanzaHandler stanzaListener;
    /**
     * Main-thread handler that carries two posts: the delayed hunting check and this activity as a
     * Runnable (the no-connection toast). onDestroy removes both.
     */
    public Handler handler = new Handler();
    /**
     * Edit-profile guide icon that updateEditGuide inflates into the container. It is null
     * whenever no guide is attached.
     */
    public View guideView = null;
    /**
     * Guide overlay view. A back press or a tap on the overlay removes it from the container and
     * sets this field back to null.
     */
    public View tipView = null;
    /**
     * Last manager jid seen by onUidChanged. Badges are refreshed only when the jid differs, so
     * repeated main-info updates with the same jid do no extra counting.
     */
    public String currentUserId = null;
    /**
     * Entry checker whose listener is set to applyTipLayout in initViews2. onDestroy clears that
     * listener and removes the checker from the account-info listeners.
     */
    public ActivityChecker connectionHelper = new ActivityChecker();
    /**
     * Holds the violation-message subscription in its disposable field. subscribeViolationMessages
     * replaces it, and onDestroy disposes it.
     */
    public MessageFilter messageWatcher = new MessageFilter("home");
    /**
     * Kept as one shared instance so handler.removeCallbacks can match exactly the task posted in
     * onResume. A fresh lambda on each post could never be removed.
     */
    public Runnable delayedCheckTask = () -> HuntingRequester.INSTANCE.fetchHunting(this);
    /** Set once the help SDK reports ready (HelpLaunchCallback). */
    public boolean garriMexReady;
    /** The rating timer started by this instance, disposed in onDestroy. */
    private Disposable ratingTimerDisposable;

    /** The help chat is ready: its screens open from this home screen. */
    public void refreshHelp() {
        // Hands this activity to the help SDK as its current activity reference.
        GarriMexSdk.setActivityRef(this);
    }

    /**
     * Static wrapper that runs the instance initHome on the given activity.
     */
    public static void initHome(HomeActivity activity) {
        activity.initHome();
    }

    /**
     * NEW_TASK together with CLEAR_TASK clears the task and starts this activity as its root.
     */
    public static void launchHome(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the fragment currently shown in the pager, which is usually the
        // one that started the request. Fragments in other tabs do not get it.
        Fragment fragment = binding.homePager.getCurrentFragment();
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Time of the first back press on tab 0. It is reset to 0 when back only switches tabs, so the
     * next exit again needs two presses.
     */
    public long lastBackPressTime = 0L;

    @Override
    public void onBackPressed() {
        // An open guide overlay is removed first. The press then still goes on to the tab switch
        // or exit logic below.
        View view = tipView;
        if (view != null) {
            try {
                binding.container.removeView(view);
            } catch (Exception e) {
            }
            tipView = null;
        }
        // Back from any tab other than 0 returns to tab 0 instead of leaving.
        if (binding.bottomBar.getCurrentIndex() != 0) {
            lastBackPressTime = 0L;
            binding.bottomBar.checkAt(0);
        } else {
            // On tab 0 the main entry of the activity-entry manager can swallow the press: if its
            // shouldHide returns true, nothing else happens. With no manager or no entry, the
            // press continues.
            BaseEntryManager manager = ActivityGuard.manager;
            ActivityEntry entry = null;
            boolean block = false;
            if (manager != null) {
                entry = manager.entries.get(EntryType.ENTRY_TYPE_MAIN);
            }
            if (entry != null) {
                block = entry.shouldHide();
            }
            if (block) {
                return;
            }
            // While the current fragment is a RequestHolder with a pending request, back does
            // nothing.
            boolean isRequesting = binding != null && binding.homePager.getCurrentFragment() instanceof RequestHolder && ((RequestHolder) binding.homePager.getCurrentFragment()).hasPendingRequest();
            if (isRequesting) {
                return;
            }
            // A second press within two seconds leaves the app.
            if (System.currentTimeMillis() - lastBackPressTime < 2000L) {
                // Example: a first press at 10000 ms stores the time and shows the toast. A press
                // at 11500 ms gives 1500 < 2000, so all notifications are cancelled and the base
                // class handles back. A press at 12500 ms instead gives 2500, shows the toast
                // again and starts a new window.
                NotificationHelper.cancelAllNotifications();
                super.onBackPressed();
            } else {
                lastBackPressTime = System.currentTimeMillis();
                UIHelper.showToast(getString(R.string.click_again_exit));
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending posts are removed so that neither the hunting check nor the no-connection toast
        // runs after destruction.
        handler.removeCallbacks(delayedCheckTask);
        handler.removeCallbacks(this);
        // Only the timer this instance stored is disposed. The shared RatingManager.ratingTimer is
        // left alone because another instance's initViews2 may have replaced it.
        Disposable ownRatingTimer = ratingTimerDisposable;
        if (ownRatingTimer != null && !ownRatingTimer.isDisposed()) {
            ownRatingTimer.dispose();
        }
        // Stops the shared countdown timers. The lottery request lives on the LuckDrawManager
        // singleton and is disposed only while still active.
        CountDownManager.getInstance().stopTimers();
        LuckDrawManager luckDrawManager = LuckDrawManager.getInstance();
        Disposable lotteryRequest = luckDrawManager.disposable;
        if (lotteryRequest != null && !lotteryRequest.isDisposed()) {
            luckDrawManager.disposable.dispose();
        }
        // Removes this listener and sets the list back to null once it is empty. This matches
        // initViews2, which creates the list when it finds null.
        ConnectionMonitor connectionMonitor = ConnectionMonitor.SingletonHolder.instance;
        List<ConnectionMonitor.StateListener> listeners = connectionMonitor.listeners;
        if (listeners != null) {
            listeners.remove(this);
            if (connectionMonitor.listeners.size() == 0) {
                connectionMonitor.listeners = null;
            }
        }
        // Stops thread-list notifications that would call invoke on this activity.
        ThreadListManager.getInstance().observers.remove(this);
        GarriMexManager.release();
        SessionManager.getInstance().removeMainInfoListener(this);
        BlockDialogManager.getInstance().dismiss();
        // Clearing the cached tabs makes trackDiscoverShow load the configuration again the next
        // time it finds null.
        HomeTabConfig.currentTabs = null;
        BillingTrackHelper helper = billingTrackHelper;
        if (helper != null) {
            MultiPaymentManager.getInstance().unregisterReceiver(helper.receiver);
        }
        AnchorStatusManager.getInstance().release();
        // Unhooks the checker in both directions: it stops listening for account info, and it no
        // longer calls back into applyTipLayout.
        ActivityChecker checker = connectionHelper;
        SessionManager.getInstance().removeAccountInfoListener(checker);
        checker.listener = null;
        Disposable watcherDisposable = messageWatcher.disposable;
        if (watcherDisposable != null) {
            watcherDisposable.dispose();
        }
        // initViews2 adds this interceptor only when it is absent, so one remove is enough.
        CallMessageHandler.getInstance().interceptors.remove(this);
        // Cancels hunting and zeroes startedAt on busyTimer and, when present, on requestTimer.
        // initViews2 later restarts both.
        HuntingRequester huntingRequester = HuntingRequester.INSTANCE;
        huntingRequester.cancel();
        huntingRequester.busyTimer.startedAt = 0L;
        CountdownTimer randomTimer = huntingRequester.requestTimer;
        if (randomTimer != null) {
            randomTimer.startedAt = 0L;
        }
        // Any exception from the XMPP manager is printed and ignored. This is the last teardown
        // step, so nothing after it is skipped.
        final CallbackStanzaHandler listener = this.stanzaListener;
        if (listener != null) {
            try {
                XMPPManager.shared().getConnection().removeAsyncStanzaListener(listener);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Counts home creations in AppConfig and passes the new count to the rating check. Example: a
     * stored 4 becomes 5, 5 is saved, and tryShowRating receives 5.
     */
    public final void initHome() {
        int createdTimes = AppConfig.getInstance().getIntOrDefault("home_create_times");
        AppConfig.getInstance().saveInt("home_create_times", ++createdTimes);
        RatingManager.Holder.INSTANCE.tryShowRating(this, createdTimes, "home");
        // Refreshes lottery data and resets the countdown to its default point, stopping any
        // running timer. Only non-anchor users then request a type-2 reward, and that subscription
        // is kept in timerDisposable.
        LuckDrawManager.getInstance().refresh(null);
        CountDownManager countDownManager = CountDownManager.getInstance();
        countDownManager.point = countDownManager.createDefaultPoint();
        countDownManager.stopTimers();
        if (!SessionManager.isCurrentUserAnchor()) {
            RequestParams params = new RequestParams();
            params.put("rewardType", 2);
            countDownManager.timerDisposable = ImageBindingAdapter.subscribeRequest(ApiProvider.requestReward(params), new RewardResponseConsumer(countDownManager));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Sets enabled back to true when paused. onResume sets it false again only while tab 3 is
        // selected.
        ChatSessionManager.getInstance().enabled = true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Handles only request codes 1 and 256; code 1 is the storage request made in initViews2.
        // Denied permissions are collected and passed on first.
        if (requestCode == 1 || requestCode == 256) {
            ImageBindingAdapter.handlePermissionResult(this, ImageBindingAdapter.collectDenied(permissions, grantResults), null);
            // The arrays are paired by index, so the scan runs only when both are non-empty and
            // the same length. It stops at WRITE_EXTERNAL_STORAGE and creates the cache
            // directories when that result is 0 (PackageManager.PERMISSION_GRANTED).
            if (permissions.length > 0 && grantResults != null && grantResults.length > 0 && permissions.length == grantResults.length) {
                int index = 0;
                for (String permission : permissions) {
                    if (TextUtils.equals(permission, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                        if (grantResults[index] == 0) {
                            ChatSessionManager.getInstance().getCacheHelper().initDirs();
                        }
                        break;
                    }
                    index++;
                }
            }
        }
        // The base class still receives every result, including request codes not handled above.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        AnchorStatusManager.getInstance().scheduleUpload();
        // Index 3 is the messages tab in both role layouts of the bottom-bar callback. While it is
        // showing, the chat session manager is disabled.
        if (binding.bottomBar.getCurrentIndex() == 3) {
            ChatSessionManager.getInstance().enabled = false;
        } else {
            ChatSessionManager.getInstance().enabled = true;
        }
        // On any tab but 2, the hunting check runs 600 ms after resume. Removing it first keeps a
        // quick pause and resume from queuing it twice.
        if (binding.bottomBar.getCurrentIndex() != 2) {
            if (handler != null) {
                handler.removeCallbacks(delayedCheckTask);
                handler.postDelayed(delayedCheckTask, 600L);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Posting to the countdown view defers the move to a later main-thread pass, after the
        // view is attached. Only a running timer is moved back to its saved point.
        binding.countDown.post(new Runnable() {
            @Override
            public void run() {
                CountDownManager instance = CountDownManager.getInstance();
                if (instance.isTimerRunning()) {
                    Point point = instance.getPoint();
                    instance.notifyMove(null, point.x, point.y);
                }
            }
        });
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    /**
     * Shows the no-connection toast; posted after a disconnect.
     */
    @Override
    public void run() {
        // Posted 1 s after a Disconnected event. Authenticated, ConnectConflict and onDestroy
        // remove it before it can fire.
        Toast.makeText(App.instance, getResources().getText(R.string.no_connection), Toast.LENGTH_SHORT).show();
    }

    public final void trackMessageTabShow() {
        int currentItem = binding.homePager.getMessageCurrentTabIndex();
        // Message sub-tab 0 logs the message list and sub-tab 1 the video history. Any other index
        // logs nothing.
        if (currentItem == 0) {
            EventTracker.logSingleEvent("event_message_show");
        } else if (currentItem == 1) {
            EventTracker.logSingleEvent("event_message_video_history_show");
        }
    }

    public final void trackDiscoverShow() {
        // Returns early until the discovery fragment exists.
        if (binding == null || binding.homePager.getDiscoveryFragment() == null) {
            return;
        }
        HotAnchorFragment discoveryHomeFragment = binding.homePager.getDiscoveryFragment();
        // A page without a language takes the key of the first configured tab, reloading the
        // configuration if onDestroy cleared it. Example: an empty language and a first tab key
        // "k" store "k" in the fragment and send language_page "k". With no tabs, the empty or
        // null value is sent as it is.
        if (TextUtils.isEmpty(discoveryHomeFragment.pageLanguage)) {
            if (HomeTabConfig.currentTabs == null) {
                HomeTabConfig.loadConfig();
            }
            TabItem[] currentTabs = HomeTabConfig.currentTabs;
            if (currentTabs != null && currentTabs.length > 0 && currentTabs[0] != null)
                discoveryHomeFragment.pageLanguage = currentTabs[0].key;
        }
        String pageLanguage = discoveryHomeFragment.pageLanguage;
        Map<String, String> params = EventTracker.createEventParams();
        params.put("language_page", pageLanguage);
        EventTracker.sendEvent("event_discover_hot_show", params);
    }

    public final void updateEditGuide() {
        // When isSight is true, any old icon is removed before a new one is inflated, so only one
        // guide stays in the container. Otherwise any icon is removed. Removal errors are ignored
        // in both cases.
        if (SessionManager.isSight()) {
            if (guideView != null) {
                try {
                    binding.container.removeView(guideView);
                } catch (Exception e) {
                }
            }
            guideView = null;
            // attachToRoot is true, so the inflated layout is added to binding.container. Only its
            // icon view is kept.
            IconContainerBinding bindingGuide = (IconContainerBinding) DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.layout_to_edit, binding.container, true);
            guideView = bindingGuide.icon;
            guideView.setVisibility(View.VISIBLE);
            guideView.setOnClickListener(v -> {
                EventTracker.logSingleEvent("event_anchor_guide_edit_click");
                UserEditActivity.start(HomeActivity.this);
            });
        } else {
            if (guideView != null) {
                try {
                    binding.container.removeView(guideView);
                } catch (Exception e) {
                }
            }
            guideView = null;
        }
    }

    public final void trackRankShow() {
        int currentItem = binding.homePager.getRankCurrentSelectTabIndex();
        // Rank sub-tab 0 sends the charm ranking event and sub-tab 1 the top-giver event. Other
        // indexes send nothing.
        if (currentItem == 0) {
            EventTracker.sendEvent("event_ranking_charming_show", EventTracker.createEventParams());
        } else if (currentItem == 1) {
            EventTracker.sendEvent("event_ranking_topgiver_show", EventTracker.createEventParams());
        }
    }

    /**
     * Reads getIntent(). A null intent or missing extras ends the method without reporting
     * anything.
     */
    public final void handleNotificationIntent() {
        Intent intent = getIntent();
        if (intent == null) return;
        Bundle bundle = intent.getExtras();
        if (bundle == null) return;
        // Only bundles recognised by GarriMexManager report a help click; other extras are ignored.
        if (GarriMexManager.isElvaBundle(bundle)) {
            final String uid = bundle.getString("uid");
            GarriMexManager.reportHelpClick(uid, "system_notification");
        }
    }

    public final void onUidChanged() {
        // Only anchors track the manager jid. For other users, neither badge is refreshed from
        // here.
        if (!SessionManager.isCurrentUserAnchor()) return;
        String uid = SessionManager.getInstance().getManagerJid();
        if (!TextUtils.equals(currentUserId, uid)) {
            currentUserId = uid;
            refreshMessageBadge();
            refreshDiscoverBadge();
        }
    }

    /**
     * Non-anchors count with an empty uid, anchors with the manager jid. The type-1 unread count
     * is read on an io thread, and badge 3 is shown on the main thread when the count is above 0.
     * Errors are ignored and leave the badge as it was. bindToLifecycle ends the chain with the
     * activity's lifecycle.
     */
    public void refreshMessageBadge() {
        final String accountUid = !SessionManager.isCurrentUserAnchor() ? ""
                : SessionManager.getInstance().getManagerJid();
        Observable<Integer> unreadCount = Observable.just("").compose(bindToLifecycle()).subscribeOn(Schedulers.io())
                .map(ignored -> AppUtils.getUnreadMessageCount(accountUid, 1))
                .observeOn(AndroidSchedulers.mainThread());
        unreadCount.subscribe(integer -> {
            int unReadCount = integer;
            binding.bottomBar.setBadgeShow(3, unReadCount > 0);
        }, e -> {
        });
    }

    public final void updateQuickChatItem() {
        // Non-anchors have bottom item 2 hidden, because tapping that index opens
        // QuickMatchActivity rather than a page. Anchors keep the item.
        if (SessionManager.isCurrentUserAnchor())
            return;
        binding.bottomBar.setItemShow(2, false);
    }

    /**
     * Anchor-only: counts type-3 unread messages for the manager jid and shows badge 4 when the
     * count is above zero.
     */
    public void refreshDiscoverBadge() {
        if (!SessionManager.isCurrentUserAnchor()) return;

        final String accountUid = SessionManager.getInstance().getManagerJid();
        Observable<Integer> unreadCount = Observable.just("").compose(bindToLifecycle()).subscribeOn(Schedulers.io())
                .map(ignored -> AppUtils.getUnreadMessageCount(accountUid, 3))
                .observeOn(AndroidSchedulers.mainThread());
        unreadCount.subscribe(integer -> {
            int unReadCount = integer;
            binding.bottomBar.setBadgeShow(4, unReadCount > 0);
        }, e -> {
        });
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Repeats part of the first-creation setup for a reused instance: tab extras, the upgrade
        // service, the help path, block dialogs and the violation subscription.
        // subscribeViolationMessages disposes its old subscription first, so calling it again does
        // not duplicate events.
        applyIntentTabs(intent);
        UpgradeIntentService.start(this);
        if (fromNotification) {
            handleNotificationIntent();
        } else {
            GarriMexSdk.launch(new HelpLaunchCallback(this));
            GarriMexManager.initialize(this);
        }
        BlockDialogManager.getInstance().attach(this);
        subscribeViolationMessages();
    }

    @Override
    public void initViews2() {
        // A restored instance is restarted through the splash screen.
        if (savedInstanceState != null) {
            // finish runs before the return, so none of the setup below runs on a restored
            // instance.
            finish();
            SplashActivity.start(this);
            return;
        }
        SessionManager sm = SessionManager.getInstance();
        VCProto.MainInfoResponse mainInfo = sm.mainInfo;
        if (mainInfo != null) {
            // When main info is already loaded, enableMatch is copied into the session cache.
            sm.matchEnabledCache = mainInfo.enableMatch;
        }
        onUidChanged();
        // Registers for thread-list changes, which arrive through invoke. onDestroy removes the
        // registration.
        ThreadListManager.getInstance().observers.add(this);
        getWindow().setBackgroundDrawable(null);
        if (AppConfig.getInstance().getBooleanOrDefault("need_show_greet_anchor_function")) {
            AppConfig.getInstance().saveBoolean("need_show_greet_anchor_function", false);
        }
        NotificationHelper.getInstance();
        HomeTabConfig.loadConfig();
        // For non-anchors, index 2 logs the quick-chat event and opens QuickMatchActivity with a
        // slide-up animation, leaving the pager unchanged. Every other index selects the pager
        // page, logs an event by role and asks for a hunting check.
        binding.bottomBar.init(index -> {
            if (!SessionManager.isCurrentUserAnchor() && index == 2) {
                EventTracker.sendEvent("event_quickchat_show", EventTracker.createEventParams());
                startActivity(new Intent(HomeActivity.this, QuickMatchActivity.class));
                overridePendingTransition(R.anim.slide_in_up, 0);
            } else {
                binding.homePager.selectPage(index);
                if (SessionManager.isCurrentUserAnchor()) {
                    // Anchor layout: 0 discover, 1 active users, 2 rank, 3 messages. Indexes
                    // outside these log nothing.
                    switch (index) {
                        case 0:
                            trackDiscoverShow();
                            break;
                        case 1:
                            EventTracker.logSingleEvent("event_active_user_show");
                            break;
                        case 2:
                            trackRankShow();
                            break;
                        case 3:
                            trackMessageTabShow();
                            break;
                    }
                } else {
                    // Non-anchor layout: 0 discover, 1 rank, 2 quick chat, 3 messages.
                    switch (index) {
                        case 0:
                            trackDiscoverShow();
                            break;
                        case 1:
                            trackRankShow();
                            break;
                        case 2:
                            EventTracker.sendEvent("event_quickchat_show", EventTracker.createEventParams());
                            break;
                        case 3:
                            trackMessageTabShow();
                            break;
                    }
                }
                HuntingRequester.INSTANCE.fetchHunting(this);
            }
            // Whenever the shown page is not a HotAnchorFragment, the discovery page's tab strip
            // is folded, provided its binding exists.
            if (!(binding.homePager.getCurrentFragment() instanceof HotAnchorFragment) && binding.homePager.getDiscoveryFragment() != null) {
                ViewDataBinding dataBinding = binding.homePager.getDiscoveryFragment().binding;
                if (dataBinding != null) {
                    ((MatchHomeBinding) dataBinding).homeTab.fold();
                }
            }
        });
        updateQuickChatItem();
        // applyIntentTabs runs after both the bar and the pager are initialised, since it selects
        // a tab in each.
        binding.homePager.init();
        applyIntentTabs(getIntent());
        ConnectionMonitor connectionMonitor = ConnectionMonitor.SingletonHolder.instance;
        // The listener list is created here when it is null, and onDestroy sets it back to null
        // when it empties.
        if (connectionMonitor.listeners == null) {
            connectionMonitor.listeners = new ArrayList<>();
        }
        connectionMonitor.listeners.add(this);
        UpgradeIntentService.start(this);
        AppConfig.getInstance().saveBoolean("clipboard_migrate_enabled", false);
        // Rating is skipped when it was already shown or the user is VIP. Otherwise the
        // first-entry time is recorded once, and rating info with plan 2 starts a ticker that
        // fires at 0 s and then every second on the main thread.
        RatingManager ratingManager = RatingManager.Holder.INSTANCE;
        ratingManager.rateShowed = AppConfig.getInstance().getBooleanOrDefault("rate_showed");
        boolean skipRating = ratingManager.skipRating = SessionManager.isVipUser();
        if (!ratingManager.rateShowed && !skipRating) {
            // A stored 0 means no entry was recorded yet. The current time is saved and reused on
            // later launches.
            if ((ratingManager.firstEnterTime = AppConfig.getInstance().getLongOrDefault("first_enter_home")) == 0L) {
                ratingManager.firstEnterTime = System.currentTimeMillis();
                AppConfig.getInstance().saveLong("first_enter_home", ratingManager.firstEnterTime);
            }
            VCProto.RatingInfo info = ratingManager.getRatingInfo();
            if (info != null && info.plan == 2) {
                // Any ticker left in the singleton is disposed first. The new one is stored both
                // there and in this instance for onDestroy.
                if (ratingManager.ratingTimer != null) {
                    ratingManager.ratingTimer.dispose();
                }
                ratingManager.ratingTimer = ratingTimerDisposable = Observable.interval(0L, 1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RatingTimerConsumer(ratingManager, info));
            }
        }
        String userName = getIntent().getStringExtra("userName");
        String channel = getIntent().getStringExtra("channel");
        String migrateSource = getIntent().getStringExtra("migrateSource");
        // A userName extra, as set by launchHomeWithUser or launchHomeWithBundleAndUser, shows the
        // migration dialog and logs channel and source. On that path this method does not call
        // initHome.
        if (userName != null) {
            String appName = DeviceUtils.getAppName(HomeActivity.this);
            MigrateSuccessDialog dialog = new MigrateSuccessDialog();
            Bundle dialogBundle = new Bundle();
            dialogBundle.putString("text1", userName);
            dialogBundle.putString("text2", appName);
            dialog.setArguments(dialogBundle);
            dialog.okListener = new MigrateConfirmListener(this, dialog);
            dialog.show(getSupportFragmentManager(), "MigrateSuccessDialog");
            Map<String, String> params = EventTracker.createEventParams();
            params.put("channel", channel);
            params.put("source", migrateSource);
            EventTracker.sendEvent("event_remove_success_dialog_show", params);
        } else {
            initHome();
        }
        // Same choice as in onNewIntent: either a notification report, or launching and
        // initializing help.
        if (fromNotification) {
            handleNotificationIntent();
        } else {
            GarriMexSdk.launch(new HelpLaunchCallback(this));
            GarriMexManager.initialize(this);
        }
        // Registers for onMainInfo. onDestroy removes the registration.
        SessionManager.getInstance().addMainInfoListener(this);
        // ObtainMainInfo events on the chat bus trigger a new main-info fetch on the main thread.
        // The subscription ends with the lifecycle, and errors are ignored.
        Observable mainInfoSource = ChatUtils.getEvents().source().compose(bindToLifecycle());
        EventType obtainMainInfo = EventType.ObtainMainInfo;
        Observable<ChatEvent> mainInfoEvents = mainInfoSource.filter(new EventTypeFilter(obtainMainInfo))
                .observeOn(AndroidSchedulers.mainThread());
        mainInfoEvents
                .subscribe(event -> SessionManager.getInstance().fetchMainInfo(null), e -> {
                });
        // onDestroy dismisses the block dialog manager.
        BlockDialogManager.getInstance().attach(this);
        Observable dialogSource = ChatUtils.getEvents().source().compose(bindToLifecycle());
        EventType popManagerMessageDialog = EventType.PopManagerMessageDialog;
        Observable<ChatEvent> dialogEvents = dialogSource.filter(new EventTypeFilter(popManagerMessageDialog))
                .observeOn(AndroidSchedulers.mainThread());
        // For each manager-message event, the previous dialog is dismissed. The message's subtitle
        // becomes the title, shareTitle the body, and iconUrl the action that selects the dialog.
        dialogEvents.subscribe(o -> {
            ChatMessage baseMessage = MessageUtils.toViewModel(o.message);
            VideoChatDialog previousDialog = currentDialog;
            if (previousDialog != null) {
                previousDialog.dismiss();
            }
            ShareLinkMessage dialogSubscriber = (ShareLinkMessage) baseMessage;
            // The server-side action decides which dialog is shown.
            if (TextUtils.equals(dialogSubscriber.iconUrl, "a2")) {
                // Action "a2" shows a non-cancelable MessageFailDialog and records it as
                // currentDialog.
                String title = dialogSubscriber.subtitle;
                String body = dialogSubscriber.shareTitle;
                String action = dialogSubscriber.iconUrl;
                MessageFailDialog dialog = new MessageFailDialog();
                Bundle args = BundleUtils.of("title", title, "body", body);
                args.putString("action", action);
                dialog.setArguments(args);
                currentDialog = dialog;
                dialog.setCancelable(false);
                currentDialog.show(getSupportFragmentManager(), "SuccessManagerMessageDialog");
            } else if (TextUtils.equals(dialogSubscriber.iconUrl, "a5")) {
                // Action "a5" needs an activity-entry manager, used as a GiftActivityFactory. Its
                // info's dialog title image is loaded, and ActivityMessageDialogSubscriber gets
                // the body. With no manager nothing is shown, and currentDialog still refers to
                // the dismissed dialog.
                BaseEntryManager manager = ActivityGuard.manager;
                if (manager != null) {
                    String body = dialogSubscriber.shareTitle;
                    GiftActivityFactory factory = (GiftActivityFactory) manager;
                    AppContext.loadResource(this, ((ActivityInfo) factory.info).dialogTitleUrl,
                            new ActivityMessageDialogSubscriber(factory, this, body));
                }
            } else {
                // Any other action shows a non-cancelable MessageDialog hosted by this activity.
                String title = dialogSubscriber.subtitle;
                String body = dialogSubscriber.shareTitle;
                String action = dialogSubscriber.iconUrl;
                MessageDialog dialog = new MessageDialog();
                dialog.host = this;
                Bundle args = BundleUtils.of("title", title, "body", body);
                args.putString("action", action);
                dialog.setArguments(args);
                currentDialog = dialog;
                dialog.setCancelable(false);
                currentDialog.show(getSupportFragmentManager(), "SuccessManagerMessageDialog");
            }
            // Mark the message as read and store it off the main thread.
            if (baseMessage.getMessage() != null && o.thread != null) {
                baseMessage.getMessage().setIsRead(true);
                // The read flag is set on the object immediately, while the DAO update and
                // observer notification run on an io thread whose result is discarded. A
                // thread-details event for the same thread is then emitted.
                Completable.create(emitter -> {
                    if (baseMessage.getMessage() != null) {
                        DaoCore.daoSession.getMessageDao().update(baseMessage.getMessage());
                        ThreadListManager.getInstance().notifyObservers();
                    }
                    emitter.onComplete();
                }).subscribeOn(Schedulers.io())
                        .subscribe(new EmptyCompletableObserver());
                ChatUtils.getEvents().source().onNext(ChatEvent.ofThreadDetails(o.thread));
            }
        }, e -> {
        });
        // When isSight is true, the guide icon is shown and UserEditActivity is opened at once.
        updateEditGuide();
        if (SessionManager.isSight()) {
            UserEditActivity.start(this);
        }
        // Anchors run AnchorStatusService as a foreground service and connect the status manager.
        // Other users get a stopService call instead.
        if (SessionManager.isCurrentUserAnchor()) {
            ContextCompat.startForegroundService(this, new Intent(this, AnchorStatusService.class));
        } else {
            stopService(new Intent(this, AnchorStatusService.class));
        }
        AnchorStatusManager anchorStatusManager = AnchorStatusManager.getInstance();
        if (SessionManager.isCurrentUserAnchor()) {
            anchorStatusManager.connect();
        }
        // Anchors see PermissionDialog on every creation while the required permissions are
        // missing. Other users see it once, remembered by has_show_permission_dialog, and after
        // that only storage read and write are requested, with code 1.
        if (SessionManager.isCurrentUserAnchor()) {
            if (!ImageBindingAdapter.checkRequiredPermissions(this)) {
                PermissionDialog dialog = new PermissionDialog();
                try {
                    // show can throw, for example after state has been saved. The error is ignored
                    // and no dialog appears.
                    dialog.show(getSupportFragmentManager(), PermissionDialog.class.getName());
                } catch (Exception e) {
                }
            }
        } else {
            if (!ImageBindingAdapter.checkRequiredPermissions(this) && !AppConfig.getInstance().getBooleanOrDefault("has_show_permission_dialog")) {
                AppConfig.getInstance().saveBoolean("has_show_permission_dialog", true);
                PermissionDialog dialog = new PermissionDialog();
                try {
                    dialog.show(getSupportFragmentManager(), PermissionDialog.class.getName());
                } catch (Exception e) {
                }
            } else if (!ImageBindingAdapter.hasPermissionGranted(this, "android.permission.WRITE_EXTERNAL_STORAGE")
                    || !ImageBindingAdapter.hasPermissionGranted(this, "android.permission.READ_EXTERNAL_STORAGE")) {
                ImageBindingAdapter.requestPermissionsSafely(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}, 1);
            }
        }
        // Each creation makes a new stanza listener. If adding it fails, the error is printed but
        // the field stays set, so a later Authenticated event adds it again.
        stanzaListener = new CallbackStanzaHandler();
        try {
            XMPPManager.shared().getConnection().addAsyncStanzaListener(stanzaListener, stanzaListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // applyTipLayout becomes the checker's callback. Anchors check right away, while other
        // users first request account info and then check the paid account.
        ActivityChecker checker = connectionHelper;
        ActivityChecker.ActivityEntryListener checkerCallback = this::applyTipLayout;
        checker.listener = checkerCallback;
        if (SessionManager.isCurrentUserAnchor()) {
            checker.checkActivity(checkerCallback, true);
        } else {
            SessionManager.getInstance().requestAccountInfo(info -> checker.checkPaidAccount(checkerCallback, info));
        }
        billingTrackHelper = new BillingTrackHelper();
        // The lottery entry is visible only for a non-null, non-zero remaining count, which it
        // displays. Each such update also registers a FirstLaunchObserver on the upgrade result.
        LuckDrawManager.getInstance().remainingData.observe(this, times -> {
            if (times != null && times.intValue() != 0) {
                LuckDrawManager luckDrawManager = LuckDrawManager.getInstance();
                UpgradeIntentService.upgradeResult.register(new app.payment.paytm.FirstLaunchObserver(luckDrawManager));
                binding.lotteryEntry.setVisibility(View.VISIBLE);
                binding.lotteryEntry.setLotteryTimes(times);
            } else {
                binding.lotteryEntry.setVisibility(View.GONE);
            }
        });
        GiftResourceManager.preloadAll();
        subscribeViolationMessages();
        // With huntingInfo present, seconds are turned into milliseconds: interval 90 gives a
        // 90000 ms cooldown, and minTime 60 with maxTime 600 gives a 60000 to 600000 ms window.
        // Without it, the defaults are a 120000 ms cooldown and a 300000 to 1800000 ms window.
        HuntingRequester huntingRequester = HuntingRequester.INSTANCE;
        VCProto.MainInfoResponse currentInfo = SessionManager.getInstance().getMainInfo();
        VCProto.HuntingInfo huntingInfo;
        if (currentInfo != null && (huntingInfo = currentInfo.huntingInfo) != null) {
            huntingRequester.cooldownTimer = new CountdownTimer(huntingInfo.interval * 1000L);
            VCProto.HuntingInfo windowInfo = currentInfo.huntingInfo;
            huntingRequester.requestTimer = new CumulativeTimeWindow(windowInfo.minTime * 1000L, windowInfo.maxTime * 1000L);
        } else {
            huntingRequester.cooldownTimer = new CountdownTimer(120000L);
            huntingRequester.requestTimer = new CumulativeTimeWindow(300000L, 1800000L);
        }
        // Both timers restart from now, autoRevert is switched on, and huntingLeftTimes is set to
        // -1. onDestroy zeroes these start times.
        huntingRequester.busyTimer.restart();
        huntingRequester.requestTimer.restart();
        huntingRequester.autoRevert = true;
        huntingRequester.huntingLeftTimes = -1;
        MaintenanceManager maintenanceManager = MaintenanceManager.getInstance();
        LifecycleTransformer lifecycleTransformer = bindToLifecycle();
        // A check starts only while checking is false, and the flag is set to true first.
        // Responses go to handleMaintenanceStatus and errors to onCheckComplete, and the request
        // is dropped when the lifecycle ends.
        if (!maintenanceManager.checking.get()) {
            maintenanceManager.checking.set(true);
            Observable statusRequest = ApiProvider.requestMaintenanceStatus().subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).compose(lifecycleTransformer);
            statusRequest
                    .subscribe(response -> maintenanceManager.handleMaintenanceStatus((VCProto.MaintananceStatusResponse) response),
                            error -> maintenanceManager.onCheckComplete(error));
        }
        CallMessageHandler registry = CallMessageHandler.getInstance();
        // The interceptor is added only when absent, so this activity is never listed twice.
        if (!registry.interceptors.contains(this)) {
            registry.interceptors.add(this);
        }
        // The terms dialog appears on every creation until agreed_to_terms_of_service is true.
        // Show errors are ignored.
        if (!AppConfig.getInstance().getBooleanOrDefault("agreed_to_terms_of_service")) {
            TermsOfServiceDialog termsDialog = new TermsOfServiceDialog();
            try {
                termsDialog.show(getSupportFragmentManager(), TermsOfServiceDialog.class.getName());
            } catch (Exception e) {
            }
        }
        // Counts unread messages once at startup. Later counts come from invoke and onUidChanged.
        refreshMessageBadge();
    }

    @SuppressLint("CheckResult")
    public final void subscribeViolationMessages() {
        // Anchor-only. For other users, any existing subscription is left as it is.
        if (!SessionManager.isCurrentUserAnchor()) {
            return;
        }
        MessageFilter filter = messageWatcher;
        // For each accepted message: reads jid, liveId, sid and text, logs them with the current
        // jid as star_jid, and opens ViolationActivity. Main info is refetched only if the user is
        // still an anchor when the message arrives.
        MessageFilter.Listener listener = message -> {
            String remoteUid = (String) message.valueForKey("jid");
            String liveId = (String) message.valueForKey("liveId");
            String sceneUid = (String) message.valueForKey("sid");
            String content = (String) message.valueForKey("text");
            Map<String, String> params = EventTracker.createEventParams();
            String starJid = SessionManager.getCurrentJid();
            params.put("star_jid", starJid);
            params.put("target_jid", remoteUid);
            params.put("liveId", liveId);
            params.put("sid", sceneUid);
            EventTracker.sendEvent("event_official_violation_message", params);
            ViolationActivity.start(this, liveId, sceneUid, remoteUid, content);
            if (SessionManager.isCurrentUserAnchor()) {
                SessionManager.getInstance().fetchMainInfo(null);
            }
        };
        // The old subscription is disposed first, so repeated calls from onNewIntent keep a single
        // one.
        Disposable previous = filter.disposable;
        if (previous != null) {
            previous.dispose();
            filter.disposable = null;
        }
        // MessageAdded events from the main-thread source must pass MessageFilter.accepts before
        // they are dispatched. Errors go to ErrorHandlers.silent.
        Observable messageSource = ChatUtils.getEvents().sourceOnMain();
        EventType messageAdded = EventType.MessageAdded;
        filter.disposable = messageSource.filter(new EventTypeFilter(messageAdded))
                .filter((Predicate<ChatEvent>) MessageFilter::accepts)
                .subscribe(event -> filter.dispatch(listener, (ChatEvent) event), ErrorHandlers.silent);
    }

    @Override
    public void onStateChanged(EventType stateType) {
        stateType.name();
        // ConnectConflict cancels the pending toast, opens ConnectConflictActivity and releases
        // the anchor status manager.
        if (stateType == EventType.ConnectConflict) {
            handler.removeCallbacks(this);
            ConnectConflictActivity.start(this);
            AnchorStatusManager.getInstance().release();
        } else if (stateType == EventType.ReconnectNotAuthorized) {
            LifecycleTransformer tag = bindToLifecycle();
            ApiCallback<Void> callback = new ApiCallback<Void>() {
                @Override
                public void onFail(String msg) {
                    LoginActivity.start(HomeActivity.this, "connection_conflict");
                }

                @Override
                public void onSuccess(Void result) {
                    LoginActivity.start(HomeActivity.this, "connection_conflict");
                }
            };
            addCallback(callback);
            ApiHelper.logoutXMPP(tag, callback);
            AnchorStatusManager.getInstance().release();
        } else if (stateType == EventType.Disconnected) {
            // Warn at most once every 30 seconds.
            if (System.currentTimeMillis() - lastDisconnectTime > 30000L) {
                // Example: after a warning at time T, a disconnect at T+20 s is skipped, while one
                // at T+35 s is 35000 > 30000 and warns again. Each warning also starts a
                // maintenance check.
                lastDisconnectTime = System.currentTimeMillis();
                handler.postDelayed(this, 1000L);
                MaintenanceManager.getInstance().checkMaintenance();
            }
            // On every disconnect, warned or not, the status manager is released and the stanza
            // listener is removed.
            AnchorStatusManager.getInstance().release();
            final CallbackStanzaHandler listener = this.stanzaListener;
            if (listener != null) {
                try {
                    XMPPManager.shared().getConnection().removeAsyncStanzaListener(listener);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (stateType == EventType.Authenticated) {
            // Authenticated resets the warning window, cancels a pending toast, reconnects the
            // anchor status for anchors, and adds the stanza listener back.
            lastDisconnectTime = 0L;
            handler.removeCallbacks(this);
            AnchorStatusManager anchorStatusManager = AnchorStatusManager.getInstance();
            if (SessionManager.isCurrentUserAnchor()) {
                anchorStatusManager.connect();
            }
            final CallbackStanzaHandler listener = this.stanzaListener;
            if (listener != null) {
                try {
                    XMPPManager.shared().getConnection().addAsyncStanzaListener(listener, listener);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public final void applyIntentTabs(Intent intent) {
        // A null intent only selects tab 0.
        if (intent == null) {
            binding.bottomBar.checkAt(0);
            return;
        }
        // Missing extras default to 0. Example: launchHomeWithTabs(ctx, 3, 1, 0) checks bottom tab
        // 3 and passes 3, 1 and 0 to the pager. action_intent "start_from_foreground" also logs an
        // enter-app event.
        int firstTabIndex = intent.getIntExtra("first_tab_index", 0);
        int secondTabIndex = intent.getIntExtra("second_tab_index", 0);
        int thirdTabIndex = intent.getIntExtra("third_tab_index", 0);
        binding.bottomBar.checkAt(firstTabIndex);
        binding.homePager.setCurrentItem(firstTabIndex, secondTabIndex, thirdTabIndex);
        String action = intent.getStringExtra("action_intent");
        if (TextUtils.equals(action, "start_from_foreground")) {
            EventTracker.logSingleEvent("event_click_enter_app");
        }
    }

    @Override
    public String getRootName() {
        // Names the current page: the hot tab's tag, the fixed "charm_rank", or the messages
        // fragment's root. Any other page gives null.
        Fragment current = binding.homePager.getCurrentFragment();
        if (current instanceof HotAnchorFragment) {
            HotAnchorFragment hotAnchorFragment = (HotAnchorFragment) current;
            return hotAnchorFragment.tabTag;
        } else if (current instanceof RankPagerFragment) {
            return "charm_rank";
        } else if (current instanceof MessagesFragment) {
            MessagesFragment messagesFragment = (MessagesFragment) current;
            return messagesFragment.getRoot();
        }
        return null;
    }

    @Override
    public void invoke() {
        // Thread-list callback. Both badges are recounted, but the discover badge only for
        // anchors.
        refreshMessageBadge();
        refreshDiscoverBadge();
    }

    /**
     * Same as launchHome, and copies the given extras into the intent when they are non-null.
     */
    public static void launchHomeWithBundle(Context context, Bundle extras) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        if (extras != null)
            intent.putExtras(extras);
        context.startActivity(intent);
    }

    /**
     * These three extras make initViews2 show the migration dialog instead of calling initHome.
     */
    public static void launchHomeWithUser(Context context, String userName, String channel, String source) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("userName", userName);
        intent.putExtra("channel", channel);
        intent.putExtra("migrateSource", source);
        context.startActivity(intent);
    }

    public static void launchHomeWithBundleAndUser(Context context, Bundle extras, String userName, String channel, String source) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        if (extras != null)
            intent.putExtras(extras);
        intent.putExtra("userName", userName);
        intent.putExtra("channel", channel);
        intent.putExtra("migrateSource", source);
        context.startActivity(intent);
    }

    /**
     * Only NEW_TASK is added, so the task is not cleared. applyIntentTabs reads the three indexes.
     */
    public static void launchHomeWithTabs(Context context, int first, int second, int third) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("first_tab_index", first);
        intent.putExtra("second_tab_index", second);
        intent.putExtra("third_tab_index", third);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Starts without flags. onMainInfo uses it when the account is blocked.
     */
    public static void launchHomeSimple(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        context.startActivity(intent);
    }

    @Override
    public boolean intercept(ChatEvent message) {
        // Returns true when the binding is null or UIHelper.isValidActivity reports false for this
        // activity.
        return binding == null || !UIHelper.isValidActivity(this);
    }

    /**
     * Shows the overlay with the given steps. A tap removes the view held in tipView from the
     * container and clears the field.
     */
    public void showTipView(HollowBinding binding, GuideStep[] tips) {
        binding.hollowView.setDynamicConstraints(tips);
        binding.hollowView.setOnClickListener((v) -> {
            try {
                this.binding.container.removeView(tipView);
            } catch (Exception e) {
            }
            tipView = null;
        });
        binding.hollowView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onMainInfo(VCProto.MainInfoResponse response) {
        // Passes sensitiveInfo, or null for a null response, to the word-filter update.
        WordFilterManager.requestUpdate(response == null ? null : response.sensitiveInfo);
        BlockDialogManager blockDialogManager = BlockDialogManager.getInstance();
        // A blocked account notifies each non-null block listener, relaunches home and logs the
        // frozen event. Otherwise any block dialog is dismissed.
        if (SessionManager.isBlocked()) {
            for (BlockDialogManager.Listener listener : blockDialogManager.listeners) {
                if (listener != null) {
                    listener.onAccountFrozen();
                }
            }
            launchHomeSimple(this);
            EventTracker.sendEvent("event_user_account_be_frozen_show", EventTracker.createAccountParams());
        } else {
            blockDialogManager.dismiss();
        }
        // Then refreshes the guide, the quick-chat item and, if the jid changed, both badges.
        updateEditGuide();
        updateQuickChatItem();
        onUidChanged();
    }

    public final void applyTipLayout(ActivityEntry entry) {
        // Skips when the activity is finishing or destroyed, or the discovery page is missing.
        // Otherwise the entry is shown in the container, tied to the discovery page's root layout.
        if (isFinishing() || isDestroyed() || binding == null || binding.homePager.getDiscoveryFragment() == null) {
            return;
        }
        entry.show2((ViewGroup) binding.container, binding.homePager.getDiscoveryFragment().binding.rootLayout, null);
    }
}
