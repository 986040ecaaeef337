package payerinfo;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.live.videochat.india.R;

/**
 * Asks before leaving a mandatory payer-information page unsubmitted: confirming runs the exit
 * action, cancelling stays on the page.
 */
public class ExitConfirmDialog {

    public final Context context;
    public final Runnable onExit;
    public AlertDialog dialog;

    public ExitConfirmDialog(Context context, Runnable onExit) {
        this.context = context;
        this.onExit = onExit;
    }

    public void showDialog() {
        dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.payer_information)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    if (onExit != null) {
                        onExit.run();
                    }
                })
                .setNegativeButton(R.string.cancel, (d, which) -> d.dismiss())
                .create();
        dialog.show();
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
