/*
 * Click handler that sends a confirm-work request and reports the result. While the request is
 * pending it disables the dialog's priceText. On success it logs a positive result event, shows a
 * success toast, notifies the listener if one is present and closes the dialog. On failure it logs
 * a negative event and shows a failure toast.
 */
package com.live.videochat.ui.widgets;

import android.view.View;
import android.widget.Toast;

import com.live.videochat.base.VideoChatActivity;
import com.live.videochat.india.R;
import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.api.ApiProvider;
import com.live.videochat.module.api.protocol.nano.VCProto;

import app.analytics3.EventTracker;

public final class ConfirmWorkClickListener implements View.OnClickListener {

    public final StarInfoDialog dialog;
    public final StarInfoDialog.DialogActionListener listener;

    public ConfirmWorkClickListener(StarInfoDialog dialog) {
        this.dialog = dialog;
        listener = null;
    }

    @Override
    public void onClick(View v) {
        // Disabling priceText until a reply arrives blocks repeated taps from sending a second
        // request, and both callbacks enable it again.
        dialog.binding.priceText.setEnabled(false);
        // The cast requires the dialog's context to be a VideoChatActivity, otherwise it throws
        // ClassCastException.
        ApiProvider.requestConfirmWork(((VideoChatActivity) dialog.context).bindUntilDestroy(), new ApiCallback<VCProto.ConfirmWorkResponse>() {
            @Override
            public void onSuccess(VCProto.ConfirmWorkResponse output) {
                EventTracker.reportResultEvent("event_me_work_info_confirm", true);
                dialog.binding.priceText.setEnabled(true);
                Toast.makeText(dialog.context, R.string.confirm_success, Toast.LENGTH_SHORT).show();
                if (listener != null) {
                    listener.onConfirm();
                }
                dialog.dismiss();
            }

            @Override
            public void onFail(String reason) {
                // The dialog stays open after a failure, so the user can tap again.
                EventTracker.reportResultEvent("event_me_work_info_confirm", false);
                dialog.binding.priceText.setEnabled(true);
                Toast.makeText(dialog.context, R.string.confirm_fail, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
