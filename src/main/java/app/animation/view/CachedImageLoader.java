/*
 * Shows an already decoded FrameAnimator in an ImageView and reports it through LoadCallback. On
 * success the animator's drawable becomes the view's image, and playback is tied to the view's
 * window attachment.
 */
package app.animation.view;

import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.io.FileInputStream;

import app.animation.callback.LoadCallback;
import app.animation.frame.FrameAnimator;
import app.image.AnimatedImageLoader;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGADrawable;

public final class CachedImageLoader implements AnimatedImageLoader.ImageTarget {

    public FrameAnimator player;

    public LoadCallback callback;

    public CachedImageLoader(FrameAnimator player, LoadCallback callback) {
        this.player = player;
        this.callback = callback;
    }

    @Override
    public final void bindTo(ImageView imageView) {

        // Only a player with a SVGADrawable drawable and frame data can be shown; anything
        // else goes to onFailure.
        if (player != null && player.view instanceof SVGADrawable &&
                player.frames != null) {
            imageView.setImageDrawable(player.view);

            // Stops playback once the view leaves its window. The listener removes itself first,
            // so it acts only on the first detach.
            imageView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {

                @Override
                public void onViewAttachedToWindow(View v) {
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    imageView.removeOnAttachStateChangeListener(this);
                    player.stop();
                }
            });

            // Success is reported only after the drawable is on the view, so the callback can
            // start the player straight away.
            callback.onSuccess(player);

        } else {
            try {
                // Without a decoded animation there is no file to read, so this always fails.
                new FileInputStream((File) null);
                new SVGAParser(null);
                throw null;
            } catch (Exception e) {
                callback.onFailure();
            }
        }
    }

}
