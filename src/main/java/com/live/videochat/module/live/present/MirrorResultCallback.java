/*
 * Handles the result of a mirror toggle. On success, MirrorUpdateRunnable applies the new flag on
 * the main thread. On failure, only the presenter's busy flag is cleared, so both paths end with
 * it false.
 */
package com.live.videochat.module.live.present;

import app.format.GiftHelper;

import app.signaling.Callback;

public final class MirrorResultCallback implements Callback {
    public final LiveVideoPresenter presenter;

    public MirrorResultCallback(LiveVideoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object result) {
        // The result is passed on as a Boolean and unboxed inside the runnable.
        MirrorUpdateRunnable runnable = new MirrorUpdateRunnable(this, (Boolean) result);
        GiftHelper.runOnMainThread(runnable);
    }

    @Override
    public final void onFailure(Exception error) {
        presenter.busyFlag.set(false);
    }
}
