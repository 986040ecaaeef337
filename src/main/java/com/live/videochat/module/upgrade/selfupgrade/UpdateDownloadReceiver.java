/*
 * When a DownloadManager download finishes successfully and its id matches the one saved in
 * "self_update_info" with download type 1 or 2, opens SelfUpgradeDialogActivity in install mode,
 * flagged as a download completion.
 */
package com.live.videochat.module.upgrade.selfupgrade;

import app.config.AppConfig;
import app.live.call.callback.AppUtils;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.live.videochat.module.upgrade.UpdateInfo;

public class UpdateDownloadReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
			// 获取下载ID
			long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
			UpdateInfo.DownloadFile file = AppUtils.queryDownloadInfo(context, downloadId);

			if ((file != null && file.status == DownloadManager.STATUS_SUCCESSFUL)) {
				String json = AppConfig.getInstance().getStringPref("self_update_info");
				UpdateInfo updateInfo = UpdateInfo.fromJson(json);
				// 只处理ID一致
				if (updateInfo == null || updateInfo.downloadId != downloadId) {
					return;
				}
				int downloadType = updateInfo.downloadType;
				if (downloadType == 1 || downloadType == 2) {
					Intent activityIntent = new Intent(context, SelfUpgradeDialogActivity.class);
					// NEW_TASK is required because the activity is started from a receiver
					// context, not from an activity.
					activityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					activityIntent.putExtra("update_info_action_type", 1);
					activityIntent.putExtra("on_download_complete", true);
					context.startActivity(activityIntent);
				}
			}
		}
	}
}
