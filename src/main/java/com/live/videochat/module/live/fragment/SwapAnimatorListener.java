/*
 * When a slide animation ends, moves the matching dialog's left avatar to startX + deltaX and
 * loads the avatar URL for baseTime + 2 into it. It then swaps the left and right avatar fields,
 * so the moved view is treated as the right avatar in the next round.
 */
package com.live.videochat.module.live.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.ImageView;

import com.live.videochat.utility.ImageLoader;

public final class SwapAnimatorListener extends AnimatorListenerAdapter {
    public final MatchingDialogFragment dialog;
    public final int startX, deltaX;
    public final Long baseTime;

    public SwapAnimatorListener(MatchingDialogFragment dialog, int startX, int deltaX, Long baseTime) {
        this.dialog = dialog;
        this.startX = startX;
        this.deltaX = deltaX;
        this.baseTime = baseTime;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        dialog.leftAvatar.setX(startX + deltaX);
        ImageLoader.loadImageSafely(dialog.leftAvatar, dialog.getAvatarUrl((int) (baseTime + 2L)));
        // swap
        ImageView v = dialog.leftAvatar;
        dialog.leftAvatar = dialog.rightAvatar;
        dialog.rightAvatar = v;
    }
}
