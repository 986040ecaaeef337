/*
 * Glide image target that puts a loaded bitmap into the left icon of the waiting fragment's
 * profile layout.
 */
package com.live.videochat.module.live.fragment;

import android.graphics.Bitmap;

import androidx.databinding.ViewDataBinding;

import app.databinding.VideoProfileBinding2;
import target.ImageTarget;
import com.bumptech.glide.request.transition.Transition;

public final class AvatarLoadCallback extends ImageTarget {


    public final WaitingFragment host;

    public AvatarLoadCallback(WaitingFragment waitingFragment) {
        this.host = waitingFragment;
    }

    @Override
    public final void onResourceReady(Object resource, Transition transition) {
        Bitmap bitmap = (Bitmap) resource;

        // The host's binding is read when the load finishes, so a null binding drops the bitmap
        // silently instead of crashing.
        ViewDataBinding binding = host.binding;
        if (binding != null) {
            ((VideoProfileBinding2) binding).leftIcon.setImageBitmap(bitmap);
        }
    }
}
