package app.format;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Shows the loaded bitmap in imageView with a fade; the result must be a Bitmap.
 */
public final class ImageResourceCallback extends o000O0Oo.OooOOO0_2 {

    public final Context context;
    public final ImageView imageView;

    public ImageResourceCallback(final Context context, final ImageView iv) {
        this.context = context;
        imageView = iv;
    }

    @Override
    public final void onResourceReady(final Object result, final o000OO0O.OooO0O0_2 transition) {
        GiftHelper.fadeInBitmap(imageView, null, (Bitmap) result);
    }
}
