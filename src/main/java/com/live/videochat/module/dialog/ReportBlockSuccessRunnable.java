/*
 * Completion action for a successful report-and-block from ReportDialogFragment. It clears
 * blockSent, shows a toast and logs the selected reason with the trimmed detail text. It then
 * broadcasts a discovery refresh, re-enables the block button, passes the target jid to each
 * registered block listener, notifies the dialog's listener and dismisses.
 */
package com.live.videochat.module.dialog;

import android.content.Intent;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.utility.UIHelper;

import io.reactivex.functions.Action;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;


import app.analytics3.Analytics;

public final class ReportBlockSuccessRunnable implements Action {
    public final ReportDialogFragment dialog;

    public ReportBlockSuccessRunnable(ReportDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() throws Exception {
        dialog.blockSent = false;

        String blockText = App.instance.getResources().getString(R.string.report_and_block_success);
        UIHelper.showToast(blockText);

        // analytics
        String mReason = dialog.reasonTexts[dialog.getSelectedReason()];
        String mExtra = dialog.binding.detailInput.getText().toString().trim();
        Analytics.reportReportAndBlockResult(mReason, mExtra, true, dialog.targetJid, dialog.source);

        // 更新发现页面
        LocalBroadcastManager.getInstance(dialog.getActivity())
                .sendBroadcast(new Intent("com.live.videochat.india.ACTION_REFRESH_DISCOVERY"));

        dialog.binding.blockButton.setEnabled(true);
        // Block listeners are skipped when there is no target jid, but the dialog listener and the
        // dismissal still run.
        String peerJid = dialog.targetJid;
        // inform block
        if(peerJid != null){
            for(BlockRegistry.BlockListener l : BlockRegistry.blockListeners){
                l.onBlocked(peerJid);
            }
        }
        // inform dialog caller
        if(dialog.listener != null) dialog.listener.onReportDone();
        dialog.dismissAllowingStateLoss();
    }
}
