package com.live.videochat.utility;

import android.view.View;

import io.reactivex.disposables.Disposable;

/**
 * Disposes its subscription when the view leaves the window.
 */
public final class DisposeOnDetachListener implements View.OnAttachStateChangeListener {

    public final Disposable disposable;

    public DisposeOnDetachListener(Disposable disposable) {
        this.disposable = disposable;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        v.removeOnAttachStateChangeListener(this);
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
