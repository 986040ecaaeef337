/*
 * Restarts the breathing light on a ChatEntryView each time an animation it listens to ends, first
 * removing every listener from that animation, itself included, so one run causes one restart.
 */
package app.chat.entry;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.live.videochat.module.activities.view.ChatEntryView;

public final class BreathingLightListener extends AnimatorListenerAdapter {
    public final ChatEntryView view;

    public BreathingLightListener(ChatEntryView view) {
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        animation.removeAllListeners();
        view.startBreathingLight();
    }
}
