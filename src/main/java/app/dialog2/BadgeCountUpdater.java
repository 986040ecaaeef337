/*
 * Shows or hides the badge at bottom-bar position 3 of the home activity from a received count.
 */
package app.dialog2;

import com.live.videochat.module.home.HomeActivity;

import java.util.Objects;

import app.databinding2.HomeBaseBinding;
import app.dialog3.DialogModel;

import functions.ResultConsumer;

public final class BadgeCountUpdater implements ResultConsumer<Integer>, DialogModel.Callback {

    public final HomeActivity activity;

    public BadgeCountUpdater(final HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(final Integer num) {
        final HomeActivity activity = this.activity;
        Objects.requireNonNull(activity);
        // Only a positive count shows the badge; zero or negative hides it, and a null count fails
        // when unboxed.
        activity.binding.bottomBar.setBadgeShow(3, num > 0);
    }
}
