package app.dialog2;

import com.live.videochat.module.home.BackPressHandler;
import com.live.videochat.module.home.HomeActivity;

import java.util.Objects;

import app.databinding.HomeBaseBinding;
import app.dialog3.DialogModel;

import functions.ResultConsumer;

public final class BadgeCountUpdater implements ResultConsumer<Integer>, DialogModel.Callback, BackPressHandler.OnBackPressListener {

    public final HomeActivity activity;

    public BadgeCountUpdater(final HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(final Integer num) {
        final HomeActivity activity = this.activity;
        int i = HomeActivity.requestCode;
        Objects.requireNonNull(activity);
        ((HomeBaseBinding) activity.binding).bottomBar.setBadgeShow(3, num > 0);
    }
}
