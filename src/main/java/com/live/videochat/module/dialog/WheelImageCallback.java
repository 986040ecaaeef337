package com.live.videochat.module.dialog;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Shows the loaded wheel image of the prize draw in LuckDrawActivity's roulette wheel (luck_roulette) view.
 */
public final class WheelImageCallback extends SimpleTarget<Bitmap> {

    public final LuckDrawActivity activity;

    public WheelImageCallback(LuckDrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        activity.binding.iconImage.setImageBitmap(resource);
    }
}
