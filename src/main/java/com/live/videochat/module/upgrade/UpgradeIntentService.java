/*
 * Checks for an app update in the background. onHandleIntent sends an update request and passes
 * the response or error to AppUtils, along with this service. onSuccess reconciles the response
 * with update info saved as JSON under "self_update_info". If the server offers a newer version
 * code, it drops the stale download, and it rewrites the record when status is 1. It then
 * publishes through the static upgradeResult whether usable info exists, picks a migrate, self or
 * Google Play strategy, attaches an analytics listener and runs it.
 */
package com.live.videochat.module.upgrade;

import common.live.ObservableData;
import eventparams.ParamMap;

import app.config.AppConfig;
import app.live.call.callback.AppUtils;
import app.analytics.events.AnalyticsLogger;
import app.main.core.module.upgrade.strategy.UpgradeStrategy;
import app.main.core.module.upgrade.strategy.MigrateUpgrade;
import app.main.core.module.upgrade.strategy.SelfUpgrade;
import app.main.core.module.upgrade.strategy.GooglePlayUpgrade;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;

import com.live.videochat.App;
import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.api.ApiProvider;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;

import java.util.Map;
import java.util.UUID;

public class UpgradeIntentService extends IntentService implements ApiCallback {
    /**
     * Static so observers outside the service can read it: set to false when no usable update info
     * exists, and to true just before the chosen strategy runs.
     */
    public static ObservableData<Boolean> upgradeResult = new ObservableData<>();
    /**
     * Reset to false on each handled intent and handed to GooglePlayUpgrade when that strategy is
     * chosen.
     */
    public boolean                        upgrading;

    /** A handler on a background thread for small jobs (HomeActivity posts the lottery status refresh). */
    public static final Handler worker;

    static {
        // Started once in the static initializer and never quit, so the handler's looper lives for
        // the whole process and posted jobs run off the main thread.
        HandlerThread thread = new HandlerThread("upgrade-worker");
        thread.start();
        worker = new Handler(thread.getLooper());
    }


    public UpgradeIntentService() {
        // IntentService uses this name for its own worker thread, which runs onHandleIntent for
        // each queued start request.
        super("UpgradeCheck");
    }

    public static void start(Context context) {
        try {
            // startService can throw, for example IllegalStateException when Android disallows a
            // background start, so the error is printed and swallowed.
            context.startService(new Intent(context, UpgradeIntentService.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onHandleIntent(Intent intent) {
        try {
            upgrading = false;
            // The same request id and start time go to the start log and to whichever success or
            // failure handler runs, so both ends of one request share an id and a start time.
            String requestId = UUID.randomUUID().toString();
            long start = System.currentTimeMillis();
            AnalyticsLogger.logRequestApiStart("update_version", requestId);
            ImageBindingAdapter.subscribeNextAndError(ApiProvider.requestUpdate(requestId), res -> {
                AppUtils.onUpdateVersionSuccess(requestId, start, this, res);
            }, t -> {
                AppUtils.onUpdateVersionFail(requestId, start, this, t);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(Object o) {
        VCProto.UpdateResponse response = (VCProto.UpdateResponse) o;
        String log = "handleUpgrade response: " + response;
        AppConfig config = AppConfig.getInstance();
        String upgradeInfoJson = config.preferences.getString("self_update_info", null);
        UpdateInfo info = UpdateInfo.fromJson(upgradeInfoJson);
        // Keeps the saved download id so an existing download carries into the rewritten record,
        // or 0 when nothing was saved.
        long downloadId = info == null ? 0 : info.downloadId;

        // Example: saved versionCode 40 and server versionCode 41, so the old download task is
        // removed if the download manager still knows it, and the id resets to 0. With 40 against
        // 40 the id is kept.
        if (info != null && info.serverInfo != null && response != null && response.selfUpdate != null && response.selfUpdate.versionCode > info.serverInfo.versionCode) {
            UpdateInfo.DownloadFile downloadFile;
            if ((downloadFile = AppUtils.queryDownloadInfo(App.instance, info.downloadId)) != null) {
                // need delete download task
                AppUtils.removeDownload(App.instance, info.downloadId, downloadFile);
            }
            downloadId = 0;
        }


        // Only status 1 rewrites the record. Otherwise info stays as loaded from preferences, so a
        // previously saved offer still drives the strategy below.
        if (response != null && response.status == 1) {

            // A fresh UpdateInfo starts with no serverInfo, so the first block present creates one
            // and the migrate block reuses it, letting both sets of fields share one object.
            info = new UpdateInfo();
            info.downloadId = downloadId;
            info.isSelfUpgrade = response.isSelfUpdate;
            info.notifyUpdate = true;
            if (response.selfUpdate != null) {
                UpdateInfo.ServerInfo serverInfo = info.serverInfo;
                if (serverInfo == null) {
                    serverInfo = new UpdateInfo.ServerInfo();
                }
                serverInfo.versionName = response.selfUpdate.versionName;
                serverInfo.versionCode = response.selfUpdate.versionCode;
                serverInfo.title = response.selfUpdate.title;
                serverInfo.description = response.selfUpdate.description;
                serverInfo.downloadSize = response.selfUpdate.downloadSize;
                serverInfo.downloadUrl = response.selfUpdate.downloadURL;
                serverInfo.displayType = response.selfUpdate.displayType;
                serverInfo.isForceUpgrade = response.selfUpdate.ifForceUpgrade;
                info.serverInfo = serverInfo;
            }

            info.isMigrate = response.isMigrate;
            if (response.migrateInfo != null) {
                UpdateInfo.ServerInfo serverInfo = info.serverInfo;
                if (serverInfo == null) {
                    serverInfo = new UpdateInfo.ServerInfo();
                }
                serverInfo.migrateAppName = response.migrateInfo.appName;
                serverInfo.migrateScheme = response.migrateInfo.schemes;
                serverInfo.migrateDownUrl = response.migrateInfo.downloadURL;
                serverInfo.migrateDescription = response.migrateInfo.description;
                serverInfo.migratePkgName = response.migrateInfo.pkgName;
                serverInfo.isForceMigrate = response.migrateInfo.isForceMigrate;
                info.serverInfo = serverInfo;
            }
            // Persisted so the next check can compare version codes and reuse the download id.
            String upgradeInfoJson2 = UpdateInfo.toJson(info);
            config.putString("self_update_info", upgradeInfoJson2);
        }

        if (info == null || info.serverInfo == null) {
            upgradeResult.setValue(false);
        } else {
            Context context = App.instance;

            // Migration needs both the flag and a non-null description. Otherwise the self-upgrade
            // flag decides, and Google Play is the fallback.
            boolean isMigrateUpdate = info.isMigrate && info.serverInfo.migrateDescription != null;
            UpgradeStrategy upgradeStrategy;
            if (isMigrateUpdate) {
                upgradeStrategy = new MigrateUpgrade(context, info);
            } else if (info.isSelfUpgrade) {
                upgradeStrategy = new SelfUpgrade(context, info);
            } else {
                upgradeStrategy = new GooglePlayUpgrade(context, info, upgrading);
            }

            // The lambda below needs an effectively final reference, and info was reassigned
            // above.
            UpdateInfo finalInfo = info;
            upgradeResult.setValue(true);
            // The listener runs when the strategy invokes it. It logs the strategy name, force
            // flag, version code and version name, and String.valueOf turns a null name into
            // "null".
            upgradeStrategy.listener = () -> {
                boolean isForceUpgrade = finalInfo.serverInfo.isForceUpgrade;
                String versionCode = String.valueOf(finalInfo.serverInfo.versionCode);
                String versionName = String.valueOf(finalInfo.serverInfo.versionName);
                String strategyName = upgradeStrategy.getStrategyName();

                Map<String, String> params = AnalyticsLogger.createEventParams();
                Map<String, String> paramMap = params;
                Outlines.putWithFlag(paramMap, "source", strategyName, isForceUpgrade, "isForceUpgrade");
                paramMap.put("upgradeVersionCode", versionCode);
                paramMap.put("upgradeVersionName", versionName);
                AnalyticsLogger.logEvent("event_upgrade_msg_check", params);
            };
            upgradeStrategy.performUpgrade();
        }
    }

    /**
     * Leaves upgradeResult unchanged when the request fails.
     */
    @Override
    public void onFail(String errorMessage) {

    }
}
