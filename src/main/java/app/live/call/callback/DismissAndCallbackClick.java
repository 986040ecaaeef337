package app.live.call.callback;

import app.payment.paytm.VipSuccessAnimation;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/**
 * Dismisses the dialog if present, then stops the animation.
 */
public final class DismissAndCallbackClick implements android.view.View.OnClickListener {
    public final app.live.call.dialog.FirstListConsumer dialog;
    public final VipSuccessAnimation callback;
    public final Activity activity;

    public DismissAndCallbackClick(app.live.call.dialog.FirstListConsumer dialog, VipSuccessAnimation callback, Activity activity) {
        this.dialog = dialog;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Dialog shownDialog = dialog;
        if (shownDialog != null) {
            shownDialog.dismiss();
        }
        // callback must be non-null; it is not checked.
        callback.stopAnimation();

    }
}
