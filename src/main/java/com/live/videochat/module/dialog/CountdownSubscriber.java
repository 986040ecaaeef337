/*
 * Receives ticks from an Rx stream and asks the owning block dialog to show the seconds left. It
 * disposes itself once the stream completes.
 */
package com.live.videochat.module.dialog;

import app.dialog.feedback.BlockDialog;
import io.reactivex.observers.DisposableObserver;

public final class CountdownSubscriber extends DisposableObserver {
    public final BlockDialog owner;
    public final long totalSeconds;

    public CountdownSubscriber(BlockDialog blockDialog, long totalSeconds) {
        this.owner = blockDialog;
        this.totalSeconds = totalSeconds;
    }

    @Override
    public final void onNext(Object value) {
        Long elapsed = (Long) value;
        // With totalSeconds 10, a tick value of 0 shows 9 and a tick value of 9 shows 0.
        this.owner.showCountdown((this.totalSeconds - elapsed) - 1L);
    }

    @Override
    public final void onError(Throwable throwable) {
    }

    @Override
    public final void onComplete() {
        dispose();
    }
}
