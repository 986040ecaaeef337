/*
 * Error consumer that ignores the throwable's content and dismisses the presenter whenever any
 * error arrives.
 */
package app.dialog2;

import com.live.videochat.module.home.ProfileEditCallbacks;

import io.reactivex.functions.Consumer;

public final class RetryOnErrorConsumer implements Consumer {

    public final ProfileEditCallbacks presenter;

    @Override
    public final void accept(Object error) throws Exception {
        Throwable throwable = (Throwable) error;
        presenter.dismiss();
    }

    public RetryOnErrorConsumer(ProfileEditCallbacks presenter) {
        this.presenter = presenter;
    }
}
