package com.live.videochat.module.notify;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.live.videochat.module.fcm.NotifyActionReceiver;

/**
 * Invisible trampoline that notification taps open from Android 12 on, where a notification may
 * no longer start an activity from a broadcast receiver. It hands the tap (its extras and action)
 * to NotifyActionReceiver, which opens the target screen, and closes at once.
 */
public class NotifyTransActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            Intent forward = new Intent(intent);
            // Taps built without an action (SupportHelper) count as clicks.
            if (forward.getAction() == null) {
                forward.setAction("com.live.videochat.india.action.notify_click");
            }
            new NotifyActionReceiver().onReceive(this, forward);
        }
        finish();
    }
}
