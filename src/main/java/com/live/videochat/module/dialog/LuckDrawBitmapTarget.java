/*
 * Glide target that puts a loaded Bitmap into the LuckDrawActivity's iconImage, and drops the
 * result if the activity is finishing or destroyed when loading completes.
 */
package com.live.videochat.module.dialog;

import android.graphics.Bitmap;

public final class LuckDrawBitmapTarget extends com.bumptech.glide.request.target.SimpleTarget {
    public final LuckDrawActivity activity;

    @Override
    public final void onResourceReady(Object resource, com.bumptech.glide.request.transition.Transition transition) {
        Bitmap image = (Bitmap) resource;
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        activity.binding.iconImage.setImageBitmap(image);
    }

    public LuckDrawBitmapTarget(LuckDrawActivity activity) {
        this.activity = activity;
    }
}
