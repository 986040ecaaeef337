/*
 * Dialog button listener that opens the unknown-source settings for the activity it was built
 * with, whichever button index was clicked.
 */
package app.live.call.callback;

import android.app.Activity;
import android.content.DialogInterface;

public final class DialogActivityListener implements DialogInterface.OnClickListener {

    private final Activity activity;

    public DialogActivityListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        AppUtils.openUnknownSourceSettings(this.activity);
    }
}
