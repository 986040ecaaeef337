/*
 * Applies a ValueAnimator's Float value to one of three targets picked by kind: the icon rotation
 * of a LuckDrawActivity, a stored translationY field on a MatchButton, or the slide view's
 * translationY in a HuntingFragment. The target must be the type that kind expects, or the cast in
 * onAnimationUpdate throws ClassCastException.
 */
package com.live.videochat.module.dialog;

import android.animation.ValueAnimator;

import com.live.videochat.module.discovery.MatchButton;
import com.live.videochat.module.live.fragment.HuntingFragment;

public final class AnimatorUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {
    public final Object target;
    // Selects which target the animated value is applied to
    public final int kind;

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // Any kind other than 0 or 1 falls to the HuntingFragment branch, so kind 2 and kind -1
        // both move slideView.
        switch (kind) {
            case 0:
                LuckDrawActivity activity = (LuckDrawActivity) target;
                Float rotation = (Float) animator.getAnimatedValue();
                activity.binding.iconImage.setRotation(rotation);
                break;
            case 1:
                // MatchButton.setHide's hide animation: the last translationY is kept for the show.
                ((MatchButton) target).translationY = (Float) animator.getAnimatedValue();
                break;
            default:
                HuntingFragment fragment = (HuntingFragment) target;
                float translationY = (Float) animator.getAnimatedValue();
                fragment.binding.slideView.setTranslationY(translationY);
        }
    }

    public AnimatorUpdateDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
