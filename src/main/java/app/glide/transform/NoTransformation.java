/*
 * Leaves bitmaps untouched: transform hands back the same resource it was given, while the fixed
 * tag still gives this step its own disk cache key.
 */
package app.glide.transform;

import android.content.Context;
import android.graphics.Bitmap;

import java.security.MessageDigest;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Transformation;

public final class NoTransformation implements Transformation<Bitmap> {

    public static final byte[] ID_BYTES = "com.live.videochat.support.glide.transformations.NoTransformation"
            .getBytes(Key.CHARSET);

    public static NoTransformation instance;

    @Override
    public Resource<Bitmap> transform(Context context,
                                            Resource<Bitmap> resource,
                                            int outWidth,
                                            int outHeight) {
        // Returning the input unchanged means no bitmap is taken from the pool.
        return resource;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }

    @Override
    public boolean equals(Object obj) {
        // Every NoTransformation equals every other, which matches the constant hash code and a
        // key that holds only the tag.
        return obj instanceof NoTransformation;
    }

    @Override
    public int hashCode() {
        return 191881830;
    }
}
