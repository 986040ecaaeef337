package app.call.connect;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.ImageView;

import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;

/**
 * Ends one slide of the matching dialog: the avatar that slid out is moved to startX + deltaX,
 * gets the avatar of tick + 2, and the two avatars swap roles for the next slide.
 */
public final class AnimationEndListener extends AnimatorListenerAdapter {
    public final MatchFragment dialog;
    public final int startX;
    public final int deltaX;
    public final Long tick;

    public AnimationEndListener(MatchFragment dialog, int startX, int deltaX, Long tick) {
        this.dialog = dialog;
        this.startX = startX;
        this.deltaX = deltaX;
        this.tick = tick;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        dialog.leftAvatar.setX(startX + deltaX);
        ImageBindingAdapter.loadImageSafely(dialog.leftAvatar, dialog.avatarUrlAt((int) (tick + 2L)));
        ImageView moved = dialog.leftAvatar;
        dialog.leftAvatar = dialog.rightAvatar;
        dialog.rightAvatar = moved;
    }
}
