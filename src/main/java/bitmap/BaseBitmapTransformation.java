package bitmap;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.request.target.Target;

/**
 * A Glide bitmap transformation whose subclasses get the context as well: the resource's bitmap
 * (sized to the target, or its own size for SIZE_ORIGINAL) goes through
 * transform(context, pool, bitmap, w, h), and a new bitmap becomes the result.
 */
public abstract class BaseBitmapTransformation implements Transformation<Bitmap> {

    public BaseBitmapTransformation() {
    }

    /** The argument is not used. */
    public BaseBitmapTransformation(int unused) {
    }

    @Override
    public Resource<Bitmap> transform(Context context, Resource<Bitmap> resource, int outWidth, int outHeight) {
        if (outWidth != Target.SIZE_ORIGINAL && outWidth <= 0 || outHeight != Target.SIZE_ORIGINAL && outHeight <= 0) {
            throw new IllegalArgumentException("Cannot apply transformation on width: " + outWidth
                    + " or height: " + outHeight + " less than or equal to zero and not Target.SIZE_ORIGINAL");
        }
        BitmapPool pool = Glide.get(context).getBitmapPool();
        Bitmap toTransform = resource.get();
        int targetWidth = outWidth == Target.SIZE_ORIGINAL ? toTransform.getWidth() : outWidth;
        int targetHeight = outHeight == Target.SIZE_ORIGINAL ? toTransform.getHeight() : outHeight;
        Bitmap transformed = transform(context.getApplicationContext(), pool, toTransform, targetWidth, targetHeight);
        if (toTransform.equals(transformed)) {
            return resource;
        }
        return BitmapResource.obtain(transformed, pool);
    }

    public abstract Bitmap transform(Context context, BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight);
}
