/*
 * Relays the view's lifecycle events: ON_START calls start() and ON_STOP calls stop(), and other
 * events do nothing.
 */
package com.live.videochat.module.notify;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class TrumpetQueueView_LifecycleAdapter implements GeneratedAdapter {
    public final TrumpetQueueView trumpetView;

    public TrumpetQueueView_LifecycleAdapter(TrumpetQueueView receiver) {
        this.trumpetView = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event,
            boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // No method here takes any-event calls, so these are ignored.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // A logger, when present, can refuse a call, for example one already made for the same
            // event.
            if (!hasLogger || logger.approveCall("start", 1)) {
                trumpetView.start();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            if (!hasLogger || logger.approveCall("stop", 1)) {
                trumpetView.stop();
            }
            return;
        }
    }
}
