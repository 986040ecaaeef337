package app.chat.message.util;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

/** Shows a picture no wider than the given width (px); smaller pictures keep their size. */
public class MaxWidthDisplayer implements BitmapDisplayer {
    public final int maxWidth;

    public MaxWidthDisplayer(int maxWidth) {
        this.maxWidth = maxWidth;
    }

    @Override
    public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
        if (bitmap != null && bitmap.getWidth() > maxWidth) {
            bitmap = WidthFitDisplayer.scale(bitmap, maxWidth);
        }
        imageAware.setImageBitmap(bitmap);
    }
}
