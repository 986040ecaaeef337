/*
 * Starts the entry view's breathing light when an animation ends, removing every listener from
 * that animation first.
 */
package app.chatentry;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.live.videochat.module.activities.view.ChatEntryView;

public class BreathingAnimatorListener extends AnimatorListenerAdapter {

    public final ChatEntryView entryView;


    public BreathingAnimatorListener(ChatEntryController controller, ChatEntryView entryView) {

        this.entryView = entryView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Clearing all listeners, this one included, stops a reused animator from restarting the
        // breathing light on a later run.
        animation.removeAllListeners();
        entryView.startBreathingLight();
    }
}
