/*
 * Glide target that puts a loaded bitmap into the AnchorVideoFragment's avatar icon. The result is
 * dropped when the layout is null, and the icon fades in only while the fragment's isReady flag is
 * false.
 */
package com.live.videochat.module.live.fragment;

import android.graphics.Bitmap;

import com.live.videochat.utility.ViewAnimUtils;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public final class AvatarImageTarget extends SimpleTarget {
    public final AnchorVideoFragment holder;

    public AvatarImageTarget(AnchorVideoFragment holder) {
        this.holder = holder;
    }

    @Override
    public final void onResourceReady(Object resource, Transition transition) {
        Bitmap bitmap = (Bitmap) resource;
        if (holder.layout != null) {
            holder.layout.iconView.setImageBitmap(bitmap);
            if (!holder.isReady) {
                ViewAnimUtils.fadeVisibility(holder.layout.iconView, true);
            }
        }
    }
}
