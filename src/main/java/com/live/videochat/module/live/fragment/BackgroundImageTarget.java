/*
 * Glide target that sets a loaded bitmap as the AnchorVideoFragment's background image. It does
 * this only when the presenter's video info has a non-empty videoId, and it fades the image in
 * only while the fragment's isReady flag is false.
 */
package com.live.videochat.module.live.fragment;

import android.graphics.Bitmap;
import android.text.TextUtils;

import app.databinding.VideoPlayerBase;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import com.live.videochat.utility.ViewAnimUtils;

public final class BackgroundImageTarget extends SimpleTarget {
    public final AnchorVideoFragment holder;

    public BackgroundImageTarget(AnchorVideoFragment holder) {
        this.holder = holder;
    }

    @Override
    public final void onResourceReady(Object resource, Transition transition) {
        Bitmap bitmap = (Bitmap) resource;
        if (!TextUtils.isEmpty(holder.presenter.videoInfo.videoId)) {
            holder.binding.imageView.setImageBitmap(bitmap);
            if (!holder.isReady) {
                ViewAnimUtils.fadeVisibility(holder.binding.imageView, true);
            }
        }
    }
}
