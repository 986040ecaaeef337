package app.imageload;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.BaseRequestOptions;

/**
 * Glide request options of the app (placeholder, error, transforms, ...), applied to a request
 * with apply(...).
 */
public class ImageOptions extends BaseRequestOptions<ImageOptions> {

    /** Options that run the bitmap through the given transform (a circle crop, ...). */
    public static ImageOptions withTransform(Transformation<Bitmap> transformation) {
        return new ImageOptions().transform(transformation);
    }

    public static ImageOptions forFilter(Transformation<Bitmap> transformation) {
        return withTransform(transformation);
    }
}
