/*
 * Click listener that finishes the held activity and then dismisses the dialog, whichever button
 * was pressed.
 */
package app.upgrade;

import android.app.Activity;
import android.content.DialogInterface;

public final class ExitAppDialogListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public ExitAppDialogListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
        dialog.dismiss();
    }
}
