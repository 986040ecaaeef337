/*
 * Lays a solid color over a bitmap for Glide while keeping the source's size. The source is copied
 * into a pooled or newly created bitmap of the same config. A ColorDrawable then fills the full
 * bounds on top, so the color's alpha sets how much of the image still shows. The color is part of
 * the disk cache key and decides equality.
 */
package app.glide.transform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import bitmap.BaseBitmapTransformation;

public final class TintTransformation extends BaseBitmapTransformation {

    public static final byte[] ID_BYTES = "com.live.videochat.support.glide.transformations.TintTransformation"
            .getBytes(Key.CHARSET);

    public int color;

    public TintTransformation(int color) {
        super(1);
        this.color = color;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        messageDigest.update(
                ByteBuffer.allocate(8).putInt(color).array()
        );
    }

    @Override
    public final Bitmap transform(Context context, BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();

        Bitmap.Config config = toTransform.getConfig() != null
                ? toTransform.getConfig() : Bitmap.Config.ARGB_8888;

        // When the pool yields nothing, a fresh bitmap of the same size and config is made.
        Bitmap bitmap = pool.get(width, height, config);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(width, height, config);
        }

        Canvas canvas = new Canvas(bitmap);
        Rect rect = new Rect(0, 0, width, height);
        // The image is drawn first because the later fill covers it. An opaque color hides it
        // entirely, while black at 50% alpha darkens it by about half.
        canvas.drawBitmap(toTransform, null, rect, null);
        ColorDrawable colorDrawable = new ColorDrawable(color);
        colorDrawable.setBounds(rect);
        colorDrawable.draw(canvas);
        return bitmap;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof TintTransformation && ((TintTransformation) obj).color == color;
    }

    @Override
    public int hashCode() {
        return -972711136;
    }
}
