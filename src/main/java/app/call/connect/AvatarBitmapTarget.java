package app.call.connect;

import OooO0o.OooO0oO.OooO00o.OooOo00.OooOO0.OooO0oO_2;
import OooO0o.OooO0oO.OooO00o.OooOo00.OooOO0O.OooO0O0;

import android.graphics.Bitmap;

/**
 * Hands each loaded resource to the owning fragment's locked thumbnail.
 */
public class AvatarBitmapTarget extends OooO0oO_2 {
    public final AnchorVideoFragment owner;

    public AvatarBitmapTarget(AnchorVideoFragment owner) {
        this.owner = owner;
    }

    @Override
    public void ʻ(Object resource, OooO0O0 transition) {
        // The cast is unchecked; a resource that is not a Bitmap throws ClassCastException.
        Bitmap bitmap = (Bitmap) resource;
        AnchorVideoFragment.showLockedThumbnail(owner, bitmap);
    }
}
