package com.live.videochat;

import OooO0Oo.OooOOOo.OooOOo0_2;
import OooO0Oo.OooOo0.OooO00o;

import OooO0o.OooO0o0.Oooo00O;

import OooOO0.OooO0O0.OooOOOo_2;
import OooOO0.OooO0O0.Oooo000.OooO0oo_2;

import OooOo00.OooO00o.OooO00o.OooO00o.OooO0o_2;

import common.base.android.util.AppContext;
import common.videochat.app.CallInRunnable;
import app.databinding.UpdateLauncher;
import app.databinding.UpgradeHandler;
import common.videochat.app.config.AppConfig;
import app.config2.DefaultConfigCallback;
import app.billing.purchase.BillingManager2;
import app.live.call.callback.AppUtils;
import app.live.call.callback.CallState;
import common.videochat.app.module.im.cache.ChatSDKMessageCache;
import app.videochat.call.CallMessageHandler;
import app.videochat.call.ErrorIgnoreConsumer;
import app.videochat.call.ErrorLogConsumer;
import common.videochat.app.module.inbox.MessageEventMapper;
import app.live.notify.ErrorIgnorerD;
import app.live.notify.ErrorIgnorerE;
import app.live.notify.NotificationHelper;
import app.live.notify.SensitiveWordReporter;
import app.material.download.PropLoader;
import app.profile.edit.RegionCodeLoader;
import app.account.SessionManager;
import common.videochat.app.module.startup.StartupTask;
import app.analytics.events.EventTracker;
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

    public static App instance;

    public Handler mainHandler = new Handler(Looper.getMainLooper());
    public OooOOo0_2<CallState> connectionState = new OooOOo0_2<>();

    public BroadcastReceiver callInReceiver;
    public HandlerThread appThread;
    public Handler appHandler;
    public boolean active;
    public static String currentCallId;

    /**
     * Assigning instance here makes it set before attachBaseContext and onCreate run, which later
     * read it.
     */
    public App() {
        instance = this;
    }

    @Override
    public void attachBaseContext(Context base) {
        // The locale-wrapped context goes to super and is also used for the dex installation
        // below.
        Context c = DeviceUtils.withDefaultLocale(base);
        super.attachBaseContext(c);
        // install the secondary dex files unless the VM already loads them
        if (!OooO00o.ʼ) {
            try {
                ApplicationInfo applicationInfo;
                try {
                    applicationInfo = c.getApplicationInfo();
                } catch (RuntimeException e) {
                    Log.w("MultiDex", "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.", e);
                    applicationInfo = null;
                }
                if (applicationInfo != null) {
                    File sourceApk = new File(applicationInfo.sourceDir);
                    File dataDir = new File(applicationInfo.dataDir);
                    final String SECONDARY_FOLDER_NAME = "secondary-dexes";
                    String prefsKeyPrefix = "";
                    boolean retryInstall = true;
                    OooO00o.ʻ(c, sourceApk, dataDir,
                            SECONDARY_FOLDER_NAME, prefsKeyPrefix, retryInstall);
                }
            } catch (Exception e) {
                // Any other failure during installation aborts application start.
                throw new RuntimeException("MultiDex installation failed (" + e.getMessage() + ").");
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        connectionState.ʼ(CallState.NORMAL);

        appThread = new HandlerThread("application_thread");
        appThread.start();
        appHandler = new UpgradeHandler(this, appThread.getLooper());
        registerActivityLifecycleCallbacks(new UpdateLauncher(this));
        AppConfig.init(this, new DefaultConfigCallback());
        LocaleSetter.getInstance().updateLocale2();
        // AppConfig.init and updateLocale2 run before this assignment, so they must not depend on
        // AppContext.context.
        AppContext.context = getApplicationContext();
        AppContext.debug = false;

        // init xmpp module
        XMPPCallManager.shared().init(getApplicationContext());

        Context context = getApplicationContext();
        OooOo0O.OooO00o.OooO00o.ʻ(new OooOo0O.OooO00o.OooO00o.OooO0O0());
        OooO0o0.OooO00o.OooO00o.OooOO0o.OooO00o prefsHolder = OooO0o0.OooO00o.OooO00o.OooOO0o.OooO00o.ʼ;
        Context prefsContext = getApplicationContext();
        prefsHolder.ʻ = new WeakReference<>(prefsContext.getApplicationContext());
        OooO0o0.OooO00o.OooO00o.OooO00o sdkConfig = OooO0o0.OooO00o.OooO00o.OooO00o.ˉ;
        sdkConfig.ʻ = new WeakReference<>(context);
        try {
            Map<String, ?> all = OooO0o0.OooO00o.OooO00o.OooOO0o.OooO00o.ʼ.ʻ().getAll();
            Bundle metaData;
            // Zero or one stored entries count as no stored config, and the manifest meta-data is
            // used instead. With two or more, every value must be a String, because each is cast
            // and only NameNotFoundException is caught here.
            if (all.size() <= 1) {
                metaData = null;
            } else {
                metaData = new Bundle();
                for (String key : all.keySet()) {
                    metaData.putString(key, (String) all.get(key));
                }
            }
            sdkConfig.ʼ = metaData;
            if (metaData == null) {
                // fall back to the manifest meta-data
                sdkConfig.ʼ = sdkConfig.ʻ.get().getPackageManager()
                        .getApplicationInfo(sdkConfig.ʻ.get().getPackageName(), PackageManager.GET_META_DATA).metaData;
            }
            // DaoCore.init sits inside the try, so a NameNotFoundException from the meta-data
            // lookup skips it.
            DaoCore.init(context);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        OooO0o0.OooO00o.OooO00o.OooO00o chatConfig = OooO0o0.OooO00o.OooO00o.OooO00o.ˉ;
        chatConfig.ʽ = true;
        chatConfig.ʾ = getString(R.string.app_name);
        chatConfig.ʿ = "com.live.videochat.india";
        // The same 28 is compared and stored under app_version_code below, so change all three
        // together.
        chatConfig.ˆ = 28;
        XMPPModule.activate(this);
        // The null check keeps the call-in receiver from being registered twice.
        if (callInReceiver == null) {
            callInReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // call_sid may be missing, in which case null is passed to handleCallIn.
                    if (TextUtils.equals(intent.getAction(), "com.social.rtc_action_callin")) {
                        String callSid = intent.getStringExtra("call_sid");
                        handleCallIn(App.this, callSid);
                    }
                }
            };
            IntentFilter filter = new IntentFilter("com.social.rtc_action_callin");
            // -1000 is the lowest allowed priority, so for ordered broadcasts this receiver runs
            // after any higher-priority receiver.
            filter.setPriority(-1000);
            // RECEIVER_NOT_EXPORTED exists only from API 33; older releases use the two-argument
            // overload without that flag.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(callInReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(callInReceiver, filter);
            }
        }

        WordFilterManager.refresh();
        PropLoader.load(this);
        ImageBindingAdapter.subscribeIoToMain(OooOOOo_2
                .ʻ("")
                .ʼ(new RegionCodeLoader()));
        // register the conversion listener with the AppsFlyer SDK and report the launch
        AppsFlyerTracker tracker = AppsFlyerTracker.getInstance();
        OooO0o.OooO0o0.OooO0Oo_2 conversionListener = tracker.conversionListener;
        Oooo00O.ˈ().ʻ("public_api_call", "registerConversionListener", new String[0]);
        // The listener is only replaced when the tracker has one, so a null leaves the earlier
        // value in place.
        if (conversionListener != null) {
            OooO0o.OooO0o0.OooO0o0_2.ʽʽ = conversionListener;
        }
        OooO0o.OooO0o0.OooO0o0_2.ʿʿ.ʻ((Context) instance, (String) null, (Map) null);
        // Posting only queues the task, so its first run comes after onCreate returns. It then
        // reschedules itself.
        mainHandler.post(periodicTask);
        BillingManager2.getInstance();
        StartupTask.install(this);
        int savedVersionCode = AppConfig.getInstance().getInt("app_version_code");
        if (savedVersionCode == 0) {
            if (!AppConfig.getInstance().getBoolean("need_show_greet_anchor_function")) {
                AppConfig.getInstance().putBoolean("need_show_greet_anchor_function", true);
            }
        }
        // A stored 0 counts as a first install. Any other value that differs from 28 clears the
        // cached main info and the CC API cache file. For example, stored 27 clears both and
        // stores 28; stored 0 only sets the greet flag and stores 28; stored 28 does nothing.
        if (savedVersionCode != 28) {
            if (savedVersionCode > 0) {
                SessionManager.getInstance().setMainInfo((VCProto.MainInfoResponse) null);
                SessionManager.getInstance().fetchMainInfo((ValueCallback2) null);
                FileCache fileCache = FileCache.getInstance();
                String fileName = fileCache.getFileName(CCRepository.getCCApiCacheKey());
                File file = new File(fileCache.cacheDir, fileName);
                try {
                    // A failed delete is ignored.
                    if (file.exists() && file.isFile()) {
                        file.delete();
                    }
                } catch (Exception ignored) {
                }
            }
            // Storing 28 makes the branch above run once per version change. It is stored even if
            // the cache file could not be deleted.
            AppConfig.getInstance().putInt("app_version_code", 28);
        }
        OooOo00.OooO00o.OooO00o.OooO00o.OooO0oO_2 consumerHolder = OooOo00.OooO00o.OooO00o.OooO00o.OooO0oO_2.ʻ();
        OooO0o_2.OooO00o builder = new OooO0o_2.OooO00o(this);
        consumerHolder.ʻ = new OooO0o_2(builder);
        // Notification channels exist only from API 26. The channel id is the fixed package-name
        // string used elsewhere for this channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("com.live.videochat.india",
                    instance.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);
            NotificationHelper.getNotificationManager().createNotificationChannel(notificationChannel);
        }

        // incoming call messages
        CallMessageHandler callMessageHandler = CallMessageHandler.getInstance();
        // Both call-message chains keep their subscriptions in the same list on
        // CallMessageHandler.
        List callDisposables = callMessageHandler.disposables;
        OooOOOo_2<OooO0o0.OooO00o.OooO00o.OooO0o.OooO0o_2> callEvents = OooO0Oo.OooOoO.OooOo00_2.ˈ().sourceOnMain()
                .ʻ((OooO0oo_2<OooO0o0.OooO00o.OooO00o.OooO0o.OooO0o_2>) CallMessageHandler::isIncomingEvent);
        OooO0o0.OooO00o.OooO00o.OooO0o.OooO0O0 callEventType = OooO0o0.OooO00o.OooO00o.OooO0o.OooO0O0.MessageAdded;
        OooOOOo_2 callMessages = callEvents.ʻ(new OooO0o0.OooO00o.OooO00o.OooO0o.OooO0OO_2(callEventType));
        int callFlags = OooO0o0.OooO00o.OooO00o.OooO0oo.OooO0O0.ˆ | OooO0o0.OooO00o.OooO00o.OooO0oo.OooO0O0.ʾ;
        callDisposables.add(callMessages.ʻ(new OooO0o0.OooO00o.OooO00o.OooO0o.OooO0o0_2(callFlags))
                .ʻ((OooO0oo_2<OooO0o0.OooO00o.OooO00o.OooO0o.OooO0o_2>) CallMessageHandler::isCallMessage)
                .ʼ(MessageEventMapper.INSTANCE).ʼ(OooOO0.OooO0O0.OooOoo.OooO0O0.OooO00o.ʻ())
                .ʻ(callMessageHandler, ErrorIgnoreConsumer.INSTANCE));
        List noticeDisposables = callMessageHandler.disposables;
        OooOOOo_2<OooO0o0.OooO00o.OooO00o.OooO0o.OooO0o_2> noticeEvents = OooO0Oo.OooOoO.OooOo00_2.ˈ().sourceOnMain()
                .ʻ((OooO0oo_2<OooO0o0.OooO00o.OooO00o.OooO0o.OooO0o_2>) CallMessageHandler::isIncomingNoticeEvent);
        OooO0o0.OooO00o.OooO00o.OooO0o.OooO0O0 noticeEventType = OooO0o0.OooO00o.OooO00o.OooO0o.OooO0O0.MessageAdded;
        OooOOOo_2 noticeMessages = noticeEvents.ʻ(new OooO0o0.OooO00o.OooO00o.OooO0o.OooO0OO_2(noticeEventType));
        int noticeFlags = OooO0o0.OooO00o.OooO00o.OooO0oo.OooO0O0.ˆ | OooO0o0.OooO00o.OooO00o.OooO0oo.OooO0O0.ʾ;
        noticeDisposables.add(noticeMessages.ʻ(new OooO0o0.OooO00o.OooO00o.OooO0o.OooO0o0_2(noticeFlags))
                .ʻ((OooO0oo_2<OooO0o0.OooO00o.OooO00o.OooO0o.OooO0o_2>) CallMessageHandler::isNoticeMessage)
                .ʻ((OooO0oo_2<OooO0o0.OooO00o.OooO00o.OooO0o.OooO0o_2>) CallMessageHandler::isUnhandled)
                .ʻ((OooO0oo_2<OooO0o0.OooO00o.OooO00o.OooO0o.OooO0o_2>) CallMessageHandler::isAllowed)
                .ʼ(OooOO0.OooO0O0.OooOoo.OooO0O0.OooO00o.ʻ()).ʻ(CallMessageHandler::onNoticeMessage, ErrorLogConsumer.INSTANCE));

        // outgoing and discarded messages checked for sensitive words
        SensitiveWordReporter wordReporter = SensitiveWordReporter.getInstance();
        OooOOOo_2<OooO0o0.OooO00o.OooO00o.OooO0o.OooO0o_2> outgoingEvents = OooO0Oo.OooOoO.OooOo00_2.ˈ().source()
                .ʻ((OooO0oo_2<OooO0o0.OooO00o.OooO00o.OooO0o.OooO0o_2>) SensitiveWordReporter::isOutgoingEvent);
        OooO0o0.OooO00o.OooO00o.OooO0o.OooO0O0 outgoingEventType = OooO0o0.OooO00o.OooO00o.OooO0o.OooO0O0.MessageAdded;
        OooOOOo_2 outgoingMessages = outgoingEvents.ʻ(new OooO0o0.OooO00o.OooO00o.OooO0o.OooO0OO_2(outgoingEventType));
        int outgoingFlags = OooO0o0.OooO00o.OooO00o.OooO0oo.OooO0O0.ˆ | OooO0o0.OooO00o.OooO00o.OooO0oo.OooO0O0.ʾ;
        outgoingMessages.ʻ(new OooO0o0.OooO00o.OooO00o.OooO0o.OooO0o0_2(outgoingFlags))
                .ʻ((OooO0oo_2<OooO0o0.OooO00o.OooO00o.OooO0o.OooO0o_2>) SensitiveWordReporter::hasText)
                .ʻ((OooO0oo_2<OooO0o0.OooO00o.OooO00o.OooO0o.OooO0o_2>) SensitiveWordReporter::containsSensitiveWord)
                .ʼ(OooOO0.OooO0O0.Oooo0o0.OooO00o.ʽ).ʼ(OooOO0.OooO0O0.OooOoo.OooO0O0.OooO00o.ʻ())
                .ʻ(wordReporter, ErrorIgnorerE.INSTANCE);
        OooOOOo_2 discardEvents = OooO0Oo.OooOoO.OooOo00_2.ˈ().source()
                .ʻ((OooO0oo_2<OooO0o0.OooO00o.OooO00o.OooO0o.OooO0o_2>) SensitiveWordReporter::isDiscardEvent);
        OooO0o0.OooO00o.OooO00o.OooO0o.OooO0O0 discardEventType = OooO0o0.OooO00o.OooO00o.OooO0o.OooO0O0.DiscardMessage;
        discardEvents.ʻ(new OooO0o0.OooO00o.OooO00o.OooO0o.OooO0OO_2(discardEventType))
                .ʻ((OooO0oo_2<OooO0o0.OooO00o.OooO00o.OooO0o.OooO0o_2>) SensitiveWordReporter::hasDiscardedText)
                .ʼ(OooOO0.OooO0O0.Oooo0o0.OooO00o.ʽ).ʼ(OooOO0.OooO0O0.OooOoo.OooO0O0.OooO00o.ʻ())
                .ʻ(SensitiveWordReporter::reportDiscardedMessage, ErrorIgnorerD.INSTANCE);

        ChatSDKMessageCache.getInstance().getMessageCacheHelper();

        // set global error handler for Rx
        OooOO0.OooO0O0.Oooo0O0.OooO00o.ʻ = throwable -> {
            try {
                FirebaseCrashlytics.getInstance().recordException(throwable);
            } catch (Throwable ignored) {
            }
        };
    }

    /**
     * The task re-posts itself every 4 hours (14,400,000 ms) and is never removed, so it repeats
     * for the life of the process.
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
        // Called on any trim level as well as on low memory, with no check of the level.
        OooO0o.OooO0oO.OooO00o.OooO0o0_2.ʼ(getApplicationContext()).ʻ();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        OooO0o.OooO0oO.OooO00o.OooO0o0_2.ʼ(getApplicationContext()).ʻ();
    }

    @Override
    public void registerActivityLifecycleCallbacks(ActivityLifecycleCallbacks callback) {
        String canonicalName = null;
        if (callback != null && callback.getClass() != null) {
            canonicalName = callback.getClass().getName();
        }
        if (!TextUtils.isEmpty(canonicalName) && canonicalName.startsWith("com.appsflyer")) {
            OooO0o.OooO0o0.OooO0o0_2.ʿʿ.ʻ(this, "report_activity", new HashMap());
        } else {
            super.registerActivityLifecycleCallbacks(callback);
        }
    }

    /**
     * Login, sign-in, rating, splash, conflict and maintenance screens never trigger a reconnect.
     * Errors while checking or reconnecting are ignored.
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
     * The offline check comes before the busy check, so an offline user always gets the offline
     * reason. Both rejections are logged, and the call may be null if the id is unknown. The
     * return value is always true.
     */
    public static boolean handleCallIn(App app, String callSid) {
        Call call = XMPPCallManager.shared().getCallById(callSid);
        if (SessionManager.isOffline()) {
            XMPPCallManager.shared().sendCallReject(callSid, "offline");
            EventTracker.logCallIn(false, "app_receiver", AppUtils.getCallSourceById(callSid), "anchor_setting_offline", call);
        } else {
            if (XMPPCallManager.shared().isNeedReject(callSid)) {
                XMPPCallManager.shared().sendCallReject(callSid, "busy");
                EventTracker.logCallIn(false, "app_receiver", AppUtils.getCallSourceById(callSid), "anchor_connecting_with_other", call);
            } else {
                // Accepting is deferred to the main looper, after the current message has
                // finished.
                app.mainHandler.post(new CallInRunnable(app, callSid, call));
            }
        }
        return true;
    }

    /**
     * This uses the static currentCallId. Lookup errors are only printed, and a null call is left
     * alone.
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
