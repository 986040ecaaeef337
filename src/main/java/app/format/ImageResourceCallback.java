/*
 * Glide target that takes the loaded resource as a Bitmap and passes it to
 * GiftHelper.fadeInBitmap, with the stored ImageView and null as the second argument.
 */
package app.format;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

public final class ImageResourceCallback extends com.bumptech.glide.request.target.SimpleTarget {

    public final Context context;
    public final ImageView imageView;

    public ImageResourceCallback(final Context context, final ImageView iv) {
        this.context = context;
        imageView = iv;
    }

    @Override
    public final void onResourceReady(final Object result, final com.bumptech.glide.request.transition.Transition transition) {
        GiftHelper.fadeInBitmap(imageView, null, (Bitmap) result);
    }
}
