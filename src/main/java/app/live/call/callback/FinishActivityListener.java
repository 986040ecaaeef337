/*
 * Dialog button listener that finishes the activity it holds and then dismisses the clicked
 * dialog, whichever button was pressed.
 */
package app.live.call.callback;

import android.app.Activity;
import android.content.DialogInterface;

public final class FinishActivityListener implements DialogInterface.OnClickListener {

    private final Activity activity;

    public FinishActivityListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.activity.finish();
        dialogInterface.dismiss();
    }
}
