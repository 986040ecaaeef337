/*
 * Routes lifecycle events to DetailLiveLayout by direct calls: ON_RESUME calls onResume, ON_PAUSE
 * calls onPause, and any other event does nothing. The adapter holds the single receiver it was
 * built with.
 */
package com.live.videochat.ui.widgets;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class DetailLiveLayout_LifecycleAdapter implements GeneratedAdapter {

    public final DetailLiveLayout mReceiver;

    public DetailLiveLayout_LifecycleAdapter(DetailLiveLayout receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event,
                            boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The receiver has no ON_ANY handlers, so the onAny pass returns at once.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            // With no logger, the call goes ahead. With a logger, it runs only if the logger
            // approves this method name.
            if (!hasLogger || logger.approveCall("onResume", 1)) {
                mReceiver.onResume();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_PAUSE) {
            if (!hasLogger || logger.approveCall("onPause", 1)) {
                mReceiver.onPause();
            }
            return;
        }
    }
}
