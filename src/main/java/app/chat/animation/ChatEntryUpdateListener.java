/*
 * Relays each ValueAnimator frame to one of two static frame handlers, picking the handler by kind
 * and casting the stored image view to the widget that handler expects.
 */
package app.chat.animation;

import android.animation.ValueAnimator;

import androidx.appcompat.widget.AppCompatImageView;

import com.live.videochat.module.activities.view.ChatEntryView;
import com.live.videochat.module.quickmatch.widgets.BasicButtonView;

public final class ChatEntryUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;

    public final AppCompatImageView target;

    public ChatEntryUpdateListener(AppCompatImageView target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        switch (this.kind) {
            case 0 -> ChatEntryView.onInvalidateUpdate((ChatEntryView) target, animator);
            // Any kind other than 0 lands here, so the target must then be a BasicButtonView or
            // the cast throws.
            default -> BasicButtonView.applyUpColorFrame((BasicButtonView) target, animator);
        }
    }
}
