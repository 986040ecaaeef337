/*
 * Handles a failed draw-activity request the same way as a response whose status is not 1. Both
 * manager counts drop to 0, the callback still gets onDrawReady so the caller can go on, and the
 * stack trace is printed last.
 */
package com.live.videochat.module.billing.util;


import functions.ResultConsumer;
public final class DrawActivityErrorConsumer implements ResultConsumer {
    public final DrawActivityManager.DrawActivityCallback callback;
    public final DrawActivityManager manager;

    public DrawActivityErrorConsumer(DrawActivityManager draw, DrawActivityManager.DrawActivityCallback callback) {
        this.manager = draw;
        this.callback = callback;
    }

    @Override
    public final void accept(Object o) throws Exception {
        Throwable throwable = (Throwable) o;
        this.manager.gainData.setValue(0);
        this.manager.remainingData.setValue(0);
        DrawActivityManager.DrawActivityCallback draw = this.callback;
        if (draw != null) {
            draw.onDrawReady();
        }
        throwable.printStackTrace();
    }
}
