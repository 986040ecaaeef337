/*
 * Hands an ImageAnimator's drawable to an ImageView and reports the outcome through a
 * DecodeCallback, so callback must be set before display runs.
 */
package app.image.binder;

import android.view.View;
import android.widget.ImageView;

import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGADrawable;
import app.gif.loader.callback.DecodeCallback;
import app.gif.loader.GifLoader.ImageTarget;
import app.gif.source.type.ImageAnimator;

import java.io.File;
import java.io.FileInputStream;

public class ImageDrawableBinder implements ImageTarget {
    public DecodeCallback callback;

    public ImageAnimator animator;

    public ImageDrawableBinder(ImageAnimator animator, DecodeCallback callback) {
        this.animator = animator;
        this.callback = callback;
    }

    @Override
    public void display(final ImageView view) {
        // The animator, its drawable and its entity must all be non-null, or display returns
        // without touching the view.
        if (animator == null || !(animator.view instanceof SVGADrawable) || animator.config == null) {
            // Without a usable drawable the failure is reported through the callback
            try {
                new FileInputStream((File) null);
                Object decoder = SVGAParser.instance;
                throw null;
            } catch (Exception e) {
                callback.onError();
            }
            return;
        }

        view.setImageDrawable(animator.view);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {

            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Removing itself makes the listener act once; detaching the view calls reset,
                // which cancels playback and marks the drawable stopped.
                view.removeOnAttachStateChangeListener(this);
                animator.reset();
            }
        });

        // display only binds the drawable; starting playback is left to whoever receives the
        // animator in onReady.
        callback.onReady(animator);
    }
}
