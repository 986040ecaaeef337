/*
 * Receives the one-second ticks of a reward countdown and turns each tick index into the seconds
 * left, which it passes to every registered listener. On completion it stops the manager's
 * countdown and clears the pending-reward flag.
 */
package com.live.videochat.module.billing.util;

import java.util.Iterator;

import io.reactivex.observers.DisposableObserver;

public final class CountDownObserver extends DisposableObserver<Object> {
    public final RewardCountDownManager manager;
    public final int totalSeconds;

    public CountDownObserver(RewardCountDownManager manager, int totalSeconds) {
        this.manager = manager;
        this.totalSeconds = totalSeconds;
    }

    @Override
    public final void onNext(Object o) {
        Long l = (Long) o;
        // Ticks start at 0, so with totalSeconds 10 the first tick gives 9 and the last tick
        // (index 9) gives 0.
        int remainSeconds = (int) (this.totalSeconds - l - 1L);
        Iterator it = this.manager.listeners.iterator();
        while (it.hasNext()) {
            RewardCountDownManager.CountDownListener cl = (RewardCountDownManager.CountDownListener) it.next();
            if (cl != null) {
                cl.onTime(remainSeconds);
            }
        }
    }

    @Override
    public final void onError(Throwable throwable) {
    }

    @Override
    public final void onComplete() {
        // stopCountDown disposes this observer and sends onStopTime(true) to the listeners before
        // the pending flag is cleared.
        this.manager.stopCountDown();
        this.manager.pendingReward = false;
    }
}
