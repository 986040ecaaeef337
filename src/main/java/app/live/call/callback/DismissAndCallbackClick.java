/*
 * Click handler that dismisses its dialog when one is present and then stops the VIP success
 * animation.
 */
package app.live.call.callback;

import app.payment.paytm.VipSuccessAnimation;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

public final class DismissAndCallbackClick implements android.view.View.OnClickListener {
    public final android.content.DialogInterface dialog;
    public final VipSuccessAnimation callback;
    public final Activity activity;

    public DismissAndCallbackClick(android.content.DialogInterface dialog, VipSuccessAnimation callback, Activity activity) {
        this.dialog = dialog;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The dialog is null-checked so a missing one is skipped, but callback has no such check
        // and must be non-null.
        android.content.DialogInterface shownDialog = dialog;
        if (shownDialog != null) {
            shownDialog.dismiss();
        }
        callback.stopAnimation();

    }
}
