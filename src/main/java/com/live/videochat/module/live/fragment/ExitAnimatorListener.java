/*
 * Runs when the widget exit animation finishes. It first removes the head of the presenter's
 * pending message queue, then asks the presenter to play the next emoji animation. If that returns
 * false, it hides the widget panel. Polling first means playNextEmojiAnimation sees the queue
 * without that head item.
 */
package com.live.videochat.module.live.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class ExitAnimatorListener extends AnimatorListenerAdapter {
    
    public final LiveCallFragment owner;

    public ExitAnimatorListener(LiveCallFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        owner.presenter.pendingMessageQueue.poll();
        if (!owner.presenter.playNextEmojiAnimation(true)) {
            owner.binding.widgetPanel.setVisibility(View.GONE);
        }
    }
}
