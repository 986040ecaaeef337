/*
 * Shows the self-upgrade prompts, driven by update info saved in the "self_update_info" preference
 * and by the "update_info_action_type" extra: 2 offers the download, 1 offers the install, and any
 * other value closes the screen. Accepting the download enqueues the APK in DownloadManager, or
 * opens the URL in a browser when the downloads provider is disabled. It then saves the download
 * id, swaps the prompt for a progress dialog and polls progress every second into the shared view
 * model. The install prompt stores the APK path in viewModel.message so onActivityResult can retry
 * the install later. Dismissing a prompt finishes the activity unless its listener was detached
 * first.
 */
package com.live.videochat.module.upgrade.selfupgrade;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.config.AppConfig;
import app.databinding2.TextOnlyBinding;
import app.databinding2.UpdateInfoBinding;
import app.upgrade.selfupgrade.SelfUpgradeCancelListener;
import app.upgrade.selfupgrade.SelfUpgradeViewModel;
import app.analytics3.EventTracker;
import com.live.videochat.module.upgrade.UpgradeHelper;
import app.live.call.callback.FinishActivityListener;
import app.live.call.callback.RouteActivityListener;
import app.util.DeviceUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Predicate;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import com.live.videochat.india.R;
import com.live.videochat.module.upgrade.UpdateInfo;
import com.live.videochat.utility.LocaleSetter;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.io.File;
import java.math.BigDecimal;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class SelfUpgradeDialogActivity extends RxAppCompatActivity {

	/**
	 * Holds the latest download or install prompt; both create methods assign it, and
	 * onResume/onNewIntent check isShowing on it to avoid stacking a second prompt.
	 */
	public AlertDialog dialog;
	public SelfUpgradeViewModel viewModel;
	/**
	 * Set only after a download was enqueued; it keeps onResume and ordinary new intents from
	 * reopening the download prompt while the progress dialog is up.
	 */
	public boolean downloadStarted = false;

	/**
	 * Finishes the host activity when a prompt closes; it is cleared before programmatic
	 * dismissals that must keep the activity alive.
	 */
	public DialogInterface.OnDismissListener dismissListener =
			dialogInterface -> finish();

	@Override
	public void attachBaseContext(Context base) {
		// From Android N on, the base context is wrapped with the user's locale, falling back to
		// currentLocale when none was chosen.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			Locale locale = LocaleSetter.getInstance().userLocale;
			super.attachBaseContext(LocaleSetter.createLocalizedContext(base, locale == null ? LocaleSetter.getInstance().currentLocale : locale));
		} else {
			super.attachBaseContext(base);
		}
	}

	@Override
	public void finish() {
		super.finish();
		// Suppresses the exit animation.
		overridePendingTransition(0, 0);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// After returning from a screen launched with request code 10086, the install is retried
		// from the path the install button stored; nothing happens if that file is gone.
		if (10086 == requestCode && viewModel.message.getValue() != null) {
			String value = viewModel.message.getValue();
			File apkFile = new File(value);
			if (apkFile.exists()) {
				UpgradeHelper.installApk(this, apkFile);
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getIntent() == null) {
			finish();
		} else {
			showUpdateDialog();
		}
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		// 下载成功
		if (getIntent() != null && getIntent().getBooleanExtra("on_download_complete", false)) {
			showUpdateDialog();
		} else {
			// Any other intent reopens a prompt only when none is showing and no download is
			// running.
			if ((dialog == null || !dialog.isShowing()) && !downloadStarted) {
				showUpdateDialog();
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// show() marks the dialog as showing at once, so the onResume that follows onCreate does
		// not open a second prompt.
		if ((dialog == null || !dialog.isShowing()) && !downloadStarted) {
			showUpdateDialog();
		}
	}

	/**
	 * 安装弹框
	 */
	public final AlertDialog createInstallDialog(UpdateInfoBinding infoBinding, UpdateInfo.ServerInfo serverInfo, long downloadId) {
		// Builds the install prompt for the download recorded under downloadId; the caller
		// attaches the finishing dismiss listener and shows it.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setView(infoBinding.getRoot());
		builder.setPositiveButton(R.string.install_now, (dialogInterface, position) -> {
			// With no DownloadManager record for the id, nothing is stored or installed and only
			// the analytics below run.
			UpdateInfo.DownloadFile file = UpgradeHelper.queryDownloadInfo(this, downloadId);
			if (file != null) {
				viewModel.message.setValue(file.path);
				boolean isForceUpgrade = serverInfo.isForceUpgrade;
				String path = file.path;
				File apkFile = new File(path);
				boolean installResult = true;
				if (apkFile.exists()) {
					// Android O 之后需要判断是否允许安装
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !getPackageManager().canRequestPackageInstalls()) {
						// The permission prompt cannot be cancelled by back or outside touch;
						// Cancel is offered only for non-forced upgrades.
						AlertDialog.Builder builder12 = new AlertDialog.Builder(this);
						builder12.setMessage(getString(R.string.install_permission));
						builder12.setPositiveButton(R.string.ok, new RouteActivityListener(this));
						if (!isForceUpgrade) {
							builder12.setNegativeButton(R.string.cancel, new FinishActivityListener(this));
						}
						AlertDialog create = builder12.create();
						// Marks the permission path so the dismiss listener is cleared below; the
						// button still closes this prompt, but the activity must stay alive behind
						// the permission dialog.
						installResult = false;
						create.setCancelable(false);
						create.setCanceledOnTouchOutside(false);
						create.show();
					} else {
						UpgradeHelper.installApk(this, apkFile);
					}
				}
				// 需要授权安装时，关闭弹框不结束界面
				if (installResult) {
					dialogInterface.dismiss();
				} else {
					dialog.setOnDismissListener(null);
				}
			}
			// Logged on every click, including when no download record was found.
			if (serverInfo.isForceUpgrade) {
				EventTracker.logUpgradeForced("selfUpgrade", "install", String.valueOf(serverInfo.versionCode), serverInfo.versionName);
			} else {
				EventTracker.logUpgradeUnforced("selfUpgrade", "install", String.valueOf(serverInfo.versionCode), serverInfo.versionName);
			}
		});
		// A forced upgrade gets no Cancel button and ignores back and outside touches; otherwise
		// both the Cancel button and a cancel by back or outside touch log a cancel event.
		if (serverInfo.isForceUpgrade) {
			dialog = builder.create();
			dialog.setCancelable(false);
			dialog.setCanceledOnTouchOutside(false);
		} else {
			builder.setNegativeButton(R.string.cancel, (dialogInterface, i) -> {
				EventTracker.logUpgradeCancel("selfUpgrade", "install", String.valueOf(serverInfo.versionCode), serverInfo.versionName);
				dialogInterface.dismiss();
			});
			DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialogInterface) {
					EventTracker.logUpgradeCancel("selfUpgrade", "install", String.valueOf(serverInfo.versionCode), serverInfo.versionName);
				}
			};
			builder.setOnCancelListener(cancelListener);
			dialog = builder.create();
		}
		// Logged when the dialog is built, before it is actually shown.
		EventTracker.logUpgradeDialogShow(serverInfo.isForceUpgrade, serverInfo.versionCode, "selfUpgrade", "install");
		return dialog;
	}

	public final void showUpdateDialog() {
		// ViewModelProvider scoped to this activity hands back the same instance on every call, so
		// progress observers and the stored APK path survive repeated calls.
		viewModel = new ViewModelProvider(this).get(SelfUpgradeViewModel.class);
		try {
			Intent intent = getIntent();
			int actionType = intent.getIntExtra("update_info_action_type", 0);
			String json = AppConfig.getInstance().getStringPref("self_update_info");
			UpdateInfo updateInfo = UpdateInfo.parseJson(json);
			boolean filterDownload = false;
			if (null != updateInfo) {
				viewModel.status.setValue(updateInfo.serverInfo.versionCode);
				UpdateInfo.ServerInfo serverInfo = updateInfo.serverInfo;
				UpdateInfoBinding infoBinding = (UpdateInfoBinding) DataBindingUtil.inflate(LayoutInflater.from(this),
						R.layout.activity_self_upgrade_dialog, null, false);
				infoBinding.setServerInfo(serverInfo);
				// Example: a receiver intent carrying type 1 builds the install prompt; a missing
				// extra defaults to 0 and finishes.
				switch (actionType) {
					case 1:
						dialog = createInstallDialog(infoBinding, updateInfo.serverInfo, updateInfo.downloadId);
						break;
					case 2:
						dialog = createDownloadDialog(infoBinding, updateInfo.serverInfo);
						break;
					default:
						finish();
						break;
				}
				if (dialog != null) {
					dialog.setOnDismissListener(dismissListener);
					dialog.show();
				}
				// When this instance already started a download and that download has succeeded,
				// progress is forced to 1.0, which the progress observer shows as 100.
				if (downloadStarted && updateInfo.downloadId > 0) {
					UpdateInfo.DownloadFile file = UpgradeHelper.queryDownloadInfo(this, updateInfo.downloadId);
					if (file != null) {
						filterDownload = file.status == DownloadManager.STATUS_SUCCESSFUL;
					}
					if (filterDownload) {
						viewModel.progress.setValue(1.0f);
					}
				}
			} else {
				finish();
			}
		} catch (Exception e) {
			finish();
		}
	}

	/**
	 * 更新下载进度
	 */
	public void updateProgress(float progress) {
		// Invoked on the main thread by the polling subscription, as LiveData.setValue requires.
		viewModel.progress.setValue(progress);
	}

	/**
	 * 下载弹框
	 */
	public final AlertDialog createDownloadDialog(UpdateInfoBinding binding, UpdateInfo.ServerInfo serverInfo) {
		// The description is temporarily replaced with the download text and restored only after a
		// download is enqueued, just before the info is saved.
		final String originDesc = serverInfo.description;
		serverInfo.description = getString(R.string.download_desc);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setView(binding.getRoot());

		builder.setPositiveButton(R.string.dialog_update_now, (dialogInterface, i) -> {
			// 检查空间是否足够
			if (!UpgradeHelper.checkDownloadEnvironment(this, serverInfo.downloadSize, true)) {
				dialogInterface.dismiss();
				return;
			}
			// Stays -1 when the browser path is taken or enqueue throws; the handler then returns
			// without saving info or starting polling.
			long downloadId = -1L;
			try {
				String packageName = "com.android.providers.downloads";
				int state = getPackageManager().getApplicationEnabledSetting(
						packageName);
				// Any of the three disabled states means DownloadManager cannot be used, so the
				// URL is handed to whatever handles ACTION_VIEW.
				if (state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED
						|| state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED
						|| state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER) {
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(serverInfo.downloadUrl));
					// 跳转到浏览器下载
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
				} else {
					DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
					DownloadManager.Request request = new DownloadManager.Request(
							Uri.parse(serverInfo.downloadUrl));
					request.setAllowedNetworkTypes(
							DownloadManager.Request.NETWORK_MOBILE
									| DownloadManager.Request.NETWORK_WIFI);
					request.setMimeType("application/vnd.android.package-archive");
					// 通知栏显示的标题
					Resources resources = getResources();
					String notifyTitle = resources.getString(R.string.downloading_notification_title, resources.getString(R.string.app_name), serverInfo.versionName);
					request.setTitle(notifyTitle);
					String fileName = UpgradeHelper.buildApkFileName(this, serverInfo.versionName);
					File apkFile =
							new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName);
					apkFile.getAbsolutePath();
					// Removes a leftover file of the same name before the new download targets
					// that name.
					if (apkFile.exists()) {
						apkFile.delete();
					}
					request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
					request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
					downloadId = downloadManager.enqueue(request);
				}
			} catch (Exception ignore) {
			}
			if (downloadId == -1) {
				return;
			}
			// 恢复原描述并保存下载信息
			serverInfo.description = originDesc;
			// Type 2 is one of the values UpdateDownloadReceiver accepts when the download
			// completes.
			UpgradeHelper.saveSelfUpdateInfo(downloadId, 2, serverInfo);
			((AlertDialog) dialogInterface).getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);
			downloadStarted = true;
			TextOnlyBinding textBinding = (TextOnlyBinding) DataBindingUtil.inflate(LayoutInflater.from(this),
					R.layout.dialog_download_progress, null, false);
			AlertDialog.Builder downloadDialogBuilder = new AlertDialog.Builder(this);
			downloadDialogBuilder.setView(textBinding.getRoot());
			Dialog progressDialog;
			if (serverInfo.isForceUpgrade) {
				// 强制更新
				progressDialog = downloadDialogBuilder.create();
				progressDialog.setCancelable(false);
				progressDialog.setCanceledOnTouchOutside(false);
			} else {
				// 构建下载提示框
				downloadDialogBuilder.setNegativeButton("", null);
				SelfUpgradeCancelListener cancelListener = new SelfUpgradeCancelListener(this, serverInfo);
				downloadDialogBuilder.setOnCancelListener(cancelListener);
				progressDialog = downloadDialogBuilder.create();
			}
			try {
				progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
			} catch (Exception ignored) {
			}
			progressDialog.setOnDismissListener(dismissListener);
			progressDialog.show();
			try {
				Window window = progressDialog.getWindow();
				WindowManager.LayoutParams attributes = window.getAttributes();
				attributes.width = DeviceUtils.getDimenPixelSize(184);
				attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
				window.setAttributes(attributes);
			} catch (Exception ignore) {
			}
			// Turns the fraction into a whole percent: 0.4567 becomes 45.67, is rounded to two
			// places and shown as 45. The observer is bound to this activity's lifecycle.
			viewModel.progress.observe(this, progress -> {
				if (progress != null) {
					BigDecimal bg = new BigDecimal(progress.floatValue() * 100.0)
							.setScale(2, BigDecimal.ROUND_HALF_UP);
					textBinding.textView.setText(String.valueOf(bg.intValue()));
				}
			});
			// The listener is detached first so closing the download prompt leaves the activity
			// alive behind the progress dialog.
			if (dialog != null) {
				dialog.setOnDismissListener(null);
				dialog.dismiss();
			}
			long finalDownloadId = downloadId;
			// Emits once a second, starting after one second, and stops when the activity is
			// destroyed.
			Observable<Float> progressObservable = Observable.interval(1L, 1L, TimeUnit.SECONDS, io.reactivex.schedulers.Schedulers.computation())
					.subscribeOn(io.reactivex.schedulers.Schedulers.io())
					.compose(bindUntilEvent(com.trello.rxlifecycle2.android.ActivityEvent.DESTROY))
					.map(aLong -> {
						// Slots hold bytes so far, total bytes and status; the -1 defaults make a
						// failed query yield progress 0.
						int[] bytesAndStatus = {-1, -1, 0};
						DownloadManager.Query query = new DownloadManager.Query().setFilterById(finalDownloadId);
						Cursor c = null;
						try {
							DownloadManager dm = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
							if ((dm != null)) {
								c = dm.query(query);
							}
							if (c != null && c.moveToFirst()) {
								bytesAndStatus[0] = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
								bytesAndStatus[1] = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
								bytesAndStatus[2] = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
							}
						} catch (Exception ex) {

						} finally {
							if (c != null) {
								c.close();
							}
						}
						float progress = 0f;
						// Example: 3,000,000 of 12,000,000 bytes gives 0.25.
						if (bytesAndStatus[1] >= 0 && bytesAndStatus[0] > 0) {
							progress = ((float) bytesAndStatus[0] / (float) bytesAndStatus[1]);
						}
						return progress;
					});
			// 仍在等待、下载或暂停时继续轮询
			Predicate<Float> downloadingPredicate = value -> {
				UpdateInfo.DownloadFile file = UpgradeHelper.queryDownloadInfo(this, finalDownloadId);
				boolean downloading = false;
				if (file != null) {
					int status = file.status;
					if (status == DownloadManager.STATUS_RUNNING || status == DownloadManager.STATUS_PENDING || status == DownloadManager.STATUS_PAUSED) {
						downloading = true;
					}
				}
				return downloading;
			};
			// takeWhile ends the stream at the first poll whose status is no longer pending,
			// running or paused, and drops that value. The completed state is shown later through
			// the completion broadcast.
			progressObservable.takeWhile(downloadingPredicate)
					.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
					.subscribe(this::updateProgress, throwable -> {
					});
			if (serverInfo.isForceUpgrade) {
				EventTracker.logUpgradeForced("selfUpgrade", "download", String.valueOf(serverInfo.versionCode), serverInfo.versionName);
			} else {
				EventTracker.logUpgradeUnforced("selfUpgrade", "download", String.valueOf(serverInfo.versionCode), serverInfo.versionName);
			}
			// Logs the progress dialog being shown, after the download event above.
			EventTracker.logUpgradeDialogShow(serverInfo.isForceUpgrade, serverInfo.versionCode, "selfUpgrade", "progress");
		});
		// Same forced and non-forced handling as the install prompt, with "download" as the logged
		// stage.
		if (serverInfo.isForceUpgrade) {
			dialog = builder.create();
			dialog.setCancelable(false);
			dialog.setCanceledOnTouchOutside(false);
		} else {
			builder.setNegativeButton(R.string.cancel, (dialogInterface, i) -> {
				EventTracker.logUpgradeCancel("selfUpgrade", "download", String.valueOf(serverInfo.versionCode), serverInfo.versionName);
				dialogInterface.dismiss();
			});
			DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialogInterface) {
					EventTracker.logUpgradeCancel("selfUpgrade", "download", String.valueOf(serverInfo.versionCode), serverInfo.versionName);
				}
			};
			builder.setOnCancelListener(cancelListener);
			dialog = builder.create();
		}
		EventTracker.logUpgradeDialogShow(serverInfo.isForceUpgrade, serverInfo.versionCode, "selfUpgrade", "download");
		return dialog;
	}

}
