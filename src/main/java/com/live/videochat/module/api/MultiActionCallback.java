package com.live.videochat.module.api;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.User;

import com.android.billingclient.api.o0OO00O_2;
import com.android.billingclient.api.o0OOO0o_2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.CrashlyticsRegistrar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.crashlytics.ndk.CrashlyticsNdkRegistrar;
import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.billing.model.SkuItem;
import com.live.videochat.module.chat.content.AbsMessageFragment;
import com.live.videochat.module.chat.header.MessageChatHeader;
import com.live.videochat.module.dialog.ReportDialogFragment;
import com.live.videochat.module.discovery.MatchCardDialog;
import com.live.videochat.module.home.HomeActivity;
import com.live.videochat.module.live.fragment.HuntingFragment;
import com.live.videochat.module.live.fragment.LiveCountdown;
import com.live.videochat.module.live.fragment.MatchLiveFragment;
import com.live.videochat.module.live.fragment.MatchingDialogFragment;
import com.live.videochat.module.live.fragment.VideoChatCallFragment;
import com.live.videochat.module.live.present.LiveVideoPresenter;
import com.live.videochat.module.maintanance.MaintenanceDialogActivity;
import com.live.videochat.module.maintanance.MaintenancePrepareDialogActivity;
import com.live.videochat.module.mine.ConfirmClickListener;
import com.live.videochat.ui.widgets.ItemClickListener2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import account.MatchInfoHolder;

import analytics.AnalyticsCollector;
import analytics.AnalyticsReceiver;
import analytics.LogFailureContinuation;
import analytics.StartupCallable;

import analyticsconnector.AnalyticsHost;

import app.base.ui.BaseFragment;
import breadcrumbs.AnalyticsDeferred;
import breadcrumbs.AnalyticsQueue;

import cache.PropMap;

import callbacks.EventLoggerCallback;
import app.callbacks.EventStore;
import app.callbacks.MultiCallback;

import app.chat.message4.ChatManager;
import chat.ThreadHelper;

import app.chat.data.ChatQueries;

import app.util3.ChatUtils;

import completable.CompletableCreate;

import components.ComponentContainer;
import components.ComponentFactory;
import components.RestrictedComponentContainer;

import config.ConfigStore;

import contact.JidHolder;

import crashcore.AppData;
import app.chat.message.util.CommonUtils;
import crashcore.ControllerOpenTask;
import crashcore.CoreInitTask;
import crashcore.CrashCheckCallable;
import crashcore.CrashHandler;
import crashcore.CrashListener;
import crashcore.CrashlyticsController;
import crashcore.CrashlyticsCore;
import crashcore.DataCollectionArbiter;
import crashcore.DeliveryMechanism;
import crashcore.ExecutorUtils;
import crashcore.IdManager;
import crashcore.SessionReportingCoordinator;
import crashcore.SettingsCall;
import crashcore.TaskUtils;

import app.prop.cache.PropResourceCache;

import handler.ResultHandler;

import app.peldario.AddReplyDialog;

import inject.Deferred;
import inject.Provider;

import installations.InstallationsApi;

import listeners.AnalyticsListener;

import logs.LogFileManager;

import app.maintenance.MaintenanceManager;

import app.chat.model.ChatMessage;

import nativecomponent.NativeComponent;
import nativecomponent.NativeComponentProxy;

import notifier.ListenerNotifier;

import observable.CompletableEmitter;
import observable.CompletableOnSubscribe;
import observable.ObservableEmitter;
import observable.ObservableOnSubscribe;

import operators.ObservableCreate;

import platform.PlatformVersionProvider;

import player.Player;
import player.PlayerImpl;
import player.PlayerListeners;

import chat.model.Presence;
import presence.PresenceHolder;
import chat.model.PresenceInfo;
import presence.RankInfo;

import app.anchor.NotifyAction;
import app.anchor.PushNotifier;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import config.callback.ResultCallback;

import response.ApiResult;

import scheduler.WorkInitializer;

import settings.SettingsController;
import settings.SettingsFetchContinuation;
import settings.SettingsJsonParser;

import settingsmodel.SettingsData;
import settingsmodel.SettingsRequest;

import strategy.TrimStrategy;

import synchronization.SynchronizationGuard;

import transport.TransportContext;

import trimming.StackTrimmer;

import app.profile.edit.UserEditFragment;

import com.chat.app.module.util.Utils;
import app.format.VideoCallManager;

import chat.event.ChatEvent;
import xmpp.ConnectionStateHolder;

import org.webrtc.CameraVideoCapturer;
import org.webrtc.SurfaceViewRenderer;

/**
 * Shared callback whose behaviour is chosen by {@code actionId} and applied to {@code target}.
 */
public final class MultiActionCallback implements Function, SynchronizationGuard.CriticalSection,
        PlayerListeners.ListenerInvocation, ListenerNotifier.Callback, Deferred.DeferredHandler, Consumer,
        ReportDialogFragment.Callback, ObservableOnSubscribe, CompletableOnSubscribe, ItemClickListener2,
        androidx.lifecycle.o00O0O_2, LiveCountdown.Listener, ComponentFactory {
    /**
     * Each interface method picks its branch from actionId and casts target to the type that
     * branch expects. A target that does not match its id fails with ClassCastException.
     */
    public final int actionId;
    public final Object target;

    public MultiActionCallback(Object obj, int i) {
        this.actionId = i;
        this.target = obj;
    }

    @Override
    public Object apply(Object obj) {
        switch (this.actionId) {
            case 0:
                return ApiProvider.mapRequest((RequestParams) this.target, (String) obj);
            case 1:
                return ApiProvider.mapAuthRequest((RequestParams) this.target, (String) obj);
            // Any id other than 0 or 1 treats target as a LiveVideoPresenter. The thread is
            // returned unchanged after its context is bound, so the chain continues with it.
            default:
                LiveVideoPresenter liveVideoPresenter = (LiveVideoPresenter) this.target;
                co.weldania.core.dao.Thread thread = (co.weldania.core.dao.Thread) obj;
                ThreadHelper.bindContext(thread, liveVideoPresenter.chatContext);
                return thread;
        }
    }

    @Override
    public void subscribe(ObservableEmitter emitter) throws IOException {
        switch (this.actionId) {
            case 9:
                DaoCore.markThreadAsRead((co.weldania.core.dao.Thread) this.target);
                ChatManager.getInstance().refresh();
                ((ObservableCreate.CreateEmitter) emitter).onComplete();
                return;
            case 14: {
                SurfaceViewRenderer surfaceViewRenderer = (SurfaceViewRenderer) this.target;
                CameraVideoCapturer cameraVideoCapturer = VideoCallManager.capturer;
                if (surfaceViewRenderer != null) {
                    surfaceViewRenderer.release();
                }
                return;
            }
            case 21: {
                JidHolder jidHolder = (JidHolder) this.target;
                // An empty or invalid jid emits nothing. The stream still completes, so
                // subscribers see an empty result rather than an error.
                if (jidHolder != null && !TextUtils.isEmpty(jidHolder.getJid())
                        && MatchInfoHolder.isValidJid(jidHolder.getJid())) {
                    String jid = jidHolder.getJid();
                    ((ObservableCreate.CreateEmitter) emitter).onNext(jid);
                }
                ((ObservableCreate.CreateEmitter) emitter).onComplete();
                return;
            }
            default: {
                Context context = (Context) this.target;
                PropMap<String, VCProto.VPBProp> props = PropResourceCache.props;
                // Listing assets can throw IOException, which leaves through this method's throws
                // clause. An empty folder emits a zero-length array before completion.
                String[] giftPrefabs = context.getAssets().list("prefabs_gift");
                ObservableCreate.CreateEmitter createEmitter = (ObservableCreate.CreateEmitter) emitter;
                createEmitter.onNext(giftPrefabs);
                createEmitter.onComplete();
                return;
            }
        }
    }

    @Override
    public void accept(Object obj) {
        switch (this.actionId) {
            case 5: {
                ConfigStore configStore = (ConfigStore) this.target;
                Map map = (Map) obj;
                Objects.requireNonNull(configStore);
                // An empty map is ignored, so the current values are kept. A non-empty map
                // replaces all values and notifies listeners once.
                if (!map.isEmpty()) {
                    configStore.values.clear();
                    configStore.values.putAll(map);
                    configStore.notifyChanged();
                }
                return;
            }
            case 7: {
                AddReplyDialog addReplyDialog = (AddReplyDialog) this.target;
                Throwable th = (Throwable) obj;
                int i7 = AddReplyDialog.DEFAULT_VALUE;
                addReplyDialog.showAddFailure();
                return;
            }
            case 10:
                ((ResultCallback) this.target).onSuccess((ApiResult) obj);
                return;
            case 13: {
                CompletableEmitter completableEmitter = (CompletableEmitter) this.target;
                Throwable th2 = (Throwable) obj;
                // The incoming throwable is not passed on. The emitter always receives this fixed
                // IllegalArgumentException instead.
                IllegalArgumentException exception = new IllegalArgumentException("callUser user null");
                ((CompletableCreate.Emitter) completableEmitter).onError(exception);
                return;
            }
            case 15: {
                VideoChatCallFragment videoChatCallFragment = (VideoChatCallFragment) this.target;
                Throwable th6 = (Throwable) obj;
                int i10 = VideoChatCallFragment.DEFAULT_INDEX;
                // Any error here leads straight to a new connection attempt.
                videoChatCallFragment.startConnect();
                return;
            }
            case 17: {
                MatchingDialogFragment matchingDialogFragment = (MatchingDialogFragment) this.target;
                Long l = (Long) obj;
                // Each tick shows a random hint. matchingTexts must not be empty, because
                // nextInt(0) throws IllegalArgumentException.
                matchingDialogFragment.binding.tvHint.setText(matchingDialogFragment.matchingTexts[new Random().nextInt(matchingDialogFragment.matchingTexts.length)]);
                return;
            }
            case 20: {
                MaintenanceManager maintenanceManager = (MaintenanceManager) this.target;
                VCProto.MaintananceStatusResponse maintananceStatusResponse = (VCProto.MaintananceStatusResponse) obj;
                // The requesting flag is cleared before the response is checked, so a null or
                // rejected response still allows the next request.
                maintenanceManager.requesting.set(false);
                // Only a response with status 1 is acted on. A dialog also needs a non-zero
                // maintenance status, a title and a description.
                if (maintananceStatusResponse != null && maintananceStatusResponse.status == 1) {
                    maintananceStatusResponse.toString();
                    if (maintananceStatusResponse.maintananceStatus != 0 && !TextUtils.isEmpty(maintananceStatusResponse.description) && !TextUtils.isEmpty(maintananceStatusResponse.title)) {
                        int i8 = maintananceStatusResponse.maintananceStatus;
                        // Status 1 opens the prepare dialog and status 2 opens the maintenance
                        // dialog. Other non-zero values show nothing.
                        if (1 == i8) {
                            MaintenancePrepareDialogActivity.launch(maintananceStatusResponse.title, maintananceStatusResponse.description);
                        } else if (2 == i8) {
                            MaintenanceDialogActivity.launch(maintananceStatusResponse.title, maintananceStatusResponse.description);
                        }
                    }
                }
                return;
            }
            case 23: {
                BaseFragment baseFragment = (UserEditFragment) this.target;
                int i9 = UserEditFragment.UNSET_CODE;
                baseFragment.dismissLoading();
                return;
            }
            default: {
                PushNotifier pushNotifier = (PushNotifier) this.target;
                ChatEvent chatEvent = (ChatEvent) obj;
                Objects.requireNonNull(pushNotifier);
                ConnectionStateHolder connectionStateHolder = chatEvent.state;
                if (connectionStateHolder == ConnectionStateHolder.AnchorStatusNotify) {
                    PresenceInfo presenceInfo = chatEvent.presenceInfo;
                    // A notification is shown only for an online presence with a non-empty user
                    // id. Other presence values are ignored.
                    if (presenceInfo != null && presenceInfo.presence == Presence.online && !TextUtils.isEmpty(presenceInfo.userId)) {
                        String str = presenceInfo.userId;
                        User user = ChatQueries.fetchUserByEntityId(str);
                        if (user == null) {
                            // The user is looked up locally first and then loaded from the jid. If
                            // both return null, nothing is shown.
                            user = ChatUtils.getInstance().loadUserFromJid(str);
                        }
                        if (user != null) {
                            String entityID = user.getEntityID();
                            Map<String, String> buildNotifyMap = pushNotifier.buildNotifyMap(App.instance.getResources().getString(R.string.anchor_online_title), NotifyAction.XMPP_ACTION_ANCHOR_ONLINE.toString(), App.instance.getResources().getString(R.string.anchor_online_desc, user.getName()));
                            // The caller's entity id goes into the map under "notify_caller", next
                            // to the fields built by buildNotifyMap.
                            buildNotifyMap.put("notify_caller", entityID);
                            pushNotifier.showNotify(buildNotifyMap);
                        }
                    }
                } else if (connectionStateHolder == ConnectionStateHolder.RankingNotify) {
                    RankInfo rankInfo = chatEvent.rankInfo;
                    if (rankInfo != null) {
                        int i3 = rankInfo.type;
                        // Rank type 2 produces the charming notification and type 1 the top-giver
                        // notification. Any other type is ignored.
                        if (i3 == 2) {
                            int i5 = rankInfo.value;
                            // The tab index is 1 only when the rank value is 2. Value 1 and any
                            // other value give 0, so a value of 5 also yields "0".
                            int tabIndex = i5 == 1 || i5 != 2 ? 0 : 1;
                            Map<String, String> buildNotifyMap2 = pushNotifier.buildNotifyMap(App.instance.getResources().getString(R.string.notify_congratulations), NotifyAction.XMPP_ACTION_CHARMING.toString(), App.instance.getResources().getString(R.string.notify_congratulations_charming_content));
                            buildNotifyMap2.put("third_tab_index", String.valueOf(tabIndex));
                            pushNotifier.showNotify(buildNotifyMap2);
                        } else if (i3 == 1) {
                            int i6 = rankInfo.value;
                            // This tab rule is the same as the one for the charming ranking: value
                            // 2 gives index 1, and every other value gives 0.
                            int tabIndex = i6 == 1 || i6 != 2 ? 0 : 1;
                            Map<String, String> buildNotifyMap3 = pushNotifier.buildNotifyMap(App.instance.getResources().getString(R.string.notify_congratulations), NotifyAction.XMPP_ACTION_TOP_GIVER.toString(), App.instance.getResources().getString(R.string.notify_congratulations_giver_content));
                            buildNotifyMap3.put("third_tab_index", String.valueOf(tabIndex));
                            pushNotifier.showNotify(buildNotifyMap3);
                        }
                    }
                }
                return;
            }
        }
    }

    @Override
    public Object initCrashlytics(ComponentContainer componentContainer) {
        switch (this.actionId) {
            case 0:
                // For id 0 the stored target itself is the component instance.
                return this.target;
            case 1: {
                Objects.requireNonNull((CrashlyticsRegistrar) this.target);
                RestrictedComponentContainer container = (RestrictedComponentContainer) componentContainer;
                FirebaseApp firebaseApp = container.get(FirebaseApp.class);
                Deferred nativeComponentDeferred = container.getDeferred(NativeComponent.class);
                Deferred analyticsDeferred = container.getDeferred(AnalyticsHost.class);
                InstallationsApi installationsApi = container.get(InstallationsApi.class);
                firebaseApp.ʻ();
                Context context = firebaseApp.ʻ;
                String packageName = context.getPackageName();
                DataCollectionArbiter arbiter = new DataCollectionArbiter(firebaseApp);
                IdManager idManager = new IdManager(context, packageName, installationsApi, arbiter);
                NativeComponentProxy nativeComponentProxy = new NativeComponentProxy(nativeComponentDeferred);
                AnalyticsCollector analyticsCollector = new AnalyticsCollector(analyticsDeferred);
                ExecutorService handlerExecutor = ExecutorUtils.newSingleThreadExecutor("Crashlytics Exception Handler");
                CrashlyticsCore core = new CrashlyticsCore(firebaseApp, idManager, nativeComponentProxy, arbiter,
                        new MultiCallback(analyticsCollector, 3), new EventLoggerCallback(analyticsCollector, 2), handlerExecutor);
                firebaseApp.ʻ();
                String appId = firebaseApp.ʽ.ʼ;
                String buildId = CommonUtils.getBuildId(context);
                Log.isLoggable("FirebaseCrashlytics", 3);
                PlatformVersionProvider versionProvider = new PlatformVersionProvider(context);
                String appPackageName;
                String installerPackageName;
                String versionCode;
                String versionName;
                AppData appData;
                try {
                    appPackageName = context.getPackageName();
                    installerPackageName = idManager.getInstallerPackageName();
                    PackageInfo packageInfo = context.getPackageManager().getPackageInfo(appPackageName, 0);
                    versionCode = Integer.toString(packageInfo.versionCode);
                    String str = packageInfo.versionName;
                    // A null versionName falls back to "0.0". The same value is later used in the
                    // instance id and in the settings request.
                    versionName = str == null ? "0.0" : str;
                    appData = new AppData(appId, buildId, installerPackageName, appPackageName, versionCode, versionName, versionProvider);
                } catch (PackageManager.NameNotFoundException e) {
                    // If the app's own package cannot be found, no Crashlytics instance is built
                    // and the component resolves to null.
                    return null;
                }
                Log.isLoggable("FirebaseCrashlytics", 2);
                ExecutorService startupExecutor = ExecutorUtils.newSingleThreadExecutor("com.google.firebase.crashlytics.startup");
                PresenceHolder presenceHolder = new PresenceHolder();
                String storeInstallerName = idManager.getInstallerPackageName();
                PresenceHolder presenceHolder2 = new PresenceHolder();
                SettingsJsonParser settingsJsonParser = new SettingsJsonParser(presenceHolder2);
                androidx.appcompat.app.o00Oo0_2 cachedSettingsIo = new androidx.appcompat.app.o00Oo0_2(context, 3);
                Locale locale = Locale.US;
                String settingsUrl = String.format(locale, "https://firebase-settings.crashlytics.com/spi/v2/platforms/android/gmp/%s/settings", appId);
                SettingsCall settingsCall = new SettingsCall(settingsUrl, presenceHolder);
                String deviceModel = String.format(locale, "%s/%s", idManager.sanitize(Build.MANUFACTURER), idManager.sanitize(Build.MODEL));
                String osBuildVersion = idManager.sanitize(Build.VERSION.INCREMENTAL);
                String osDisplayVersion = idManager.sanitize(Build.VERSION.RELEASE);
                // The instance id is a hash of the sorted, normalised build and version values.
                String[] idParts = {CommonUtils.getBuildId(context), appId, versionName, versionCode};
                ArrayList<String> list = new ArrayList<>();
                for (int i = 0; i < 4; i++) {
                    String part = idParts[i];
                    if (part != null) {
                        list.add(part.replace("-", "").toLowerCase(Locale.US));
                    }
                }
                // Sorting makes the id depend only on which values are present, not on their
                // order, and the earlier hyphen removal and lower-casing make "AB-12" and "ab12"
                // count as the same. For example, build id "Ab-12", app id "1:2", version name
                // "1.0" and version code "7" become "ab12", "1:2", "1.0" and "7". They sort to
                // "1.0", "1:2", "7", "ab12" and join to "1.01:27ab12", which is then hashed.
                Collections.sort(list);
                StringBuilder builder = new StringBuilder();
                for (String part : list) {
                    builder.append(part);
                }
                String joined = builder.toString();
                // When every part is null or empty, nothing is hashed and the instance id is null.
                String instanceId = joined.length() > 0 ? CommonUtils.hash(joined) : null;
                // The delivery mechanism is APP_STORE whenever an installer package is known, and
                // DEVELOPER otherwise.
                int deliveryMechanism = (storeInstallerName != null ? DeliveryMechanism.APP_STORE : DeliveryMechanism.DEVELOPER).getId();
                SettingsRequest settingsRequest = new SettingsRequest(appId, deviceModel, osBuildVersion, osDisplayVersion, idManager, instanceId, versionName, versionCode, deliveryMechanism);
                SettingsController settingsController = new SettingsController(context, settingsRequest, presenceHolder2, settingsJsonParser, cachedSettingsIo, settingsCall, arbiter);
                SettingsData cachedSettings;
                Task task;
                // Cached settings for the same instance are used directly; otherwise a fetch waits for data collection approval.
                if (CommonUtils.getSharedPrefs(settingsController.context).getString("existing_instance_identifier", "").equals(settingsController.settingsRequest.instanceId)
                        && (cachedSettings = settingsController.getCachedSettings(1)) != null) {
                    // On a cache hit the returned task is already complete, so no network fetch is
                    // started.
                    settingsController.settings.set(cachedSettings);
                    settingsController.settingsTask.get().trySetResult(cachedSettings.appSettings);
                    task = Tasks.forResult(null);
                } else {
                    // Cached settings from the expired lookup are published right away, so
                    // settings are available while the fetch waits. trySetResult leaves an already
                    // completed task unchanged.
                    SettingsData expiredSettings = settingsController.getCachedSettings(3);
                    if (expiredSettings != null) {
                        settingsController.settings.set(expiredSettings);
                        settingsController.settingsTask.get().trySetResult(expiredSettings.appSettings);
                    }
                    DataCollectionArbiter controllerArbiter = settingsController.dataCollectionArbiter;
                    Task explicitApprovalTask = controllerArbiter.explicitApproval.getTask();
                    Task automaticApprovalTask;
                    synchronized (controllerArbiter.lock) {
                        automaticApprovalTask = controllerArbiter.automaticApproval.getTask();
                    }
                    // The fetch starts after whichever approval, explicit or automatic, completes
                    // first, and it runs on the startup executor.
                    task = TaskUtils.race(explicitApprovalTask, automaticApprovalTask).onSuccessTask(startupExecutor, new SettingsFetchContinuation(settingsController));
                }
                // A failed settings fetch only reaches LogFailureContinuation; it does not stop
                // startup.
                task.continueWith(startupExecutor, new LogFailureContinuation());
                boolean requireBuildId = CommonUtils.getBooleanResourceValue(core.context, "com.crashlytics.RequireBuildId");
                String appBuildId = appData.buildId;
                boolean buildIdValid;
                // A build id is required only when the "com.crashlytics.RequireBuildId" boolean
                // resource is true. Otherwise any value is accepted, including an empty one.
                if (!requireBuildId) {
                    Log.isLoggable("FirebaseCrashlytics", 2);
                    buildIdValid = true;
                } else {
                    buildIdValid = !TextUtils.isEmpty(appBuildId);
                }
                if (!buildIdValid) {
                    throw new IllegalStateException("The Crashlytics build ID is missing. This occurs when Crashlytics tooling is absent from your app's build configuration. Please review Crashlytics onboarding instructions and ensure you have a valid Crashlytics account.");
                }
                boolean success;
                try {
                    com.facebook.accountkit.OooOO0_2 fileStore = new com.facebook.accountkit.OooOO0_2(core.context);
                    // Both markers are created before the controller, because the controller is
                    // given crashMarker.
                    core.crashMarker = new o0OOO0o_2("crash_marker", fileStore);
                    core.initializationMarker = new o0OOO0o_2("initialization_marker", fileStore);
                    SettingsCall userMetadata = new SettingsCall();
                    CrashlyticsCore.LogDirectoryProvider logDirectoryProvider = new CrashlyticsCore.LogDirectoryProvider(fileStore);
                    LogFileManager logFileManager = new LogFileManager(core.context, logDirectoryProvider, null);
                    StackTrimmer stackTrimmer = new StackTrimmer(new TrimStrategy());
                    SessionReportingCoordinator coordinator = SessionReportingCoordinator.create(core.context, core.idManager, fileStore, appData, logFileManager, userMetadata, stackTrimmer, settingsController);
                    core.controller = new CrashlyticsController(core.context, core.backgroundWorker, core.idManager, core.dataCollectionArbiter, fileStore, core.crashMarker, appData, userMetadata,
                            logFileManager, logDirectoryProvider, coordinator, core.nativeComponent, core.analyticsEventLogger);
                    boolean exists = core.initializationMarker.ʻ().exists();
                    Task crashCheckTask = core.backgroundWorker.submit(new CrashCheckCallable(core));
                    try {
                        // The crash check is awaited on this thread. Any exception from it counts
                        // as "no crash on the previous run".
                        Boolean didCrash = (Boolean) TaskUtils.await(crashCheckTask);
                        core.didCrashOnPreviousExecution = Boolean.TRUE.equals(didCrash);
                    } catch (Exception e) {
                        core.didCrashOnPreviousExecution = false;
                    }
                    CrashlyticsController controller = core.controller;
                    // The existing default handler is captured before the new one is installed,
                    // and it is handed to CrashHandler.
                    Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
                    controller.backgroundWorker.submit(new ControllerOpenTask(controller));
                    CrashListener crashListener = new CrashListener(controller);
                    Thread.setDefaultUncaughtExceptionHandler(controller.crashHandler = new CrashHandler(crashListener,
                            settingsController, defaultUncaughtExceptionHandler));
                    boolean finishedSynchronously = false;
                    // The blocking path runs only when the initialization marker already existed
                    // at startup and the device is connected. Without ACCESS_NETWORK_STATE
                    // permission, the device is assumed to be connected.
                    if (exists) {
                        Context coreContext = core.context;
                        boolean connected = true;
                        // A result of 0 from checkCallingOrSelfPermission is PERMISSION_GRANTED.
                        // Only then is the active network inspected.
                        if (coreContext.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0) {
                            NetworkInfo activeNetworkInfo = ((ConnectivityManager) coreContext.getSystemService("connectivity")).getActiveNetworkInfo();
                            if (activeNetworkInfo == null || !activeNetworkInfo.isConnectedOrConnecting()) {
                                connected = false;
                            }
                        }
                        if (connected) {
                            Log.isLoggable("FirebaseCrashlytics", 3);
                            CoreInitTask coreInitTask = new CoreInitTask(core, settingsController);
                            Future<?> future = core.crashHandlerExecutor.submit(coreInitTask);
                            Log.isLoggable("FirebaseCrashlytics", 3);
                            try {
                                // Startup waits at most 4 seconds for CoreInitTask. Interruption,
                                // a failure inside the task and a timeout are all treated as
                                // finished.
                                future.get(4L, TimeUnit.SECONDS);
                            } catch (InterruptedException | ExecutionException | TimeoutException e) {
                                // Startup goes on even if the previous session could not be finished in time.
                            }
                            finishedSynchronously = true;
                        }
                    }
                    // The flag is inverted. When the previous session was finished on the blocking
                    // path, StartupCallable gets false. It gets true only when that path was
                    // skipped.
                    if (finishedSynchronously) {
                        success = false;
                    } else {
                        Log.isLoggable("FirebaseCrashlytics", 3);
                        success = true;
                    }
                } catch (Exception e) {
                    core.controller = null;
                    success = false;
                }
                Tasks.call(startupExecutor, new StartupCallable(success, core, settingsController));
                return new FirebaseCrashlytics(core);
            }
            default:
                // Any other id delegates creation to the NDK registrar.
                return CrashlyticsNdkRegistrar.ʻ((CrashlyticsNdkRegistrar) this.target, componentContainer);
        }
    }

    @Override
    public void notifyLoadingChanged(Player.EventListener eventListener) {
        eventListener.onLoadingChanged(((PlayerImpl.PlaybackInfoUpdate) this.target).playbackInfo.isLoading);
    }

    @Override
    public void ʽ(Object obj) {
        MatchLiveFragment matchLiveFragment = (MatchLiveFragment) this.target;
        Integer num = (Integer) obj;
        int i = MatchLiveFragment.DEFAULT_MATCH_TYPE;
        Objects.requireNonNull(matchLiveFragment);
        // A null or negative count is ignored. Each value from 0 upward is shown as text.
        if (num != null && num.intValue() >= 0) {
            matchLiveFragment.binding2.tvCountdown.setText(String.valueOf(num));
            // At zero, and only while the activity is alive, the countdown is hidden (8 is
            // View.GONE) and the next step is chosen.
            if (num.intValue() == 0 && Utils.isActivityAlive(matchLiveFragment.getActivity())) {
                matchLiveFragment.binding2.countdownLayout.setVisibility(8);
                VCProto.MatchInfo matchInfo = MatchInfoHolder.getMatchInfo();
                // Flash chat starts automatically only when the match info allows auto transform
                // and the anchor's flash price is valid. Otherwise the dialog is shown.
                if (matchInfo == null || !matchInfo.autoTransformFlashVideo) {
                    matchLiveFragment.showFlashChatDialog();
                    return;
                }
                VCProto.AnchorAccount anchorAccount = matchLiveFragment.anchorAccount;
                if (anchorAccount == null || !Utils.isPriceValid(anchorAccount.flashChatPrice)) {
                    matchLiveFragment.showFlashChatDialog();
                } else {
                    matchLiveFragment.startFlashChat("auto");
                }
            }
        }
    }

    @Override
    public void onError(Object obj) {
        // Here target is the exception and the argument is the handler, the opposite of the other
        // callbacks.
        Exception exc = (Exception) this.target;
        ((ResultHandler) obj).onFailure(exc);
    }

    @Override
    public void onItemClick(Object obj) {
        HuntingFragment huntingFragment = (HuntingFragment) this.target;
        SkuItem skuItem = (SkuItem) obj;
        int i = HuntingFragment.INITIAL_STATE;
        Objects.requireNonNull(huntingFragment);
        // Clicks inside pollInterval of the last accepted click are dropped. With pollInterval
        // 1000 and startTime 5000, a click at 5600 is ignored. A click at 6200 is accepted and
        // moves startTime to 6200. Math.abs also throttles when the clock has moved backwards.
        if (Math.abs(System.currentTimeMillis() - huntingFragment.startTime) >= huntingFragment.pollInterval) {
            // startTime moves forward even when the item cannot be delivered because of a null
            // task or a dead activity.
            huntingFragment.startTime = System.currentTimeMillis();
            if (huntingFragment.timeoutTask != null && Utils.isActivityAlive(huntingFragment.getActivity())) {
                huntingFragment.timeoutTask.onItemSelected(skuItem);
            }
        }
    }

    @Override
    public void onReportDone() {
        switch (this.actionId) {
            case 6: {
                BaseFragment baseFragment = ((AbsMessageFragment.ReportCallback) this.target).this$0;
                int i = AbsMessageFragment.DEFAULT_STATE;
                baseFragment.markViewCreated();
                return;
            }
            case 8:
                MessageChatHeader.handleReportDone((MessageChatHeader) this.target);
                return;
            case 11: {
                MatchCardDialog.Listener listener = ((MatchCardDialog) this.target).listener;
                if (listener != null) {
                    // The listener must be a MatchLiveFragment.CardListener. The dialog is
                    // dismissed with state loss allowed, and then the card is dismissed with
                    // reason "block".
                    MatchLiveFragment.CardListener cardListener = (MatchLiveFragment.CardListener) listener;
                    cardListener.this$0.dialogFragment.dismissAllowingStateLoss();
                    MatchLiveFragment.dismissCard(cardListener.this$0, "block");
                }
                return;
            }
            default: {
                ConfirmClickListener confirmClickListener = (ConfirmClickListener) this.target;
                // The activity is finished only while the fragment is still attached to one.
                if (confirmClickListener.fragment.getActivity() != null) {
                    confirmClickListener.fragment.getActivity().finish();
                }
                return;
            }
        }
    }

    @Override
    public Object drainSubscriptions() {
        switch (this.actionId) {
            case 0:
                return ((EventStore) this.target).cleanUp();
            default: {
                WorkInitializer workInitializer = (WorkInitializer) this.target;
                for (TransportContext transportContext : workInitializer.store.loadActiveContexts()) {
                    // Every active context is rescheduled with attempt number 1. This branch
                    // always returns null.
                    workInitializer.scheduler.schedule(transportContext, 1);
                }
                return null;
            }
        }
    }

    @Override
    public void subscribe(CompletableEmitter emitter) {
        ChatMessage chatMessage = (ChatMessage) this.target;
        int i = HomeActivity.DEFAULT_TAB;
        // A chat message without a stored message skips the update and refresh. The emitter always
        // completes.
        if (chatMessage.getMessage() != null) {
            DaoCore.daoSession.getMessageDao().update(chatMessage.getMessage());
            // The refresh comes after the database update so that it reads the updated message.
            ChatManager.getInstance().refresh();
        }
        ((CompletableCreate.Emitter) emitter).onComplete();
    }

    @Override
    public void registerAnalyticsListener(Provider provider) {
        AnalyticsCollector analyticsCollector = (AnalyticsCollector) this.target;
        Objects.requireNonNull(analyticsCollector);
        Log.isLoggable("FirebaseCrashlytics", 3);
        AnalyticsHost analyticsHost = (AnalyticsHost) provider.get();
        o0OO00O_2 hostLogger = new o0OO00O_2(analyticsHost);
        AnalyticsReceiver receiver = new AnalyticsReceiver();
        // Registration is tried with the "clx" origin first and then with "crash". Falling back to
        // "crash" logs a warning.
        AnalyticsHost.Registration registration = analyticsHost.registerListener("clx", receiver);
        if (registration == null) {
            Log.isLoggable("FirebaseCrashlytics", 3);
            registration = analyticsHost.registerListener("crash", receiver);
            if (registration != null) {
                Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null);
            }
        }
        if (registration != null) {
            Log.isLoggable("FirebaseCrashlytics", 3);
            AnalyticsQueue analyticsQueue = new AnalyticsQueue();
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            AnalyticsDeferred analyticsDeferred = new AnalyticsDeferred(hostLogger);
            // The existing listeners are copied and both receiver and collector are switched
            // inside one block on the collector's lock. Code that also locks on the collector sees
            // this as a single step.
            synchronized (analyticsCollector) {
                for (AnalyticsListener analyticsListener : (ArrayList<AnalyticsListener>) analyticsCollector.listeners) {
                    analyticsQueue.add(analyticsListener);
                }
                receiver.breadcrumbQueue = analyticsQueue;
                receiver.eventLogger = analyticsDeferred;
                analyticsCollector.breadcrumbQueue = analyticsQueue;
                analyticsCollector.eventLogger = analyticsDeferred;
            }
        } else {
            // When both registrations return null, the collector keeps its previous queue and
            // event logger.
            Log.w("FirebaseCrashlytics", "Could not register Firebase Analytics listener; a listener is already registered.", null);
        }
    }
}
