package com.live.videochat.module.billing.util;

import com.live.videochat.module.api.protocol.nano.VCProto;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import streams.ApiCall;

import threading.SchedulerProvider;

import schedulers.SchedulerHolder;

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
        Objects.requireNonNull(manager);
        TimeUnit unit = TimeUnit.SECONDS;
        ApiCall timer = ApiCall.countdown(countDown).map(SchedulerHolder.mapper).subscribeOn(SchedulerProvider.io());
        CountDownObserver tickObserver = new CountDownObserver(manager, countDown);
        timer.subscribeWith(tickObserver);
        manager.tickObserver = tickObserver;
        for (RewardCountDownManager.CountDownListener cl : (ArrayList<RewardCountDownManager.CountDownListener>) manager.listeners) {
            if (cl != null) {
                cl.onStartTime();
            }
        }
    }
}
