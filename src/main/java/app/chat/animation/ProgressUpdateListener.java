/*
 * Relays each ValueAnimator frame to a ChatEntryView's mask alpha handler for kind 0, or, for any
 * other kind, into the progress bar of a MatchCardDialog. The target's type has to match the kind,
 * since it is cast on every frame.
 */
package app.chat.animation;

import android.animation.ValueAnimator;

import com.live.videochat.module.activities.view.ChatEntryView;
import com.live.videochat.module.discovery.MatchCardDialog;

import java.util.Objects;

public final class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        switch (this.kind) {
            case 0 -> ChatEntryView.onMaskAlphaUpdate((ChatEntryView) target, animator);
            default -> {
                MatchCardDialog matchCard = (MatchCardDialog) target;
                int initialValue = MatchCardDialog.INITIAL_VALUE;
                Objects.requireNonNull(matchCard);
                // The animator must yield Integer values, as ValueAnimator.ofInt does; a float
                // animator makes this cast throw.
                final int intValue = (Integer) animator.getAnimatedValue();
                // The value is applied unscaled, so the animator's range has to match the bar's
                // own range.
                matchCard.binding.progressBar.setProgress(intValue);
            }
        }
    }

    public ProgressUpdateListener(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }
}
