/*
 * Glide target that sets a loaded Bitmap on the LuckDrawActivity's closeImage, and discards a
 * result that arrives after the activity has started finishing or has been destroyed.
 */
package com.live.videochat.module.dialog;

import android.graphics.Bitmap;

public final class LuckDrawSecondBitmapTarget extends com.bumptech.glide.request.target.SimpleTarget {
    public final LuckDrawActivity activity;

    @Override
    public final void onResourceReady(Object resource, com.bumptech.glide.request.transition.Transition transition) {
        Bitmap image = (Bitmap) resource;
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        activity.binding.closeImage.setImageBitmap(image);
    }

    public LuckDrawSecondBitmapTarget(LuckDrawActivity activity) {
        this.activity = activity;
    }
}
