/*
 * Drives the gift widget's countdown from a 0-based tick stream and resets it through the owning
 * fragment when the stream completes; errors are ignored.
 */
package com.live.videochat.module.live.fragment;

import io.reactivex.observers.DisposableObserver;

public final class CountDownSubscriber extends DisposableObserver<Long> {
    public final VideoChatCallFragment owner;

    public CountDownSubscriber(VideoChatCallFragment owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onNext(Long tick) {
        // With ten ticks, tick 0 shows 9 and tick 9 shows 0.
        owner.binding.giftWidget.setCountDown(10L - tick - 1L);
    }

    @Override
    public final void onError(Throwable e) {

    }

    @Override
    public final void onComplete() {
        owner.resetCountDown();
    }
}
