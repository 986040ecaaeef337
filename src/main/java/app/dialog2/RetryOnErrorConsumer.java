package app.dialog2;

import com.live.videochat.module.home.ProfileEditCallbacks;

import o0OOO0oO.OooOo_2;

/**
 * Any error only closes the presenter; the error is not reported or shown.
 */
public final class RetryOnErrorConsumer implements OooOo_2 {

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
