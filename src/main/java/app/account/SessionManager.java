/*
 * Holds the signed-in session's user info, main info, account info and veego info, and keeps user,
 * main and veego info as protobuf bytes in ResponseCache. It also fans changes out to listener
 * sets. The singleton loads those caches when it is first built. When connectCallback, held in
 * connectListeners, fires, it requests fresh main info, registers the push token and loads the
 * profile, and every main info reply reschedules the next refresh on the main-thread handler. The
 * setters notify only when the new message differs from the held one, and getAccountInfo,
 * getUserInfo and getMainInfo hand out copies so callers cannot change the held messages. Logout
 * clears the session data and tells the logout listeners last.
 */
package app.account;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import co.weldania.xmpp.webrtc.xmpp.XMPPCallManager;

import com.google.protobuf.nano.MessageNano;
import com.live.videochat.App;
import com.live.videochat.model.UserProfile;
import com.live.videochat.module.api.ApiProvider;
import com.live.videochat.module.api.ApiResultMapper;
import com.live.videochat.module.api.RequestParams;
import com.live.videochat.module.api.protocol.nano.VCProto.AccountInfo;
import com.live.videochat.module.api.protocol.nano.VCProto.AccountServiceResponse;
import com.live.videochat.module.api.protocol.nano.VCProto.BlockInfo;
import com.live.videochat.module.api.protocol.nano.VCProto.ComponentInfo;
import com.live.videochat.module.api.protocol.nano.VCProto.GetMatchCountResponse;
import com.live.videochat.module.api.protocol.nano.VCProto.MainInfoResponse;
import com.live.videochat.module.api.protocol.nano.VCProto.MatchInfo;
import com.live.videochat.module.api.protocol.nano.VCProto.MultiGreetInfo;
import com.live.videochat.module.api.protocol.nano.VCProto.RewardSMSInfo;
import com.live.videochat.module.api.protocol.nano.VCProto.UserInfo;
import com.live.videochat.module.api.protocol.nano.VCProto.VeegoInfoResponse;
import com.live.videochat.utility.DeviceUtils;
import com.live.videochat.utility.ResponseCache;
import com.live.videochat.utility.ResultCallback;

import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import app.peldario.PeldaRioQueryCallback;
import app.peldario.ReplyRepository;
import app.anchor.AnchorStatusManager;
import app.billing.store.PaymentChannelManager;
import app.callback2.ThrowableConsumer;
import app.chat.data.ServiceConfig;
import app.config.AppConfig;
import app.constants.AppConstants;
import app.download.service.DownloadCache;
import app.download.service.MaterialUrlCollector;
import app.download.service.MaterialDownloadConsumer;
import app.download.service.MaterialResultConsumer;
import app.download.service.MaterialSyncTask;
import events.ConnectionState;
import app.event.EventWrapper;
import app.hometab.HomeTabManager;
import app.rx.RxUtils;
import app.util3.ChatUtils;

import chat.model.Presence;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import app.util.ValueCallback2;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;


import io.reactivex.internal.functions.Functions;

import io.reactivex.schedulers.Schedulers;

public final class SessionManager implements AppConfig.ConfigChangeCallback {
    /**
     * Fallback delay, in minutes, before the next main info refresh when no positive ttl is held;
     * TimeUnit turns 120 minutes into 7,200,000 ms.
     */
    private static final long DEFAULT_CACHE_TTL_MINUTES = 120;
    /**
     * Volatile so the double-checked locking in getInstance sees a fully built instance from any
     * thread.
     */
    public static volatile SessionManager instance;
    /**
     * This class changes it only through setAccountInfo and does not write it to ResponseCache, so
     * after a restart it stays null until main info or refreshAccountInfo supplies it.
     */
    public AccountInfo accountInfo;
    /**
     * Set by connectCallback and cleared by logout; onConfigurationChange reads it so a changed
     * push token is registered only while connected.
     */
    public AtomicBoolean connected = new AtomicBoolean(false);
    /**
     * These are LinkedHashSets, so a listener added twice is held once and notification follows
     * insertion order; the add and remove methods and each notify loop here synchronize on this
     * instance.
     */
    public LinkedHashSet<DismissListener> connectListeners = new LinkedHashSet<>();
    public LinkedHashSet<VoidCallback> logoutListeners = new LinkedHashSet<>();
    public LinkedHashSet<UserInfoListener> userInfoListeners = new LinkedHashSet<>();
    public LinkedHashSet<AccountListener> accountListeners = new LinkedHashSet<>();
    public LinkedHashSet<CloseListener> roleListeners = new LinkedHashSet<>();
    public LinkedHashSet<MainInfoListener> mainInfoListeners = new LinkedHashSet<>();
    public LinkedHashSet<UserUpdateListener> listeners = new LinkedHashSet<>();
    public MainInfoResponse mainInfo;
    /**
     * Null means not derived yet: isMatchEnabled fills it from main info on first use,
     * setClubAndLiveEnabled overrides it, and logout resets it to null.
     */
    public Boolean matchEnabledCache;
    public GetMatchCountResponse matchCountResponse;
    public UserInfo userInfo;
    public VeegoInfoResponse veegoInfo;
    public UserProfile userProfile;
    public int retryCount = 0;
    /**
     * handleMainInfoResponse posts this on handler after each reply, so once a first request is
     * made main info keeps refreshing on a ttl cycle.
     */
    public Runnable refreshTask = new Runnable() {
        @Override
        public final void run() {
            SessionManager.this.requestMainInfo(null);
        }
    };
    /**
     * The constructor stores this in connectListeners. It marks the session connected before
     * anything else, so a push token that changes afterwards is also registered through
     * onConfigurationChange.
     */
    public DismissListener connectCallback = new DismissListener() {
        @Override
        public final void onDismiss() {
            SessionManager.this.connected.set(true);
            SessionManager.this.requestMainInfo(null);
            SessionManager.this.registerPushToken();
            // The jid is read when this runs, so the profile is loaded for whatever user info is
            // held at connect time, or for "" if none is held.
            RxUtils.subscribe(Observable.just(getCurrentJid()).map(new UserProfileMapper()),
                    new ProfileUpdateConsumer(SessionManager.this), new FailureHandler(SessionManager.this));
            // Warms the payment channel list for the currency stored under gp_currency in
            // AppConfig.
            PaymentChannelManager.getInstance().fetchPaymentChannelsFor(AppConfig.getInstance().getStringOrDefault("gp_currency"));
        }
    };
    /**
     * The constructor adds this to mainInfoListeners, so each changed main info can start material
     * downloads for an anchor.
     */
    public MaterialPreloadListener mainInfoListener = new MaterialPreloadListener();
    /**
     * Bound to the application's main looper, so refreshTask, and with it requestMainInfo, runs on
     * the main thread.
     */
    public final Handler handler = new Handler(App.instance.getMainLooper());

    /**
     * Restores main, veego and user info from ResponseCache, each in its own try so a corrupt
     * entry leaves only that field null. It then subscribes to AppConfig changes, installs the two
     * built-in listeners, and runs RefreshConsumer on the IO scheduler for each ReCharge
     * connection event.
     */
    public SessionManager() {
        byte[] readBytes = null;
        try {
            readBytes = ResponseCache.getInstance().readBytes("main_info_cache");
            // An empty cache entry, as written for a null main info, is skipped, as below.
            if (null != readBytes && readBytes.length > 0) {
                this.mainInfo = MainInfoResponse.parseFrom(readBytes);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            byte[] veegoBytes = ResponseCache.getInstance().readBytes("veego_info_cache");
            if (veegoBytes != null && veegoBytes.length > 0) {
                this.veegoInfo = VeegoInfoResponse.parseFrom(veegoBytes);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A user info parse failure is swallowed without a stack trace, unlike the two reads
        // above.
        try {
            byte[] userInfoBytes = ResponseCache.getInstance().readBytes("user_info_cache");
            if (null != userInfoBytes && userInfoBytes.length > 0) {
                this.userInfo = UserInfo.parseFrom(userInfoBytes);
            }
        } catch (Exception e) {
        }
        AppConfig.getInstance().addConfigListener(this);
        connectListeners.add(this.connectCallback);
        mainInfoListeners.add(this.mainInfoListener);
        ChatUtils.getEvents().source().filter(new EventWrapper(ConnectionState.ReCharge))
                .observeOn(Schedulers.io()).subscribe(new RefreshConsumer(this), new StackTraceLogger(), Functions.EMPTY_ACTION);
    }

    /**
     * The unsynchronized first check keeps the common path lock-free; the second check inside the
     * lock stops two threads from each building an instance.
     */
    public static SessionManager getInstance() {
        if (instance == null) {
            synchronized (SessionManager.class) {
                if (instance == null) {
                    instance = new SessionManager();
                }
            }
        }
        return instance;
    }

    /**
     * Goes through getUserInfo, so each call serialises and copies the held user info; it returns
     * "" for no user or a null jid, never null.
     */
    public static String getCurrentJid() {
        UserInfo user = getInstance().getUserInfo();
        if (user == null) {
            return "";
        }
        return null == user.jid ? "" : user.jid;
    }

    public static boolean isSight() {
        MainInfoResponse info = getInstance().getMainInfo();
        return info != null && info.sight;
    }

    /**
     * Reads through a copy of main info; returns "" when main info or its client IP is missing.
     */
    public static String getClientIp() {
        String clientIp;
        SessionManager manager = getInstance();
        if (manager.getMainInfo() != null) {
            clientIp = manager.getMainInfo().clientIp;
        } else {
            clientIp = null;
        }
        return clientIp == null ? "" : clientIp;
    }

    public static MatchInfo getMatchInfo() {
        MainInfoResponse mainInfoResponse = getInstance().mainInfo;
        if (mainInfoResponse != null) {
            return mainInfoResponse.matchInfo;
        }
        return null;
    }

    /**
     * True only when main info is held and its vipFreeMsgTestPlan is exactly 0; without main info
     * it returns false.
     */
    public static boolean isVipFreeMsgPlan() {
        MainInfoResponse mainInfoResponse = getInstance().mainInfo;
        return mainInfoResponse != null && mainInfoResponse.vipFreeMsgTestPlan == 0;
    }

    public static boolean isStoryMsgTipEnabled() {
        MainInfoResponse info = getInstance().mainInfo;
        return info != null && info.enableStoryMSGTip;
    }

    /**
     * Copies sixteen ComponentInfo domains and nodes into a Bundle under xmpp_* keys for
     * ServiceConfig to merge; a null ComponentInfo leaves the existing service config as it was.
     */
    public static void pushComponentConfig(ComponentInfo componentInfo) {
        Bundle bundle;
        if (componentInfo == null) {
            bundle = null;
        } else {
            bundle = new Bundle();
            bundle.putString("xmpp_video_service", componentInfo.hubDomain);
            bundle.putString("xmpp_push_service", componentInfo.pushDomain);
            bundle.putString("xmpp_follow_service", componentInfo.followDomain);
            bundle.putString("xmpp_report_service", componentInfo.reportDomain);
            bundle.putString("xmpp_upload_service", componentInfo.uploadDomain);
            bundle.putString("xmpp_help_service", componentInfo.helpDomain);
            bundle.putString("xmpp_anchorlist_service", componentInfo.anchorlistDomain);
            bundle.putString("xmpp_anchorvideo_service", componentInfo.anchorvideoDomain);
            bundle.putString("xmpp_pubsub_service", componentInfo.centerPubsubDomain);
            bundle.putString("xmpp_pubsub_node", componentInfo.helpNode);
            bundle.putString("xmpp_gift_service", componentInfo.giftDomain);
            bundle.putString("xmpp_ejabberd_upload_service", componentInfo.uploadEjabberdFileDomain);
            bundle.putString("xmpp_pay_help_service", componentInfo.payHelpDomain);
            bundle.putString("xmpp_user_list_service", componentInfo.userListDomain);
            bundle.putString("xmpp_trumpet_node", componentInfo.trumpetNode);
            bundle.putString("xmpp_match_service", componentInfo.matchDomain);
        }
        if (bundle == null) {
            return;
        }
        ServiceConfig.shared.mergeServiceBundle(bundle);
    }

    public static MultiGreetInfo getMultiGreetInfo() {
        MainInfoResponse info = getInstance().getMainInfo();
        if (info == null) {
            return null;
        }
        return info.multiGreetInfo;
    }

    /**
     * Scans rewardSMSInfo in order and returns the income of the first entry whose level matches.
     * With entries {level 1, income 5} and {level 2, income 8}, level 2 gives 8, while level 3 or
     * missing main info gives 0.
     */
    public static int getRewardIncome(int level) {
        MainInfoResponse info = getInstance().getMainInfo();
        if (!(info == null || info.rewardSMSInfo == null)) {
            for (RewardSMSInfo rewardSMSInfo : info.rewardSMSInfo) {
                if (rewardSMSInfo.level == level) {
                    return rewardSMSInfo.income;
                }
            }
        }
        return 0;
    }

    /**
     * Needs an anchor user and work info. An editStatus of 0 or -1 allows editing and any other
     * value does not; each getMainInfo call here makes its own copy.
     */
    public static boolean canEditWork() {
        if (isAnchorLoggedIn() && getInstance().getMainInfo() != null && getInstance().getMainInfo().workInfo != null) {
            int editStatus = getInstance().getMainInfo().workInfo.editStatus;
            if (editStatus == 0 || editStatus == -1) {
                return true;
            }
        }
        return false;
    }

    public static boolean isOffline() {
        return AnchorStatusManager.getInstance().status == Presence.offline;
    }

    /**
     * False when no main info or no block info is held.
     */
    public static boolean isBlocked() {
        BlockInfo blockInfo;
        MainInfoResponse info = getInstance().getMainInfo();
        if (info == null) {
            blockInfo = null;
        } else {
            blockInfo = info.blockInfo;
        }
        return blockInfo != null && blockInfo.isBlocked;
    }

    public static boolean isAnchorLoggedIn() {
        UserInfo user = getInstance().getUserInfo();
        return user != null && isAnchorJid(user.jid);
    }

    /**
     * A case-sensitive prefix test: "anchor_12" passes, while "Anchor_12" and null do not.
     */
    public static boolean isAnchorJid(String jid) {
        return jid != null && jid.startsWith("anchor");
    }

    @Override
    public final void onConfigurationChange(AppConfig.ConfigKey<?> configKey) {
        // Before the session connects the token is skipped here, because connectCallback registers
        // it once connected.
        if (configKey.matches("fcm_push_token") && this.connected.get()) {
            registerPushToken();
        }
    }

    /**
     * An empty or missing token sends nothing; the enable request's completion and any error are
     * both discarded.
     */
    public final void registerPushToken() {
        if (!TextUtils.isEmpty(AppConfig.getInstance().getStringOrDefault("fcm_push_token"))) {
            ChatUtils.getWebIQ().enablePush(AppConfig.getInstance().getStringOrDefault("fcm_push_token"), DeviceUtils.getCurrentLocaleTag(), "com.live.videochat.india", 34).ignoreElements().subscribe(new EmptyRunnable(), new IgnoreErrorConsumer());
        }
    }

    /**
     * This and the other add and remove methods ignore null listeners.
     */
    public final synchronized void addAccountListener(AccountListener listener) {
        if (listener != null) {
            this.accountListeners.add(listener);
        }
    }

    public final synchronized void removeMainInfoListener(MainInfoListener listener) {
        if (listener != null) {
            this.mainInfoListeners.remove(listener);
        }
    }

    public final synchronized void addMainInfoListener(MainInfoListener listener) {
        if (listener != null) {
            this.mainInfoListeners.add(listener);
        }
    }

    public final synchronized void removeAccountListener(AccountListener listener) {
        if (listener != null) {
            this.accountListeners.remove(listener);
        }
    }

    public final synchronized void addUserInfoListener(UserInfoListener listener) {
        if (listener != null) {
            this.userInfoListeners.add(listener);
        }
    }

    /**
     * When no user info is held it returns null and never calls the callback; otherwise it returns
     * the Disposable of the account request for this user's jid.
     */
    public final Disposable refreshAccountInfo(ResultCallback<AccountInfo> callback) {
        if (this.userInfo == null) {
            return null;
        }
        return RxUtils.subscribe(ApiProvider.requestAccountService(RequestParams.create().put("targetJid", new String[]{this.userInfo.jid}).put("action", Integer.valueOf(AppConstants.SORT_ASC))), new Consumer() {
            @Override
            public final void accept(Object response) throws Exception {
                AccountServiceResponse accountServiceResponse = (AccountServiceResponse) response;
                // Success needs status 1 and at least one account, and only the first account is
                // stored and passed on. Any other reply gives the callback null, as a request
                // error does.
                if (accountServiceResponse != null && accountServiceResponse.status == 1 && accountServiceResponse.accountInfo != null && accountServiceResponse.accountInfo.length > 0) {
                    SessionManager.this.setAccountInfo(accountServiceResponse.accountInfo[0]);
                    if (callback != null) {
                        callback.onResult(accountServiceResponse.accountInfo[0]);
                    }
                } else if (callback != null) {
                    callback.onResult(null);
                }
            }
        }, new CallbackErrorHandler(callback));
    }

    /**
     * Starts two independent requests, main info and veego info; the callback follows only the
     * main info request.
     */
    public final void requestMainInfo(ResultCallback<MainInfoResponse> callback) {
        RxUtils.subscribe(ApiProvider.requestMainInfo(), new Consumer() {
            @Override
            public final void accept(final Object response) throws Exception {
                MainInfoResponse mainInfoResponse = (MainInfoResponse) response;
                final DownloadCache downloadCache = DownloadCache.getInstance();
                // Read before handleMainInfoResponse replaces the held info, so the sync task
                // compares the new material categories with the previous ones.
                MainInfoResponse mainInfo = SessionManager.this.getMainInfo();
                Objects.requireNonNull(downloadCache);
                try {
                    // Sync material categories only when both the new and the current main info are valid
                    if (mainInfoResponse != null && mainInfoResponse.status == 1 && mainInfo != null && mainInfo.status == 1) {
                        MaterialSyncTask syncTask = new MaterialSyncTask(downloadCache, mainInfoResponse.materialCategories, mainInfo.materialCategories);
                        MaterialResultConsumer resultConsumer = new MaterialResultConsumer();
                        ThrowableConsumer errorConsumer = new ThrowableConsumer();
                        RxUtils.subscribe(Observable.just(downloadCache.getCacheDir()).map(syncTask), resultConsumer, errorConsumer);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Called even for a null reply or one whose status is not 1, so the refresh is
                // still rescheduled and the callback still answered.
                SessionManager.handleMainInfoResponse(SessionManager.this, mainInfoResponse, callback);
            }
        }, new ThrowableConsumer() {
            @Override
            public final void accept(Throwable error) throws Exception {
                // On a request error the held main info is passed in instead, so the callback gets
                // the last copy (or null) and the refresh cycle continues.
                SessionManager sessionManager = SessionManager.this;
                SessionManager.handleMainInfoResponse(sessionManager, sessionManager.getMainInfo(), callback);
            }
        });
        RxUtils.subscribe(ApiProvider.requestVeegoInfo(), new Consumer() {
            @Override
            public final void accept(Object response) throws Exception {
                VeegoInfoResponse veegoInfoResponse = (VeegoInfoResponse) response;
                if (veegoInfoResponse != null && veegoInfoResponse.status == 1) {
                    veegoInfoResponse.toString();
                    SessionManager sessionManager = SessionManager.this;
                    sessionManager.veegoInfo = veegoInfoResponse;
                    ResponseCache responseCache = ResponseCache.getInstance();
                    VeegoInfoResponse savedVeegoInfo = sessionManager.veegoInfo;
                    // Only a reply with status 1 replaces the held veego info and its cache entry.
                    responseCache.writeBytes("veego_info_cache", savedVeegoInfo == null ? new byte[0] : MessageNano.toByteArray(savedVeegoInfo));
                }
            }
        }, new LogErrorConsumer());
    }

    /**
     * Both request outcomes share this. Only a status 1 response is stored, and storing it also
     * replaces the account info with the one embedded in it and pushes its component config.
     */
    public static void handleMainInfoResponse(SessionManager sessionManager, MainInfoResponse mainInfoResponse, ResultCallback callback) {
        if (mainInfoResponse != null && mainInfoResponse.status == 1) {
            sessionManager.setMainInfo(mainInfoResponse);
            sessionManager.setAccountInfo(mainInfoResponse.accountInfo);
            pushComponentConfig(mainInfoResponse.componentInfo);
            // The quick replies and their review status, as the server holds them now
            if (ReplyRepository.isPeldaRioEnabled(mainInfoResponse)) {
                ApiProvider.requestQueryPeldaRio().map(ApiResultMapper.ICE_BREAK_MAPPER)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new PeldaRioQueryCallback(), new LogErrorConsumer());
            }
            // The server's translation default applies only until the user changes the setting,
            // which has_changed_translation records.
            if (!AppConfig.getInstance().getBooleanOrDefault("has_changed_translation")) {
                AppConfig.getInstance().saveBoolean("is_open_translate", mainInfoResponse.translationDefaultStatus);
            }
        }
        // Schedule the next refresh after the server's ttl, or the default when none is given
        sessionManager.handler.removeCallbacks(sessionManager.refreshTask);
        // removeCallbacks first keeps at most one refresh pending. The delay comes from the held
        // field, so after a failed reply the previous ttl still applies: ttl 30 gives 1,800,000
        // ms, and ttl 0, a negative ttl or no main info gives the 120-minute default.
        sessionManager.handler.postDelayed(sessionManager.refreshTask, TimeUnit.MINUTES.toMillis((sessionManager.mainInfo == null || sessionManager.mainInfo.ttl <= 0) ? DEFAULT_CACHE_TTL_MINUTES : sessionManager.mainInfo.ttl));
        if (callback != null) {
            callback.onResult(mainInfoResponse);
        }
    }

    public final synchronized void removeUserInfoListener(UserInfoListener listener) {
        if (listener != null) {
            this.userInfoListeners.remove(listener);
        }
    }

    /**
     * A null main info is written as an empty array, which the constructor treats as no cache.
     */
    public final void saveMainInfoCache() {
        ResponseCache.getInstance().writeBytes("main_info_cache", this.mainInfo == null ? new byte[0] : MessageNano.toByteArray(this.mainInfo));
    }

    /**
     * Returns a copy made by serialising stored and merging it into target, so callers that change the
     * result leave the stored message alone. A null stored gives null, and on an IOException the
     * stored instance itself comes back uncopied.
     */
    public final <R extends MessageNano> R mergeNano(R target, R stored) {
        if (stored == null) {
            return stored;
        }
        try {
            return MessageNano.mergeFrom(target, MessageNano.toByteArray(stored));
        } catch (IOException e) {
            e.printStackTrace();
            return stored;
        }
    }

    /**
     * Nothing happens when the new message equals the held one, including when both are null.
     * Otherwise the cache is written before listeners run, so a listener that reads the cache sees
     * the new value.
     */
    public final void setUserInfo(UserInfo newUserInfo) {
        if (!MessageNano.messageNanoEquals(this.userInfo, newUserInfo)) {
            UserInfo previousUserInfo = this.userInfo;
            this.userInfo = newUserInfo;
            ResponseCache responseCache = ResponseCache.getInstance();
            UserInfo savedUserInfo = this.userInfo;
            responseCache.writeBytes("user_info_cache", savedUserInfo == null ? new byte[0] : MessageNano.toByteArray(savedUserInfo));
            // Listeners receive the caller's instance, not a copy, and receive null on logout.
            synchronized (this) {
                Iterator<UserInfoListener> it = this.userInfoListeners.iterator();
                while (it.hasNext()) {
                    it.next().onUserInfo(newUserInfo);
                }
            }
            // Role listeners fire only when both the old and the new user info exist and the role
            // differs, so logout, which passes null, does not fire them.
            if (newUserInfo != null && previousUserInfo != null && newUserInfo.role != previousUserInfo.role) {
                synchronized (this) {
                    Iterator<CloseListener> it = this.roleListeners.iterator();
                    while (it.hasNext()) {
                        it.next().onClose();
                    }
                }
            }
        }
    }

    /**
     * Like setUserInfo, this does nothing for an equal message. Otherwise the about flag is saved
     * first and the tab config is saved inside the lock before listeners run.
     */
    public final void setMainInfo(MainInfoResponse mainInfoResponse) {
        if (!MessageNano.messageNanoEquals(this.mainInfo, mainInfoResponse)) {
            AppConfig.getInstance().saveBoolean("enable_about_refund_page", mainInfoResponse != null && mainInfoResponse.about);
            this.mainInfo = mainInfoResponse;
            saveMainInfoCache();
            synchronized (this) {
                if (mainInfoResponse != null) {
                    HomeTabManager.saveTabConfig(mainInfoResponse.languageInfo);
                }
                // The try wraps the whole loop, so an exception from one listener keeps the
                // listeners after it from being told.
                try {
                    Iterator<MainInfoListener> it = this.mainInfoListeners.iterator();
                    while (it.hasNext()) {
                        it.next().onMainInfo(mainInfoResponse);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The call manager gets a null client IP once main info is cleared.
            XMPPCallManager.shared().setClientIP(this.mainInfo == null ? null : this.mainInfo.clientIp);
            if (!(mainInfoResponse == null || mainInfoResponse.autoReport == null)) {
                AppConfig.getInstance().saveStringAsync("main_monitor_status", mainInfoResponse.autoReport.enable ? "on" : "off");
                AppConfig.getInstance().saveIntAsync("main_monitor_interval", mainInfoResponse.autoReport.interval);
                AppConfig.getInstance().saveIntAsync("main_monitor_quality", mainInfoResponse.autoReport.quality);
                AppConfig.getInstance().saveIntAsync("main_monitor_firstframe", mainInfoResponse.autoReport.firstFrame);
            }
        }
    }

    /**
     * Mutates the held main info in place and persists it without notifying main info listeners.
     * The match flag is cached even when no main info is held, and it then takes precedence over
     * enableMatch in isMatchEnabled.
     */
    public final void setClubAndLiveEnabled(boolean enableClub, boolean enableLive, Boolean matchEnabled) {
        this.matchEnabledCache = matchEnabled;
        if (this.mainInfo != null) {
            this.mainInfo.enableClub = enableClub;
            this.mainInfo.enableLive = enableLive;
            saveMainInfoCache();
        }
    }

    /**
     * Stores and announces the account without writing any cache; listeners get the held instance
     * itself.
     */
    public final void setAccountInfo(AccountInfo newAccountInfo) {
        if (!MessageNano.messageNanoEquals(this.accountInfo, newAccountInfo)) {
            this.accountInfo = newAccountInfo;
            synchronized (this) {
                Iterator<AccountListener> it = this.accountListeners.iterator();
                while (it.hasNext()) {
                    it.next().onChange(this.accountInfo);
                }
            }
        }
    }

    /**
     * Each of the three setters notifies its own listeners. The payment channel cache is then
     * reset so the next user fetches fresh channels.
     */
    public final void logout() {
        this.matchEnabledCache = null;
        setUserInfo(null);
        setMainInfo(null);
        setAccountInfo(null);
        PaymentChannelManager paymentChannelManager = PaymentChannelManager.getInstance();
        paymentChannelManager.cachedResponse = null;
        paymentChannelManager.cachedKey = null;
        paymentChannelManager.fetchTimeMillis = 0L;
        // connected is cleared and the logout listeners are told last, under the lock, after all
        // session data is gone.
        synchronized (this) {
            this.connected.set(false);
            Iterator<VoidCallback> it = this.logoutListeners.iterator();
            while (it.hasNext()) {
                it.next().onComplete();
            }
        }
    }

    public final AccountInfo getAccountInfo() {
        return mergeNano(new AccountInfo(), this.accountInfo);
    }

    public final UserInfo getUserInfo() {
        return mergeNano(new UserInfo(), this.userInfo);
    }

    /**
     * Each call serialises and re-parses the held message, so a method that calls it several times
     * pays for several copies.
     */
    public final MainInfoResponse getMainInfo() {
        return mergeNano(new MainInfoResponse(), this.mainInfo);
    }

    public final String getManagerJid() {
        // Returns "" without work info; otherwise it returns the server's managerJid as it is.
        if (this.mainInfo == null || this.mainInfo.workInfo == null) {
            return "";
        }
        return this.mainInfo.workInfo.managerJid;
    }

    public final boolean isLiveEnabled() {
        return this.mainInfo != null && this.mainInfo.enableLive;
    }

    /**
     * With no main info or no work info, user coins are shown by default.
     */
    public final boolean isUserCoinsVisible() {
        if (this.mainInfo == null || this.mainInfo.workInfo == null) {
            return true;
        }
        return this.mainInfo.workInfo.userCoinsVisible;
    }

    /**
     * Derived once and then held, so main info that arrives later does not change the result until
     * logout or setClubAndLiveEnabled resets the cache.
     */
    public final boolean isMatchEnabled() {
        if (this.matchEnabledCache == null) {
            this.matchEnabledCache = Boolean.valueOf(this.mainInfo != null && this.mainInfo.enableMatch);
        }
        return this.matchEnabledCache.booleanValue();
    }

    /**
     * Reads through a copy of the account; false when there is no account or no user account.
     */
    public final boolean isPaidAccount() {
        AccountInfo accountInfo2 = getAccountInfo();
        if (accountInfo2 == null || accountInfo2.userAccount == null) {
            return false;
        }
        return accountInfo2.userAccount.paid;
    }

    // ---- the same members under the other names callers use ----

    public static boolean isCurrentUserAnchor() {
        return isAnchorLoggedIn();
    }

    public static boolean isAnchor() {
        return isAnchorLoggedIn();
    }

    public static String getUserJid() {
        return getCurrentJid();
    }

    public static String getCurrentUserId() {
        return getCurrentJid();
    }

    public static String getLoginAccount() {
        return getCurrentJid();
    }

    public static String getSavedUserId() {
        return getCurrentJid();
    }

    /** True while a user with a jid is signed in. */
    public static boolean isLoggedIn() {
        return !TextUtils.isEmpty(getCurrentJid());
    }

    public static boolean isWorkInfoEditable() {
        return canEditWork();
    }

    public static boolean isFreeMsgPlan() {
        return isVipFreeMsgPlan();
    }

    /** Plan B of the free message test (plan 0: no free messages, the vip_tip_planb texts). */
    public static boolean isPlanBEnabled() {
        return isVipFreeMsgPlan();
    }

    public static void applyComponentConfig(ComponentInfo componentInfo) {
        pushComponentConfig(componentInfo);
    }

    public static boolean isPaidUser() {
        return getInstance().isPaidAccount();
    }

    /** False when no account is held. */
    public static boolean isVipUser() {
        AccountInfo info = getInstance().getAccountInfo();
        return info != null && info.userAccount != null && info.userAccount.isVip;
    }

    /** While a live-room top-up (CountDownActivity, source "liveroom") is open, a purchase does not open the luck draw. */
    public static boolean isLuckDrawDisabled() {
        return com.live.videochat.App.instance != null && com.live.videochat.App.instance.isInitialized;
    }

    /** The customer-service chat is the XMPP help service; it is on when that service is configured. */
    public static boolean isCustomerServiceEnabled() {
        return !TextUtils.isEmpty(ServiceConfig.getInstance().getHelpService());
    }

    public final String getCustomerServiceJid() {
        return ServiceConfig.getInstance().getHelpService();
    }

    public final boolean isPaid() {
        return isPaidAccount();
    }

    public final boolean isCallbackEnabled() {
        return this.mainInfo != null && this.mainInfo.enableCallback;
    }

    public final AccountInfo getAccount() {
        return getAccountInfo();
    }

    public final void updateAccountInfo(AccountInfo info) {
        setAccountInfo(info);
    }

    public final void updateFeatureFlags(boolean club, boolean live, Boolean match) {
        setClubAndLiveEnabled(club, live, match);
    }

    /** Signs the session out: user, main info and account are dropped. */
    public final void clear() {
        logout();
    }

    /** Fetches the account again; the callback (may be null) gets it, or null on failure. */
    public final Disposable requestAccountInfo(ValueCallback2<AccountInfo> callback) {
        // Adapts the ValueCallback2 to a ResultCallback through a method reference and keeps null
        // as null, since refreshAccountInfo checks for null.
        return refreshAccountInfo(callback == null ? null : callback::onValue);
    }

    /** Fetches main info again; the callback may be null. */
    public final void fetchMainInfo(ValueCallback2<MainInfoResponse> callback) {
        requestMainInfo(callback == null ? null : callback::onValue);
    }

    /**
     * Unlike fetchMainInfo, this does not allow a null callback: a method reference on null throws
     * NullPointerException.
     */
    public final void loadMainInfo(ValueCallback2<MainInfoResponse> callback) {
        getMainInfoAsync(callback::onValue);
    }

    /** The profile screen's name for loadMainInfo: the consumer gets the cached or fetched main info. */
    public final void addMainInfoConsumer(ValueCallback2<MainInfoResponse> callback) {
        loadMainInfo(callback);
    }

    public final void notifyRefresh() {
        requestMainInfo(null);
    }

    public final synchronized void addAccountInfoListener(AccountInfoListener listener) {
        addAccountListener(listener);
    }

    public final synchronized void removeAccountInfoListener(AccountInfoListener listener) {
        removeAccountListener(listener);
    }

    /**
     * Answers at once from a held copy with status 1; otherwise the callback runs after the
     * request, with the new reply, or with the held info or null after an error. The cached path
     * calls the callback directly, so it must not be null there.
     */
    public final void getMainInfoAsync(ResultCallback<MainInfoResponse> callback) {
        MainInfoResponse info = getMainInfo();
        if (info != null && info.status == 1) {
            callback.onResult(info);
        } else {
            requestMainInfo(callback);
        }
    }

    /**
     * Turns any request error into a null result, so callers see a failure the same way as "no
     * account".
     */
    public static final class CallbackErrorHandler extends ThrowableConsumer {
        public final ResultCallback callback;

        public CallbackErrorHandler(ResultCallback callback) {
            this.callback = callback;
        }

        @Override
        public final void accept(Throwable error) throws Exception {
            if (this.callback != null) {
                this.callback.onResult(null);
            }
        }
    }

    /**
     * Completion action for the push registration; it does nothing.
     */
    public static final class EmptyRunnable implements Action {
        @Override
        public final void run() throws Exception {
        }
    }

    /**
     * Error consumer that casts the value to Throwable and then drops it.
     */
    public static final class IgnoreErrorConsumer implements Consumer {
        @Override
        public final void accept(Object value) throws Exception {
            Throwable error = (Throwable) value;
        }
    }

    /**
     * Builds the error's string and discards it, so the error goes no further.
     */
    public static final class LogErrorConsumer extends ThrowableConsumer {
        @Override
        public final void accept(Throwable error) throws Exception {
            error.toString();
        }
    }

    /**
     * After a main info with status 1 for an anchor, collects material URLs and downloads them
     * through DownloadCache. Without a network connection nothing is started.
     */
    public static final class MaterialPreloadListener implements MainInfoListener {
        @Override
        public final void onMainInfo(MainInfoResponse mainInfoResponse) {
            if (mainInfoResponse != null && mainInfoResponse.status == 1 && SessionManager.isAnchorLoggedIn()) {
                final DownloadCache downloadCache = DownloadCache.getInstance();
                Objects.requireNonNull(downloadCache);
                if (DeviceUtils.isNetworkAvailable(App.instance)) {
                    RxUtils.subscribe(Observable.just("download").map(new MaterialUrlCollector(downloadCache)), new MaterialDownloadConsumer(downloadCache), new ThrowableConsumer());
                }
            }
        }
    }
}
