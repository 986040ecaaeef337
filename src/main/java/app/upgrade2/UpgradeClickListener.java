/*
 * Starts the self-upgrade download when the upgrade prompt's button is pressed. After the
 * environment check it either opens the download URL in a browser, when the system download
 * provider is disabled, or queues a DownloadManager request; only the queued case goes on. It then
 * records the download, swaps the prompt for a progress dialog and polls every second.
 * DownloadProgressFunction turns each tick into a fraction, DownloadDoneTest ends the stream, and
 * the values go to a CallbackDispatcher bound to the activity. Forced and unforced upgrades differ
 * only in dialog cancellation and the event reported.
 */
package app.upgrade2;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.live.videochat.india.R;
import com.live.videochat.module.upgrade.UpgradeHelper;
import com.live.videochat.module.upgrade.UpdateInfo;
import com.live.videochat.module.upgrade.selfupgrade.SelfUpgradeDialogActivity;
import com.live.videochat.utility.DeviceUtils;

import java.io.File;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.analytics3.EventTracker;

import app.callbacks.CallbackDispatcher;

import app.databinding.ProgressBaseBinding;

import app.lifecycle.LifecycleEvent;


import mainthread.SchedulerProvider;

import app.callback2.EmptyAction;
import schedulers.SchedulerHolder;
import transport.DispatchCallback;

public final class UpgradeClickListener implements DialogInterface.OnClickListener {

    public final SelfUpgradeDialogActivity activity;
    public final UpdateInfo.ServerInfo serverInfo;
    public final String versionLabel;

    public UpgradeClickListener(SelfUpgradeDialogActivity activity, UpdateInfo.ServerInfo serverInfo, String versionLabel) {
        this.activity = activity;
        this.serverInfo = serverInfo;
        this.versionLabel = versionLabel;

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        final SelfUpgradeDialogActivity activity = this.activity;
        final UpdateInfo.ServerInfo serverInfo = this.serverInfo;
        final String versionLabel = this.versionLabel;
        //下载
        Objects.requireNonNull(activity);

        // If the environment check fails, the prompt is dismissed and no download or event
        // follows.
        final boolean envYes = UpgradeHelper.checkDownloadEnvironment(activity, serverInfo.downloadSize, true);
        if (!envYes) {
            dialog.dismiss();
            return;
        }

        //---------- 可下载 -------------
        long downloadId = -1;
        DownloadManager manager;
        try {
            // 先检查下载器的组件
            final int state = activity.getPackageManager().getApplicationEnabledSetting("com.android.providers.downloads");
            // A disabled download provider cannot run DownloadManager, so any of these three
            // disabled states falls back to the browser. That path leaves downloadId at -1, so the
            // method returns without a progress dialog or events.
            if (state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER || state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED || state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
                // 通过浏览器下载
                final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(serverInfo.downloadUrl));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                downloadId = -1;
            } else {
                // 用系统的下载器下载
                manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
                final DownloadManager.Request request = new DownloadManager.Request(Uri.parse(serverInfo.downloadUrl));
                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
                request.setMimeType("application/vnd.android.package-archive");
                final Resources resources = activity.getResources();
                request.setTitle(resources.getString(R.string.downloading_notification_title, resources.getString(R.string.app_name), serverInfo.versionName));
                final String fileName = UpgradeHelper.buildApkFileName(activity, serverInfo.versionName);
                final File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName);
                file.getAbsolutePath();

                // Any file already in Downloads under the same name is deleted first, so the new
                // download is written to that exact name.
                if (file.exists()) {
                    file.delete();
                }
                // No system notification is shown for the download. Progress appears only in the
                // dialog built below.
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);

                downloadId = manager.enqueue(request);
            }
        } catch (Exception ignore) {
            // Any exception while checking or queueing, including a failed enqueue, is treated
            // like the browser path. The id becomes -1 and the method returns early, leaving the
            // prompt open.
            downloadId = -1;
        }
        if (downloadId == -1) {
            // 无法开启下载
            return;
        }

        // The version label is stored as the description before the record is saved with the
        // download id and state 2.
        serverInfo.description = versionLabel;
        UpgradeHelper.saveSelfUpdateInfo(downloadId, 2
                , serverInfo);

        //将确认按钮置灰
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(false);
        //显示IsDownloadingState
        activity.downloadStarted = true;
        final ProgressBaseBinding binding = (ProgressBaseBinding) DataBindingUtil.inflate(LayoutInflater.from(activity),
                R.layout.dialog_download_progress, null, false);

        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(binding.getRoot());
        final Dialog dialog1;
        // A forced upgrade's progress dialog cannot be cancelled by back or by an outside touch.
        // Otherwise cancelling reports a progress cancel through ProgressCancelListener. The
        // negative button has empty text and no listener.
        if (serverInfo.isForceUpgrade) {
            dialog1 = builder.create();
            dialog1.setCancelable(false);
            dialog1.setCanceledOnTouchOutside(false);
        } else {
            builder.setNegativeButton("", null);
            builder.setOnCancelListener(new ProgressCancelListener(serverInfo));
            dialog1 = builder.create();
        }

        //隐藏掉父布局自身的背景颜色
        try {
            // getWindow can return null, and the try lets a missing window skip the transparent
            // background instead of crashing.
            Window window = dialog1.getWindow();
            window.setBackgroundDrawableResource(android.R.color.transparent);
        } catch (Exception ignore) {
        }

        // Dismissing the progress dialog triggers the activity's own dismiss listener.
        dialog1.setOnDismissListener(activity.dismissListener);
        dialog1.show();
        try {
            Window window = dialog1.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // Width is 184 dp converted to pixels and height wraps the content. These are set
            // after show() so they apply to the window as shown.
            layoutParams.width = DeviceUtils.dpToPxApp(184);
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
        } catch (Exception ignore) {
        }
        // The progress in percent, rounded half up (as SelfUpgradeDialogActivity shows it).
        activity.viewModel.progress.observe(activity, progress -> {
            // progress is a fraction. For example, 0.4567 becomes 45.67 after scaling, and
            // intValue then drops the decimals, showing 45.
            if (progress != null) {
                binding.tvProgress.setText(String.valueOf(new java.math.BigDecimal(progress.floatValue() * 100.0)
                        .setScale(2, java.math.BigDecimal.ROUND_HALF_UP).intValue()));
            }
        });

        // The listener is cleared before the original prompt is dismissed, so that dismissal does
        // not trigger the listener while the download goes on.
        if (activity.dialog != null) {
            activity.dialog.setOnDismissListener(null);
            activity.dialog.dismiss();
        }

        // 每秒查询一次下载进度，直到下载状态满足条件
        final io.reactivex.Observable<Long> timer = io.reactivex.Observable.interval(1L, 1L, TimeUnit.SECONDS, SchedulerHolder.sBackground)
                .observeOn(SchedulerHolder.sMain)
                .compose(activity.<Long>bindUntilEvent(com.trello.rxlifecycle2.android.ActivityEvent.DESTROY));
        // The timer ticks first after one second and then every second on the background
        // scheduler. observeOn puts the mapping on the main scheduler, and the stream stops when
        // the activity is destroyed.
        final DownloadProgressFunction progressFunction = new DownloadProgressFunction(activity, downloadId);
        final io.reactivex.Observable progressSource = timer.map(progressFunction);
        final DownloadDoneTest doneTest = new DownloadDoneTest(activity, downloadId);
        // takeUntil passes on the value for which the test first returns true and then completes,
        // so the final progress reading is still delivered. The test ignores that value and
        // re-queries the status itself.
        progressSource.takeUntil(doneTest)
                .subscribeOn(SchedulerProvider.getBackgroundScheduler())
                .subscribe(new CallbackDispatcher(activity, 23), DispatchCallback.ON_ERROR, EmptyAction.INSTANCE);

        //---------- event -------------
        if (serverInfo.isForceUpgrade) {
            EventTracker.reportUpgradeForced("selfUpgrade"
                    , "download", String.valueOf(serverInfo.versionCode), serverInfo.versionName);
        } else {
            EventTracker.reportUpgradeUnforced("selfUpgrade"
                    , "download", String.valueOf(serverInfo.versionCode), serverInfo.versionName);
        }

        // The progress-dialog show event is reported after the download event, for both forced and
        // unforced upgrades.
        EventTracker.reportUpgradeDialogShow(serverInfo.isForceUpgrade, serverInfo.versionCode
                , "selfUpgrade", "progress");
    }
}
