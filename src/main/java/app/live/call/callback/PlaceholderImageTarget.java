/*
 * Glide target that passes a loaded bitmap to AppUtils.fadeInBitmap for the image view, together
 * with a placeholder decoded from bg_place_holder when the resource is null.
 */
package app.live.call.callback;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.live.videochat.india.R;

public final class PlaceholderImageTarget extends SimpleTarget<Bitmap> {

    public final Context context;
    public final ImageView imageView;

    public PlaceholderImageTarget(Context context, ImageView imageView) {
        this.context = context;
        this.imageView = imageView;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        // The placeholder is decoded only when the resource is null, so when a real bitmap
        // arrives, the placeholder argument passed along is null.
        Bitmap bitmap = null;
        if (resource == null) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.bg_place_holder);
        }
        AppUtils.fadeInBitmap(imageView, bitmap, resource);
    }
}
