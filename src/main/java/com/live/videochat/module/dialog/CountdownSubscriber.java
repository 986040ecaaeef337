package com.live.videochat.module.dialog;

import observer.BaseDisposableObserver;

public final class CountdownSubscriber extends BaseDisposableObserver {
    public final ViewHolderCreator owner;
    public final long totalSeconds;

    public CountdownSubscriber(ViewHolderCreator viewHolderCreator, long totalSeconds) {
        this.owner = viewHolderCreator;
        this.totalSeconds = totalSeconds;
    }

    @Override
    public final void onNext(Object value) {
        Long elapsed = (Long) value;
        // elapsed counts ticks from 0. With totalSeconds 10, the first tick reports 9 and tick 9
        // reports 0.
        this.owner.updateRemaining((this.totalSeconds - elapsed) - 1L);
    }

    @Override
    public final void onError(Throwable throwable) {
    }

    @Override
    public final void onComplete() {
        dispose();
    }
}
