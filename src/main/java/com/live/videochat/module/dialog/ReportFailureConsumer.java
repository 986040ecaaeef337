/*
 * Error handler for the block request. It clears blockSent so the report button works again, shows
 * a failure toast, logs the report-and-block result as failed with the reason label, trimmed
 * description, target JID and source, and re-enables the block button.
 */
package com.live.videochat.module.dialog;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.utility.UIHelper;

import app.analytics3.Analytics;

public final class ReportFailureConsumer implements io.reactivex.functions.Consumer {
    public final ReportDialogFragment fragment;

    @Override
    public final void accept(Object o) throws Exception {
        Throwable throwable = (Throwable) o;
        fragment.blockSent = false;
        UIHelper.showToast(App.instance.getResources().getString(R.string
                .report_and_block_failed));
        // The reason index from getSelectedReason is used directly into reasonTexts, so a reason
        // must be checked when this runs.
        String reason = fragment.reasonTexts[fragment.getSelectedReason()];
        String desc = fragment.binding.editText.getText().toString().trim();
        Analytics.reportReportAndBlockResult(reason, desc, false, fragment
                .targetJid, fragment.source);
        fragment.binding.textView4.setEnabled(true);
    }

    public ReportFailureConsumer(ReportDialogFragment fragment) {
        this.fragment = fragment;
    }
}
