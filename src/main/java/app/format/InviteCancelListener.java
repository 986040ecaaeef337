package app.format;

import android.app.Dialog;
import android.view.View;

import com.live.videochat.utility.ResultCallback;

import app.analytics3.EventTracker;

/**
 * The reject button of the chat invite dialog (ChatInviteDialogs.showInviteDialog): reports the
 * variant's tracking event for the target, closes the dialog and answers the callback with false.
 */
public final class InviteCancelListener implements View.OnClickListener {

    public final String trackEvent;
    public final String targetResource;
    public final String targetJid;
    public final ResultCallback callback;
    public final Dialog dialog;

    public InviteCancelListener(String trackEvent, String targetResource, String targetJid, ResultCallback callback, Dialog dialog) {
        this.trackEvent = trackEvent;
        this.targetResource = targetResource;
        this.targetJid = targetJid;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        EventTracker.reportTargetEvent(trackEvent, targetJid, targetResource);
        dialog.dismiss();
        if (callback != null) {
            callback.onResult(Boolean.FALSE);
        }
    }
}
