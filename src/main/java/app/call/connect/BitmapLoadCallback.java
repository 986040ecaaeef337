/*
 * Glide target that passes each loaded bitmap to AnchorVideoFragment.showThumbnail, together with
 * the fragment it was built for.
 */
package app.call.connect;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class BitmapLoadCallback extends SimpleTarget<Bitmap> {

    public final AnchorVideoFragment owner;

    public BitmapLoadCallback(AnchorVideoFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> animator) {
        AnchorVideoFragment.showThumbnail(owner, resource);
    }
}
