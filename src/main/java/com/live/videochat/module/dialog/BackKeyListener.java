/*
 * Supplies shared back-key handling for dialogs: onKey branches on the type fixed at construction,
 * and the two static instances cover both branches.
 */
package com.live.videochat.module.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

import app.analytics3.Analytics;

public final class BackKeyListener implements DialogInterface.OnKeyListener {

    // type 0 logs closing the feedback dialog by back key, other types swallow the back key
    public static final BackKeyListener feedbackInstance = new BackKeyListener(0);
    public static final BackKeyListener defaultInstance = new BackKeyListener(1);

    public final int type;

    public BackKeyListener(int type){
        this.type = type;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        switch (this.type){
            case 0:
                // Only the key-up half of a back press is logged, so one press gives one event.
                // Returning false afterwards still lets the dialog close.
                if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    Analytics.logEventWithPairs("event_message_feedback_close", new String[][]{{"type", "back"}});
                }
                break;
            case 1:
            default:
                // Returns true for both the down and up back events, so the dialog never sees
                // them; other keys return false and pass through.
                return keyCode == KeyEvent.KEYCODE_BACK;
        }
        return false;
    }

}
