/*
 * Starts the reward countdown once a reward response has been accepted. run builds a timer of
 * response.countDown ticks, one per second, subscribes a CountDownObserver to it, and stores that
 * observer in the manager so isCountingDown and stopCountDown can reach it. Finally it sends
 * onStartTime to each listener.
 */
package com.live.videochat.module.billing.util;

import com.live.videochat.module.api.protocol.nano.VCProto;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class CountDownTask implements Runnable {
    public final RewardResponseConsumer parent;
    public final VCProto.RewardResponse response;

    public CountDownTask(RewardResponseConsumer parent, VCProto.RewardResponse response) {
        this.parent = parent;
        this.response = response;
    }

    @Override
    public final void run() {
        RewardCountDownManager manager = this.parent.manager;
        int countDown = this.response.countDown;
        // Throws a NullPointerException here if the consumer was built without a manager.
        Objects.requireNonNull(manager);
        TimeUnit unit = TimeUnit.SECONDS;
        // One tick a second, countDown ticks in all (0 .. countDown-1); the listeners hear them on the
        // main thread.
        Observable<Long> timer = Observable.intervalRange(0L, countDown, 0L, 1L, unit).observeOn(AndroidSchedulers.mainThread());
        CountDownObserver tickObserver = new CountDownObserver(manager, countDown);
        timer.subscribeWith(tickObserver);
        // Stored after subscribing; the first tick has zero delay, but it is delivered through the
        // main-thread scheduler, so it arrives after this method returns when run itself is on the
        // main thread.
        manager.tickObserver = tickObserver;
        // onStartTime is sent after the timer starts, so listeners see isCountingDown as true.
        for (RewardCountDownManager.CountDownListener cl : (ArrayList<RewardCountDownManager.CountDownListener>) manager.listeners) {
            if (cl != null) {
                cl.onStartTime();
            }
        }
    }
}
