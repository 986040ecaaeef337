/*
 * Glide target that sets the loaded image as a view's background rather than as an image source.
 */
package app.util;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import android.graphics.drawable.Drawable;
import android.view.View;

public final class DrawableBackgroundTarget extends SimpleTarget {
    public final View view;

    public DrawableBackgroundTarget(final View view) {
        this.view = view;
    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        // The resource is cast to Drawable, so a request that loads any other type fails here with
        // ClassCastException.
        view.setBackground((Drawable) resource);
    }
}
