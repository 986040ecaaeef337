/*
 * Dialog button listener that, like DialogActivityListener, opens the unknown-source settings for
 * its stored activity on any click.
 */
package app.live.call.callback;

import android.app.Activity;
import android.content.DialogInterface;

public final class RouteActivityListener implements DialogInterface.OnClickListener {

    private final Activity activity;

    public RouteActivityListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        AppUtils.openUnknownSourceSettings(this.activity);
    }
}
