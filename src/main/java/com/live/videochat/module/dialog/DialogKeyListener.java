package com.live.videochat.module.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

import app.analytics3.EventTracker;

/**
 * Key listener of the message feedback dialog ({@link ComplainMessageDialog}): a released back
 * key reports the dialog's close; the key is not consumed, so the dialog still closes.
 */
public final class DialogKeyListener implements DialogInterface.OnKeyListener {

    public static final DialogKeyListener INSTANCE = new DialogKeyListener();

    private DialogKeyListener() {
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            EventTracker.trackEventWithPairs("event_message_feedback_close", new String[][]{{"type", "back"}});
        }
        return false;
    }
}
