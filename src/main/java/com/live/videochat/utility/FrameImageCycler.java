/*
 * Swaps the leftIcon bitmap on each repeat of an animation, stepping through a list of frames in
 * order and wrapping around. The frame position lives in a one-element array shared with the
 * caller, so the count carries over between calls and the caller can read or reset it.
 */
package com.live.videochat.utility;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Bitmap;
import android.widget.ImageView;

import java.util.List;

import app.databinding.VideoProfileBinding2;

public final class FrameImageCycler extends AnimatorListenerAdapter {
    public final VideoProfileBinding2 holder;
    public final List frames;
    public final int[] frameIndex;

    public FrameImageCycler(VideoProfileBinding2 holder, List frames, int[] frameIndex) {
        this.holder = holder;
        this.frames = frames;
        this.frameIndex = frameIndex;
    }

    public final void onAnimationRepeat(Animator animator) {
        ImageView imageView = this.holder.leftIcon;
        List list = this.frames;
        int index = frameIndex[0];
        this.frameIndex[0] = index + 1;
        // With a stored position of 5 and three frames, this shows frame 5 % 3 = 2 and stores 6.
        imageView.setImageBitmap((Bitmap)list.get(index % this.frames.size()));
    }
}
