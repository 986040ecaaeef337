package com.live.videochat.module.dialog;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Shows the loaded point image of the prize draw in LuckDrawActivity's pointer (luck_pointer) view.
 */
public final class PointImageCallback extends SimpleTarget<Bitmap> {

    public final LuckDrawActivity activity;

    public PointImageCallback(LuckDrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        activity.binding.closeImage.setImageBitmap(resource);
    }
}
