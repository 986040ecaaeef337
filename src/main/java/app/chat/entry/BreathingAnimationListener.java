/*
 * Restarts the chat entry's breathing light when an animation ends. All listeners are first
 * removed from that animator, so this callback runs at most once for it.
 */
package app.chat.entry;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.databinding.ChatEntryBinding2;

public final class BreathingAnimationListener extends AnimatorListenerAdapter
{
    public final ChatEntryBinding2 binding;

    public BreathingAnimationListener(final ChatEntryBinding2 binding) {
        super();
        this.binding = binding;
    }

    @Override
    public final void onAnimationEnd(final Animator animator) {
        super.onAnimationEnd(animator);
        animator.removeAllListeners();
        this.binding.chatEntry.startBreathingLight();
    }
}
