/*
 * Glide target that shows a loaded bitmap as the background of a MatchConnectDialog.
 */
package com.live.videochat.module.live.fragment;

import android.graphics.Bitmap;

import app.databinding.UserCardBinding9;

public final class BitmapLoadTarget extends com.bumptech.glide.request.target.SimpleTarget {
    public final MatchConnectDialog owner;

    public BitmapLoadTarget(MatchConnectDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onResourceReady(Object resource, com.bumptech.glide.request.transition.Transition transition) {
        Bitmap bitmap = (Bitmap) resource;
        UserCardBinding9 binding = owner.binding;
        // The binding may already be gone when the load finishes, and then the bitmap is dropped.
        if (binding != null) {
            binding.ivBg.setImageBitmap(bitmap);
        }
    }
}
