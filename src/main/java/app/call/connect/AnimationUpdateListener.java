package app.call.connect;

import android.animation.ValueAnimator;

/**
 * Slides the matching dialog's two avatars left together: the animated value is the left
 * avatar's x (startX down to startX - avatarSize) and the right avatar follows one avatar width
 * behind it, so it ends where the left one started.
 */
public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final MatchFragment dialog;
    public final int avatarSize;
    public final int startX;

    public AnimationUpdateListener(MatchFragment dialog, int avatarSize, int startX) {
        this.dialog = dialog;
        this.avatarSize = avatarSize;
        this.startX = startX;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float x = (float) animation.getAnimatedValue();
        dialog.leftAvatar.setX(x);
        dialog.rightAvatar.setX(x + avatarSize);
    }
}
