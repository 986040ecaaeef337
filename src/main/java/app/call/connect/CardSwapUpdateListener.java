/*
 * Moves and scales both avatars on every frame from one animated x value, keeping rightAvatar
 * offset pixels to the right of leftAvatar.
 */
package app.call.connect;

import android.animation.ValueAnimator;

public class CardSwapUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final MatchFragment host;
    public final int offset;
    public final int width;

    public CardSwapUpdateListener(MatchFragment host, int offset, int width) {
        this.host = host;
        this.offset = offset;
        this.width = width;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        float x = (float) valueAnimator.getAnimatedValue();
        host.leftAvatar.setX(x);
        host.rightAvatar.setX(x + offset);

        float scaleLeft = 1f * x / width;
        host.leftAvatar.setScaleX(scaleLeft);
        host.leftAvatar.setScaleY(scaleLeft);

        // With width 100 and offset 20, x 100 gives a left scale of 1 and a right scale of
        // 100/120, about 0.83. x 50 gives 0.5 and 150/120, which is 1.25.
        float scaleRight = (2f * width - x) / (width + offset);
        host.rightAvatar.setScaleX(scaleRight);
        host.rightAvatar.setScaleY(scaleRight);
    }
}
