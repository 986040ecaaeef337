/*
 * Shows the bitmap from a Glide image request as the match-connect dialog's background image, and
 * drops it if the image is null or the dialog's binding is already gone.
 */
package app.call.connect;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class AvatarImageCallback extends SimpleTarget {

    public final MatchConnectDialog screen;

    public AvatarImageCallback(MatchConnectDialog screen2) {
        this.screen = screen2;
    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        Bitmap bitmap = (Bitmap) resource;
        if (bitmap != null && this.screen.binding != null) {
            this.screen.binding.bgImage.setImageBitmap(bitmap);
        }
    }
}
