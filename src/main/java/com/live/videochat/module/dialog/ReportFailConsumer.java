/*
 * Error path for a report sent from ReportDialogFragment. It acts only while reportSent is true
 * and clears the flag first, so a repeated or late call does nothing. It then re-enables submit,
 * shows the failure toast, logs the reason and trimmed detail with a false result, and dismisses.
 */
package com.live.videochat.module.dialog;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.utility.UIHelper;

import functions.ResultConsumer;

import app.analytics3.Analytics;

public final class ReportFailConsumer implements ResultConsumer<Throwable>{
    public final ReportDialogFragment dialog;

    public ReportFailConsumer(ReportDialogFragment dialog){
        this.dialog = dialog;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        if(dialog.reportSent){
            dialog.reportSent = false;
            dialog.binding.submitButton.setEnabled(true);
            String failText = App.instance.getResources().getString(R.string.report_fail);
            UIHelper.showToast(failText);
            // analytics
            String mReason = dialog.reasonTexts[dialog.getSelectedReason()];
            String mExtra = dialog.binding.detailInput.getText().toString().trim();
            Analytics.reportReportDialogResult(mReason, mExtra, false, dialog.targetJid, dialog.source);
            // dismiss
            dialog.dismissAllowingStateLoss();
        }
    }
}
