/*
 * Click listener that, on any button, opens the unknown-sources settings for the held activity; it
 * does not dismiss the dialog itself.
 */
package app.upgrade;

import android.app.Activity;
import android.content.DialogInterface;

import com.live.videochat.module.upgrade.UpgradeHelper;

public final class UpgradeDialogListenerB implements DialogInterface.OnClickListener {
    public final Activity activity;

    public UpgradeDialogListenerB(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        UpgradeHelper.openUnknownSourcesSettings(activity);
    }
}
