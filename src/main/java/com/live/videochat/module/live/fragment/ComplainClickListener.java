/*
 * Sends the complaint on a submit click, using the dialog's selected tag, trimmed input text and
 * complaint type.
 */
package com.live.videochat.module.live.fragment;

import android.view.View;

import com.live.videochat.module.api.ApiProvider;

public final class ComplainClickListener implements View.OnClickListener {
    public final ComplainDialog dialog;
    public final String targetJid;
    public final long reportType;

    public ComplainClickListener(ComplainDialog dialog, String targetJid, long reportType) {
        this.dialog = dialog;
        this.targetJid = targetJid;
        this.reportType = reportType;
    }

    @Override
    public void onClick(View v) {
        // Disabling submit and showing loading before the request blocks a second submission.
        // ComplainCallback undoes this on failure.
        dialog.setSubmitEnabled(false);
        dialog.showLoading();
        // The tag is turned into a string with String.valueOf, so a missing tag is sent as "null".
        ApiProvider.requestComplain(dialog.targetJid, dialog.complainType, String.valueOf(dialog.selectedTagView.getTag()),
                dialog.binding.inputView.getText().toString().trim(), targetJid, (int) reportType,
                new ComplainCallback(dialog));
    }
}
