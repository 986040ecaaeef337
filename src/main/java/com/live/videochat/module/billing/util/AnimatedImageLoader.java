/*
 * Plays a bundled animated WebP asset in an ImageView. The first bindTo decodes the asset into a
 * FrameSequence, sets a FrameSequenceDrawable on the view and wraps it in a PlayableDrawable.
 * Later bindTo calls restart that drawable, and stopAnimation stops it if one was made.
 */
package com.live.videochat.module.billing.util;

import android.support.rastermill.FrameSequence;
import android.support.rastermill.FrameSequenceDrawable;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

import app.animation.drawable.PlayableDrawable;
import app.animation.file.FileImageLoader;

public final class AnimatedImageLoader extends FileImageLoader {
    public String assetName = "vip_subscribe_success.webp";
    public PlayableDrawable animator;

    public AnimatedImageLoader() {
        super(null, null);
    }

    @Override
    public final void bindTo(ImageView imageView) {
        try {
            // Later calls skip decoding and restart the stored animator, even when they pass a
            // different ImageView.
            if (this.animator == null) {
                FrameSequence frameSequence;
                // try-with-resources closes the asset stream as soon as decoding finishes.
                try (InputStream stream = imageView.getContext().getAssets().open(this.assetName)) {
                    frameSequence = FrameSequence.decodeStream(stream);
                }
                FrameSequenceDrawable drawable = new FrameSequenceDrawable(frameSequence);
                imageView.setImageDrawable(drawable);
                this.animator = new PlayableDrawable(drawable, frameSequence);
                // The animation repeats 100 times before it stops by itself.
                drawable.setLoopCount(100);
                this.animator.endListener = () -> {
                };
            }
            this.animator.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public final void stopAnimation() {
        PlayableDrawable drawable = this.animator;
        if (drawable != null) {
            drawable.drawable.stop();
        }
    }
}
