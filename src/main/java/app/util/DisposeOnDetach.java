/*
 * View attach-state listener that disposes an RxJava subscription when the view leaves its window,
 * tying the subscription's lifetime to the view.
 */
package app.util;

import io.reactivex.disposables.Disposable;

import android.view.View;

public final class DisposeOnDetach implements View.OnAttachStateChangeListener {
    public final Disposable disposable;

    public DisposeOnDetach(final Disposable disposable) {
        this.disposable = disposable;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        // It unregisters itself first, so one registration disposes at most once.
        view.removeOnAttachStateChangeListener(this);
        if (!disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
