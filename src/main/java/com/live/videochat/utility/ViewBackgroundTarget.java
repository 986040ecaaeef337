package com.live.videochat.utility;

import android.graphics.drawable.Drawable;
import android.view.View;

import target.ImageTarget;

import transition.ImageTransition;

/**
 * Puts the loaded drawable on a view's background instead of an ImageView's content.
 */
public final class ViewBackgroundTarget extends ImageTarget<Drawable> {
    public final View view;

    public ViewBackgroundTarget(View view) {
        this.view = view;
    }

    @Override
    public final void onResourceReady(Drawable resource, ImageTransition<? super Drawable> transition) {
        view.setBackground(resource);
    }
}
