/*
 * Forwards the Back key on a dialog to the quick match screen: when Back is released and a
 * listener is set, onKey hands the listener's wrapped target to QuickMatchActivity.handleBackKey.
 */
package com.live.videochat.ui.widgets;

import android.content.DialogInterface;
import android.view.KeyEvent;

import app.callbacks.MultiCallback;

import com.live.videochat.module.quickmatch.QuickMatchActivity;

public final class BackKeyDialogListener implements DialogInterface.OnKeyListener {

    public final ProgressDialog.BackKeyListener listener;

    public BackKeyDialogListener(ProgressDialog.BackKeyListener listener) {
        this.listener = listener;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Acting only on ACTION_UP runs the handler once per press, not on both the down and up
        // events.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && listener != null) {
            QuickMatchActivity.handleBackKey((QuickMatchActivity) ((MultiCallback) listener).target);
        }
        // Returning false leaves the key unconsumed, so the dialog's own Back handling still runs.
        return false;
    }
}
