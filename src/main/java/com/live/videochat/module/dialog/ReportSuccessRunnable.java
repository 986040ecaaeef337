/*
 * Success counterpart of ReportFailConsumer. It is guarded by the same reportSent flag, then
 * re-enables submit, shows the reported toast, logs the result as true and dismisses the dialog.
 */
package com.live.videochat.module.dialog;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.utility.UIHelper;

import io.reactivex.functions.Action;

import app.analytics3.Analytics;

public final class ReportSuccessRunnable implements Action {

    public final ReportDialogFragment dialog;

    public ReportSuccessRunnable(ReportDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() throws Exception {
        if(dialog.reportSent){
            // The flag is cleared before anything else, so the failure path does nothing if it is
            // called afterwards.
            dialog.reportSent = false;
            dialog.binding.submitButton.setEnabled(true);
            String successText = App.instance.getResources().getString(R.string.reported);
            UIHelper.showToast(successText);

            // analytics
            String mReason = dialog.reasonTexts[dialog.getSelectedReason()];
            String mExtra = dialog.binding.detailInput.getText().toString().trim();
            Analytics.reportReportDialogResult(mReason, mExtra, true, dialog.targetJid, dialog.source);
            // dismiss
            dialog.dismissAllowingStateLoss();
        }
    }
}
