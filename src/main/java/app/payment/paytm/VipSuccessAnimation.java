/*
 * Image target whose display plays a bundled animated WebP asset on the given ImageView rather
 * than the file passed to the constructor. The first display decodes the asset, installs the
 * drawable and keeps a player. Later calls only restart that drawable, and stopAnimation halts it
 * if it exists.
 */
package app.payment.paytm;

import app.gif.drawable.GifPlayer;
import app.gif.target.GifFileTarget;
import app.gif.loader.callback.DecodeCallback;

import android.support.rastermill.FrameSequenceDrawable;

import android.support.rastermill.FrameSequence;
import android.widget.ImageView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class VipSuccessAnimation extends GifFileTarget {

    public GifPlayer animator;

    public String assetName = "vip_subscribe_success.webp";

    public VipSuccessAnimation(File gifFile, DecodeCallback cb) {
        super(gifFile, cb);
    }

    @Override
    public void display(final ImageView view) {
        try {
            // Decoding happens once, so the drawable stays on the ImageView from the first call
            // even if display is later given another view.
            if (animator == null) {
                final FrameSequence gifFrameSequence;
                // Try-with-resources closes the asset stream as soon as decoding finishes.
                try (InputStream in = view.getContext().getAssets().open(assetName)) {
                    gifFrameSequence = FrameSequence.decodeStream(in);
                }
                final FrameSequenceDrawable gifDrawable = new FrameSequenceDrawable(gifFrameSequence);
                view.setImageDrawable(gifDrawable);
                animator = new GifPlayer(gifDrawable, gifFrameSequence);
                animator.drawable.setLoopCount(100);
                animator.listener = () -> {

                };
            }
            animator.drawable.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void stopAnimation() {
        if (animator != null) {
            animator.drawable.stop();
        }
    }
}
