/*
 * Error consumer and view-destroy listener for a ProfileEditCallbacks presenter. Errors are
 * reported as failed recommend-friends results and shown to the user, while destruction of the
 * dialog view dismisses the presenter.
 */
package app.dialog2;

import com.live.videochat.module.home.ProfileEditCallbacks;
import com.live.videochat.module.live.fragment.SafeDialogFragment;

import java.util.Objects;

import io.reactivex.functions.Consumer;

import app.analytics3.EventTracker;

public final class LoadErrorConsumer implements Consumer, SafeDialogFragment.ViewDestroyListener {

    public final ProfileEditCallbacks presenter;

    @Override
    public final void accept(Object err) {
        ProfileEditCallbacks self = presenter;
        Throwable t = (Throwable) err;
        Objects.requireNonNull(self);
        // The throwable's toString text is sent as the failure reason.
        EventTracker.reportRecommendFriendsResult(false, t.toString());
        self.showError();
    }

    public LoadErrorConsumer(ProfileEditCallbacks presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onViewDestroyed() {
        presenter.dismiss();
    }
}
