/*
 * Restarts the chat entry's breathing light whenever an animation it listens to finishes.
 */
package app.chatentry;

import app.databinding2.BaseChatEntryBinding;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class BreathingLightListener extends AnimatorListenerAdapter {

    public final BaseChatEntryBinding lightHost;

    public BreathingLightListener(EntryIconLoadListener listener, BaseChatEntryBinding lightHost) {
        this.lightHost = lightHost;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Strips every listener, not just this one, so the finished animator cannot call back
        // again if it is reused.
        animation.removeAllListeners();

        lightHost.chatEntry.startBreathingLight();
    }
}
