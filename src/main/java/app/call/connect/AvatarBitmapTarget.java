/*
 * Glide target that casts the loaded resource to a Bitmap and passes it, with the owning
 * AnchorVideoFragment, to showLockedThumbnail. The load must therefore decode to a bitmap.
 */
package app.call.connect;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import android.graphics.Bitmap;

public class AvatarBitmapTarget extends SimpleTarget {
    public final AnchorVideoFragment owner;

    public AvatarBitmapTarget(AnchorVideoFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        Bitmap bitmap = (Bitmap) resource;
        AnchorVideoFragment.showLockedThumbnail(owner, bitmap);
    }
}
