/*
 * Blurs bitmaps for Glide. It draws the source into a smaller ARGB_8888 bitmap, scaled down by the
 * sampling factor, and then blurs that copy with FastBlur at the given radius. The target bitmap
 * comes from Glide's bitmap pool when one is free, and the result is returned as a BitmapResource
 * tied to that pool. Radius and sampling together decide the disk cache key and equality, so
 * instances with the same pair share cached results.
 */
package app.glide.transform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.bumptech.glide.Glide;
import com.live.videochat.App;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import blur.FastBlur;

public final class FastBlurTransformation implements Transformation<Bitmap> {

    /**
     * Fixed tag written first into the disk cache key, so these entries differ from those of other
     * transformations.
     */
    public static final byte[] ID_BYTES = "com.live.videochat.support.glide.transformations.FastBlurTransformation"
            .getBytes(Key.CHARSET);

    public int radius;
    public int sampling;

    public FastBlurTransformation(int radius, int sampling) {
        this.radius = radius;
        this.sampling = sampling;
    }

    @Override
    public Resource<Bitmap> transform(Context context,
                                            Resource<Bitmap> resource,
                                            int outWidth,
                                            int outHeight) {
        BitmapPool pool   = Glide.get(context).getBitmapPool();
        Bitmap source = resource.get();
        int    width  = source.getWidth();
        int    height = source.getHeight();
        // Example: a 400x300 source with sampling 4 gives a 100x75 target bitmap.
        int    factor = sampling;
        // downsample only when both sides are at least the sampling factor
        if (width >= factor && height >= factor) {
            width /= factor;
            height /= factor;
        }

        Bitmap bitmap = null;
        try {
            bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
            if (bitmap == null) {
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            }

            Canvas canvas = new Canvas(bitmap);
            // The canvas shrinks everything by 1/sampling, so drawing the source at the origin
            // fills the smaller bitmap, and bitmap filtering smooths the downscale.
            float scale = 1.0f / sampling;
            canvas.scale(scale, scale);
            Paint paint = new Paint();
            paint.setFlags(Paint.FILTER_BITMAP_FLAG);
            canvas.drawBitmap(source, 0, 0, paint);
            bitmap = FastBlur.blur(bitmap, radius);
        } catch (OutOfMemoryError e) {
            // On OOM the app is told memory is low and the load fails instead of returning a
            // null or unblurred bitmap.
            App.instance.onLowMemory();
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }

        return BitmapResource.obtain(bitmap, pool);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // Eight bytes hold radius then sampling as big-endian ints, so changing either value
        // changes the key.
        messageDigest.update(
                ByteBuffer.allocate(8)
                        .putInt(radius)
                        .putInt(sampling).array()
        );
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof FastBlurTransformation
                && ((FastBlurTransformation) obj).radius == radius
                && ((FastBlurTransformation) obj).sampling == sampling;
    }

    /**
     * A constant hash keeps equal instances hashing alike whatever their radius and sampling.
     */
    @Override
    public int hashCode() {
        return 1627374344;
    }
}
