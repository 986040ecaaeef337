/*
 * Handles the server answer to a complaint sent from ComplainMessageDialog. Both outcomes log the
 * same close event with type "submit", notify and dismiss the dialog, tell its optional listener
 * whether the submit worked, and report the result with the reason, target and extra text captured
 * at construction. Only failure also shows a toast.
 */
package com.live.videochat.module.dialog;

import android.content.Context;
import android.widget.Toast;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.api.protocol.nano.VCProto;

import app.analytics3.Analytics;

public final class FeedbackSubmitCallback implements ApiCallback<VCProto.ComplainResponse> {
    public final ComplainMessageDialog dialog;
    public final String reason, target, extra;

    public FeedbackSubmitCallback(final ComplainMessageDialog dialog, String reason, String target, String
            extra){
        this.dialog = dialog;
        this.reason = reason;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void onSuccess(VCProto.ComplainResponse complainResponse) {
        // analytics
        Analytics.logEventWithPairs("event_message_feedback_close", new String[][]{{"type", "submit"}});
        dialog.notifyActivityHidden();
        // dismissAllowingStateLoss avoids the exception a plain dismiss raises when the answer
        // arrives after the host has saved its state.
        dialog.dismissAllowingStateLoss();
        if(dialog.complainListener != null) dialog.complainListener.updateSelection(true);
        ComplainMessageDialog.reportSubmitResult(dialog, true, reason, target, extra);
    }

    @Override
    public void onFail(String err) {
        // analytics
        Analytics.logEventWithPairs("event_message_feedback_close", new String[][]{{"type", "submit"}});
        dialog.notifyActivityHidden();
        dialog.dismissAllowingStateLoss();
        if(dialog.complainListener != null) dialog.complainListener.updateSelection(false);
        // The application context is used for the toast because the dialog has already been
        // dismissed at this point.
        Context context = App.instance;
        Toast.makeText(context, R.string.submit_fail, Toast.LENGTH_LONG).show();
        ComplainMessageDialog.reportSubmitResult(dialog, false, reason, target, extra);
    }
}
