/*
 * Sets up process-wide state when Android creates the app: a background handler thread, config and
 * locale, the chat and XMPP layers, an incoming-call broadcast receiver, analytics, billing, a
 * web-view cache and a notification channel. onCreate runs these steps in a fixed order on the
 * main thread. It then wires Rx pipelines over the chat event stream that feed CallMessageHandler
 * and SensitiveWordReporter. Incoming calls arrive as broadcasts and pass through handleCallIn,
 * which either rejects the call or posts an UpdateLauncher to the main handler. The static
 * instance and context fields let other code reach the app.
 */
package com.live.videochat;

import androidx.lifecycle.MutableLiveData;
import androidx.multidex.MultiDex;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.bumptech.glide.Glide;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Predicate;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import ren.yale.android.cachewebviewlib.WebViewCacheInterceptor;
import ren.yale.android.cachewebviewlib.WebViewCacheInterceptorInst;
import timber.log.Timber;

import app.app.ChatCorePrefs;
import app.app.XmppReconnectCallbacks;
import app.app.ChatCoreSettings;
import app.chat.flags.ChatFlags;
import app.common.chat.util.AppContext;
import app.util3.ChatUtils;
import chat.event.ChatEvent;
import chat.event.EventType;
import chat.event.EventTypeFilter;
import chat.event.ThreadTypeFilter;
import app.databinding.UpdateLauncher;
import app.databinding.UpgradeHandler;
import app.config.AppConfig;
import app.config.provider.DefaultConfigSource;
import app.billing.BillingManager2;
import app.live.call.callback.AppUtils;
import app.live.call.callback.CallState;
import app.chat.message.ChatSessionManager;
import app.videochat.call.CallMessageHandler;
import app.videochat.call.ErrorIgnoreConsumer;
import app.videochat.call.ErrorLogConsumer;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import app.live.notify.ErrorIgnorerD;
import app.live.notify.ErrorIgnorerE;
import app.live.notify.NotificationHelper;
import app.live.notify.SensitiveWordReporter;
import app.material.download.PropLoader;
import app.profile.edit.RegionCodeLoader;
import app.account.SessionManager;
import lifecycle.ActivityLifecycleTracker;
import app.analytics3.EventTracker;
import app.analytics.events2.AppsFlyerTracker;
import app.util.DeviceUtils;
import app.util.FileCache;
import app.util.ValueCallback2;
import app.util.WordFilterManager;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import co.weldania.core.dao.DaoCore;
import co.weldania.xmpp.XMPPManager;
import co.weldania.xmpp.XMPPModule;
import co.weldania.xmpp.XMPPReconnectionManager;
import co.weldania.xmpp.webrtc.xmpp.Call;
import co.weldania.xmpp.webrtc.xmpp.XMPPCallManager;

import com.facebook.CustomTabActivity;
import com.facebook.CustomTabMainActivity;
import com.facebook.FacebookActivity;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.common.api.GoogleApiActivity;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.live.videochat.india.R;
import com.live.videochat.module.api.CCRepository;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.dialog.ConnectConflictActivity;
import com.live.videochat.module.dialog.Rate5starActivity;
import com.live.videochat.module.dialog.RateEnjoyActivity;
import com.live.videochat.module.dialog.RateSuggestionActivity;
import com.live.videochat.module.dialog.RatingActivity;
import com.live.videochat.module.login.LoginActivity;
import com.live.videochat.module.maintanance.MaintenanceDialogActivity;
import com.live.videochat.module.maintanance.MaintenancePrepareDialogActivity;
import com.live.videochat.module.splash.SplashActivity;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.live.videochat.utility.LocaleSetter;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class App extends Application {

    /**
     * Set in the constructor, so it is non-null once Android has built the Application, before
     * attachBaseContext and onCreate run.
     */
    public static App instance;

    /**
     * Bound to the main looper; periodicTask and handleCallIn both post their work here.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * onCreate seeds this with NORMAL through setValue, which LiveData only allows on the main
     * thread.
     */
    public MutableLiveData<CallState> connectionState = new MutableLiveData<>();

    public BroadcastReceiver callInReceiver;
    /**
     * onCreate starts this thread, and its looper drives appHandler, an UpgradeHandler, so work
     * posted to appHandler runs off the main thread.
     */
    public HandlerThread appThread;
    public Handler appHandler;
    public boolean active;
    public boolean isInitialized;
    /**
     * The call id that markCallSourceFcm looks up.
     */
    public static String currentCallId;
    /** The application context, for code that reads it from App; set in onCreate with AppContext.context. */
    public static Context context;
    /**
     * Holds the same application context as context and AppContext.context, assigned in onCreate.
     */
    public static Context appContext;

    public App() {
        // Publishing this in the constructor makes instance usable by code that runs before
        // onCreate.
        instance = this;
    }

    @Override
    public void attachBaseContext(Context base) {
        // The context returned by DeviceUtils.withDefaultLocale replaces the base before super
        // stores it, and MultiDex then installs against that same context.
        Context c = DeviceUtils.withDefaultLocale(base);
        super.attachBaseContext(c);
        // install the secondary dex files unless the VM already loads them
        MultiDex.install(c);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Seeded first, so observers of connectionState see NORMAL rather than null from here on.
        connectionState.setValue(CallState.NORMAL);

        appThread = new HandlerThread("application_thread");
        // getLooper returns null for a HandlerThread that has not started, so start must come
        // before the UpgradeHandler is built.
        appThread.start();
        appHandler = new UpgradeHandler(this, appThread.getLooper());
        // This goes through the overridden registerActivityLifecycleCallbacks below; its class
        // name does not start with com.appsflyer, so it reaches super.
        registerActivityLifecycleCallbacks(new XmppReconnectCallbacks(this));
        // AppConfig is initialised here, before the later getInstance calls that read and write
        // app_version_code.
        AppConfig.init(this, new DefaultConfigSource());
        LocaleSetter.getInstance().applyLocale();
        AppContext.context = getApplicationContext();
        context = AppContext.context;
        appContext = AppContext.context;
        AppContext.instance = this;
        AppContext.debug = false;

        // init xmpp module
        XMPPCallManager.shared().init(getApplicationContext());

        Context context = getApplicationContext();
        Timber.plant(new Timber.DebugTree());
        ChatCorePrefs prefsHolder = ChatCorePrefs.shared;
        Context prefsContext = getApplicationContext();
        // Both holders keep only weak references, but the application context lives as long as the
        // process, so get() still returns it during this set-up.
        prefsHolder.context = new WeakReference<>(prefsContext.getApplicationContext());
        ChatCoreSettings sdkConfig = ChatCoreSettings.shared;
        sdkConfig.context = new WeakReference<>(context);
        try {
            Map<String, ?> all = ChatCorePrefs.shared.getPreferences().getAll();
            Bundle metaData;
            // Stored preferences are copied only when there are at least two entries; with zero or
            // one entry metaData stays null and the manifest meta-data is used instead.
            if (all.size() <= 1) {
                metaData = null;
            } else {
                metaData = new Bundle();
                for (String key : all.keySet()) {
                    // Each value is cast to String, so the stored preferences are expected to hold
                    // only strings.
                    metaData.putString(key, (String) all.get(key));
                }
            }
            sdkConfig.config = metaData;
            if (metaData == null) {
                // fall back to the manifest meta-data
                sdkConfig.config = sdkConfig.context.get().getPackageManager()
                        .getApplicationInfo(sdkConfig.context.get().getPackageName(), PackageManager.GET_META_DATA).metaData;
            }
            // DaoCore.init sits inside the try, so a NameNotFoundException from the manifest
            // lookup skips it and only prints the trace.
            DaoCore.init(context);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // chatConfig is the same shared object as sdkConfig; these fields are set after its config
        // Bundle and before XMPPModule.activate is called.
        ChatCoreSettings chatConfig = ChatCoreSettings.shared;
        chatConfig.enabled = true;
        chatConfig.appName = getString(R.string.app_name);
        chatConfig.packageName = "com.live.videochat.india";
        chatConfig.versionCode = 28;
        XMPPModule.activate(this);
        // The null check keeps a second pass through this block on the same instance from
        // registering the receiver twice.
        if (callInReceiver == null) {
            callInReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (TextUtils.equals(intent.getAction(), "com.social.rtc_action_callin")) {
                        // call_sid may be absent, in which case handleCallIn receives null.
                        String callSid = intent.getStringExtra("call_sid");
                        handleCallIn(App.this, callSid);
                    }
                }
            };
            IntentFilter filter = new IntentFilter("com.social.rtc_action_callin");
            // A priority of -1000 is the lowest allowed, so for ordered broadcasts this receiver
            // runs after any receiver with a higher priority.
            filter.setPriority(-1000);
            // RECEIVER_NOT_EXPORTED exists only from API 33; older releases take only senders that
            // hold this app's signature permission CALL_BROADCAST, which XMPPCallManager sends with.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(callInReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(callInReceiver, filter, getPackageName() + ".permission.CALL_BROADCAST", null);
            }
        }

        WordFilterManager.refresh();
        PropLoader.load(this);
        // Observable.just emits one item, so the RegionCodeLoader map step runs exactly once,
        // wrapped by subscribeIoToMain.
        ImageBindingAdapter.subscribeIoToMain(Observable
                .just("")
                .map(new RegionCodeLoader()));
        // register the conversion listener with the AppsFlyer SDK and report the launch
        AppsFlyerTracker tracker = AppsFlyerTracker.getInstance();
        AppsFlyerConversionListener conversionListener = tracker.listener;
        if (conversionListener != null) {
            AppsFlyerLib.getInstance().registerConversionListener(this, conversionListener);
        }
        AppsFlyerLib.getInstance().trackEvent((Context) instance, (String) null, (Map) null);
        // Posting rather than calling runs the first attribution task after onCreate returns;
        // periodicTask then reschedules itself.
        mainHandler.post(periodicTask);
        BillingManager2.getInstance();
        ActivityLifecycleTracker.install(this);
        int savedVersionCode = AppConfig.getInstance().getIntOrDefault("app_version_code");
        // A stored code of 0 is treated as a first run: the greet-anchor flag is saved as true
        // unless it is already true.
        if (savedVersionCode == 0) {
            if (!AppConfig.getInstance().getBooleanOrDefault("need_show_greet_anchor_function")) {
                AppConfig.getInstance().saveBoolean("need_show_greet_anchor_function", true);
            }
        }
        // Any stored code other than 28 takes this path. For example, a stored 27 clears the main
        // info, refetches it and deletes the cached CC API file, while 0 skips that and only
        // stores 28.
        if (savedVersionCode != 28) {
            if (savedVersionCode > 0) {
                SessionManager.getInstance().setMainInfo((VCProto.MainInfoResponse) null);
                SessionManager.getInstance().fetchMainInfo((ValueCallback2) null);
                FileCache fileCache = FileCache.getInstance();
                String fileName = fileCache.hashKey(CCRepository.getCCApiCacheKey());
                File file = new File(fileCache.cacheDir, fileName);
                try {
                    // The boolean result of delete and any exception are both ignored, so this
                    // migration never stops onCreate.
                    if (file.exists() && file.isFile()) {
                        file.delete();
                    }
                } catch (Exception ignored) {
                }
            }
            // Storing 28 makes later launches of this build skip the whole block.
            AppConfig.getInstance().saveInt("app_version_code", 28);
        }
        WebViewCacheInterceptorInst consumerHolder = WebViewCacheInterceptorInst.getInstance();
        WebViewCacheInterceptor.Builder builder = new WebViewCacheInterceptor.Builder(this);
        consumerHolder.init(builder);
        // NotificationChannel exists only from API 26; the channel id here is the package name
        // string.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("com.live.videochat.india",
                    instance.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);
            NotificationHelper.getNotificationManager().createNotificationChannel(notificationChannel);
        }

        // incoming call messages
        CallMessageHandler callMessageHandler = CallMessageHandler.getInstance();
        // Both call pipelines add their Disposable to the same CallMessageHandler subscriptions
        // list, so one list holds both subscriptions.
        List callDisposables = callMessageHandler.subscriptions;
        // The call pipelines read sourceOnMain, while the sensitive-word pipelines below read
        // source.
        Observable<ChatEvent> callEvents = ChatUtils.getEvents().sourceOnMain()
                .filter((Predicate<ChatEvent>) CallMessageHandler::hasMessageCopy);
        EventType callEventType = EventType.MessageAdded;
        Observable callMessages = callEvents.filter(new EventTypeFilter(callEventType));
        // FLAGS_DEFAULT OR FLAG_8 is the same value in all three MessageAdded pipelines, so each
        // uses the same thread-type filter.
        int callFlags = ChatFlags.FLAGS_DEFAULT | ChatFlags.FLAG_8;
        // Events pass hasMessageCopy, MessageAdded, the thread-type filter and isCallRequest, then
        // markAsRead maps each one before callMessageHandler consumes it.
        callDisposables.add(callMessages.filter(new ThreadTypeFilter(callFlags))
                .filter((Predicate<ChatEvent>) CallMessageHandler::isCallRequest)
                .map((Function<ChatEvent, ChatEvent>) CallMessageHandler::markAsRead).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(callMessageHandler, ErrorIgnoreConsumer.INSTANCE));
        List noticeDisposables = callMessageHandler.subscriptions;
        Observable<ChatEvent> noticeEvents = ChatUtils.getEvents().sourceOnMain()
                .filter((Predicate<ChatEvent>) CallMessageHandler::hasMessage);
        EventType noticeEventType = EventType.MessageAdded;
        Observable noticeMessages = noticeEvents.filter(new EventTypeFilter(noticeEventType));
        int noticeFlags = ChatFlags.FLAGS_DEFAULT | ChatFlags.FLAG_8;
        // Only events that pass hasMessage, MessageAdded, the thread-type filter, hasCallPayload,
        // isNotCallEvent and isRemoteMessage reach reportCallStatus; an error ends the stream
        // after ErrorLogConsumer receives it.
        noticeDisposables.add(noticeMessages.filter(new ThreadTypeFilter(noticeFlags))
                .filter((Predicate<ChatEvent>) CallMessageHandler::hasCallPayload)
                .filter((Predicate<ChatEvent>) CallMessageHandler::isNotCallEvent)
                .filter((Predicate<ChatEvent>) CallMessageHandler::isRemoteMessage)
                .subscribeOn(AndroidSchedulers.mainThread()).subscribe((Consumer<ChatEvent>) CallMessageHandler::reportCallStatus, ErrorLogConsumer.INSTANCE));

        // outgoing and discarded messages checked for sensitive words
        SensitiveWordReporter wordReporter = SensitiveWordReporter.getInstance();
        Observable<ChatEvent> outgoingEvents = ChatUtils.getEvents().source()
                .filter((Predicate<ChatEvent>) SensitiveWordReporter::isNonNullMessage);
        EventType outgoingEventType = EventType.MessageAdded;
        Observable outgoingMessages = outgoingEvents.filter(new EventTypeFilter(outgoingEventType));
        int outgoingFlags = ChatFlags.FLAGS_DEFAULT | ChatFlags.FLAG_8;
        // The Disposables of these two subscriptions are not stored, so both stay subscribed for
        // the life of the process.
        outgoingMessages.filter(new ThreadTypeFilter(outgoingFlags))
                .filter((Predicate<ChatEvent>) SensitiveWordReporter::isSingleChat)
                .filter((Predicate<ChatEvent>) SensitiveWordReporter::isReceivedFromOther)
                .subscribeOn(Schedulers.io()).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(wordReporter, ErrorIgnorerE.INSTANCE);
        Observable discardEvents = ChatUtils.getEvents().source()
                .filter((Predicate<ChatEvent>) SensitiveWordReporter::isNonNullEvent);
        EventType discardEventType = EventType.DiscardMessage;
        // Only DiscardMessage events that are non-null and pass hasSensitiveInfo reach
        // reportTradeWordLose.
        discardEvents.filter(new EventTypeFilter(discardEventType))
                .filter((Predicate<ChatEvent>) SensitiveWordReporter::hasSensitiveInfo)
                .subscribeOn(Schedulers.io()).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<ChatEvent>) SensitiveWordReporter::reportTradeWordLose, ErrorIgnorerD.INSTANCE);

        // Called only for its effect; the returned helper is dropped.
        ChatSessionManager.getInstance().getMessageCacheHelper();

        // set global error handler for Rx
        RxJavaPlugins.setErrorHandler(throwable -> {
            try {
                FirebaseCrashlytics.getInstance().recordException(throwable);
            } catch (Throwable ignored) {
            }
        });
    }

    /**
     * Runs on mainHandler: it starts the attribution task and then reposts itself 14,400,000 ms
     * (four hours) later, so it repeats for as long as the process lives.
     */
    public Runnable periodicTask = new Runnable() {
        @Override
        public void run() {
            EventTracker.startAttributionTask(App.this);
            // repeat every four hours
            DeviceUtils.isDebugMode();
            mainHandler.postDelayed(periodicTask, TimeUnit.HOURS.toMillis(4L));
        }
    };

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Glide's clearMemory must run on the main thread, which is where the framework delivers
        // this callback.
        Glide.get(getApplicationContext()).clearMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // The memory cache is cleared at every trim level, including those sent while the app is
        // only in the background.
        Glide.get(getApplicationContext()).clearMemory();
    }

    @Override
    public void registerActivityLifecycleCallbacks(ActivityLifecycleCallbacks callback) {
        String canonicalName = null;
        if (callback != null && callback.getClass() != null) {
            canonicalName = callback.getClass().getName();
        }
        if (!TextUtils.isEmpty(canonicalName) && canonicalName.startsWith("com.appsflyer")) {
            AppsFlyerLib.getInstance().trackEvent(this, "report_activity", new HashMap());
        } else {
            super.registerActivityLifecycleCallbacks(callback);
        }
    }

    /**
     * Returns at once for login, sign-in, rating, splash, connect-conflict and maintenance
     * activities. For any other activity it forces an XMPP reconnect when the session is not both
     * connected and authenticated, and any exception is swallowed. The app argument is not read.
     */
    public static void reconnectXmppIfNeeded(App app, Activity activity) {
        if (activity instanceof FacebookActivity
                || activity instanceof LoginActivity
                || activity instanceof SignInHubActivity
                || activity instanceof CustomTabActivity
                || activity instanceof CustomTabMainActivity
                || activity instanceof RatingActivity
                || activity instanceof Rate5starActivity
                || activity instanceof RateEnjoyActivity
                || activity instanceof GoogleApiActivity
                || activity instanceof SplashActivity
                || activity instanceof ConnectConflictActivity
                || activity instanceof RateSuggestionActivity
                || activity instanceof MaintenanceDialogActivity
                || activity instanceof MaintenancePrepareDialogActivity) {
            return;
        }
        try {
            if (!XMPPManager.shared().isConnectedAndAuthenticated()) {
                XMPPReconnectionManager.share().forceDoReconnect();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * An offline session rejects the call with "offline", and a call that isNeedReject flags is
     * rejected with "busy"; both cases are reported as refused with their reason. Otherwise an
     * UpdateLauncher for the call is posted to the main thread. The result is true in every case.
     */
    public static boolean handleCallIn(App app, String callSid) {
        // The call is looked up before any branch so each report and the launcher receive it, even
        // when the lookup finds none.
        Call call = XMPPCallManager.shared().getCallById(callSid);
        if (SessionManager.isOffline()) {
            XMPPCallManager.shared().sendCallReject(callSid, "offline");
            EventTracker.reportCallIn(false, AppUtils.getCallSourceById(callSid), "anchor_setting_offline", call);
        } else {
            if (XMPPCallManager.shared().isNeedReject(callSid)) {
                XMPPCallManager.shared().sendCallReject(callSid, "busy");
                EventTracker.reportCallIn(false, AppUtils.getCallSourceById(callSid), "anchor_connecting_with_other", call);
            } else {
                app.mainHandler.post(new UpdateLauncher(app, callSid, call));
            }
        }
        return true;
    }

    /**
     * Sets the source of the call for currentCallId to fcm. If the lookup throws or finds no call,
     * nothing changes.
     */
    public static void markCallSourceFcm() {
        Call call = null;
        try {
            call = XMPPCallManager.shared().getCallById(currentCallId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (call != null) {
            call.setSource("fcm");
        }
    }
}
