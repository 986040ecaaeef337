/*
 * Stretches a bitmap to a fixed width and height for Glide, ignoring both the requested output
 * size and the source's aspect ratio. The target bitmap comes from the pool in the source's
 * config, and the whole source is drawn into it with anti-aliasing. Width and height join the tag
 * in the disk cache key and decide equality.
 */
package app.glide.transform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import bitmap.BaseBitmapTransformation;

public final class ResizeTransformation extends BaseBitmapTransformation {

    public static final byte[] ID_BYTES = "com.live.videochat.support.glide.transformations.ResizeTransformation"
            .getBytes(Key.CHARSET);

    public int width;
    public int height;

    public ResizeTransformation(int width, int height) {
        super(1);
        this.width = width;
        this.height = height;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The key is the tag followed by width and height as two big-endian ints.
        messageDigest.update(ID_BYTES);
        messageDigest.update(
                ByteBuffer.allocate(8)
                        .putInt(width).putInt(height).array()
        );
    }

    @Override
    public final Bitmap transform(Context context, BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // A source can report a null config; ARGB_8888 is used in that case.
        Bitmap.Config config = toTransform.getConfig() != null
                ? toTransform.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap bitmap = pool.get(width, height, config);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(
                Paint.ANTI_ALIAS_FLAG
        );

        // A null source rect draws the whole image. For example, a 200x100 source drawn into 50x50
        // shrinks 4x across and 2x down.
        canvas.drawBitmap(
                toTransform,
                null,
                new Rect(0, 0, width, height),
                paint
        );
        return bitmap;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ResizeTransformation
                && ((ResizeTransformation) obj).width == width
                && ((ResizeTransformation) obj).height == height;
    }

    @Override
    public int hashCode() {
        return 591056409;
    }
}
