/*
 * When the match evaluate dialog closes, refreshes the bottom fragment of its LiveActivity;
 * dialogs shown from any other context are ignored.
 */
package com.live.videochat.module.live.fragment;

import android.content.DialogInterface;

import com.live.videochat.module.live.LiveActivity;

public final class MatchDismissListener implements DialogInterface.OnDismissListener {

    public final MatchLiveFragment host;

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        if (host.evaluateDialog != null
                && host.evaluateDialog.context instanceof LiveActivity) {
            ((LiveActivity) host.evaluateDialog.context).refreshBottomFragment();
        }
    }

    public MatchDismissListener(MatchLiveFragment matchFragment) {
        this.host = matchFragment;
    }
}
