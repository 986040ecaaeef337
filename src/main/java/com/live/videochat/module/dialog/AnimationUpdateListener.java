/*
 * Drives three kinds of view animation from one ValueAnimator listener, choosing the behaviour by
 * the type given to the constructor. Type 0 turns the draw screen's icon image. Type 1 scales any
 * view evenly on both axes. Every other type hands the frame to BasicButtonView. The target must
 * match the type, because each branch casts it.
 */
package com.live.videochat.module.dialog;

import android.animation.ValueAnimator;
import android.view.View;

import app.databinding.ContentBaseBinding;
import com.live.videochat.module.quickmatch.widgets.BasicButtonView;

public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int type;
    public final Object target;

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Each branch reads the animated value as a Float, so the animator must produce float
        // values (for example one built with ofFloat). An int animator would fail the cast.
        switch (this.type) {
            case 0: {
                // Rotates the luck draw wheel
                LuckDrawActivity activity = (LuckDrawActivity) this.target;
                Float animatedValue = (Float) valueAnimator.getAnimatedValue();
                activity.binding.iconImage.setRotation(animatedValue);
                return;
            }
            case 1: {
                View view = (View) this.target;
                Float animatedValue = (Float) valueAnimator.getAnimatedValue();
                view.setScaleX(animatedValue);
                view.setScaleY(animatedValue);
                return;
            }
            default:
                BasicButtonView.applyAnimatorUpdate((BasicButtonView) this.target, valueAnimator);
                return;
        }
    }

    public AnimationUpdateListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }
}
