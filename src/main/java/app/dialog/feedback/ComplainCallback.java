/*
 * Handles the result of a complaint sent from ComplainDialog2. On either outcome it logs a close
 * event, calls minimizeCall, dismisses the dialog, passes the outcome to the dialog's
 * resultCallback if one is set, and logs a submit-result event with the tag id, tag text and
 * description it was built with. Only the failure path also shows a long toast.
 */
package app.dialog.feedback;

import app.analytics3.EventTracker;

import android.widget.Toast;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.api.protocol.nano.VCProto;

public class ComplainCallback implements ApiCallback {
    public final ComplainDialog2 dialog;
    public final String labelId;
    public final String description;

    public ComplainCallback(ComplainDialog2 dialog, String labelId, String tagText, String description) {
        this.dialog = dialog;
        this.labelId = labelId;
        label = tagText;
        this.description = description;
    }

    @Override
    public void onFail(String code) {
        EventTracker.trackEventWithPairs("event_message_feedback_close", new String[][]{{"type", "submit"}});
        dialog.minimizeCall();
        dialog.dismissAllowingStateLoss();
        // resultCallback can be null here because ComplainDialog2 clears it in onDestroy.
        if (dialog.resultCallback != null) {
            dialog.resultCallback.onResult(false);
        }
        Toast.makeText(App.instance, R.string.submit_fail, Toast.LENGTH_LONG).show();
        ComplainDialog2.trackSubmitResult(dialog, false, labelId, label, description);
    }

    public final String label;

    @Override
    public void onSuccess(Object response) {
        // A response of any type other than ComplainResponse throws ClassCastException here,
        // before the dialog is dismissed.
        VCProto.ComplainResponse complainResponse = (VCProto.ComplainResponse) response;
        EventTracker.trackEventWithPairs("event_message_feedback_close", new String[][]{{"type", "submit"}});
        dialog.minimizeCall();
        dialog.dismissAllowingStateLoss();
        if (dialog.resultCallback != null) {
            dialog.resultCallback.onResult(true);
        }
        ComplainDialog2.trackSubmitResult(dialog, true, labelId, label, description);
    }
}
