/*
 * Glide target that counts down a shared one-element int array as each load ends. Several
 * collectors can share the same array and list, so whichever finishes last delivers everything
 * gathered.
 */
package app.live.videochat.chat.presenter;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import io.reactivex.functions.Consumer;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.util.List;

/**
 * Collects loaded bitmaps and hands them to the consumer once every pending load has finished.
 */
public final class BitmapCollector extends SimpleTarget {
    public final Consumer consumer;
    public final List bitmaps;
    /**
     * One-element array used as a mutable counter shared by every collector in a batch; it must
     * start at the number of loads.
     */
    public final int[] remaining;
    public final String label;

    public BitmapCollector(int[] remaining, Consumer consumer, List bitmaps, String label) {
        this.remaining = remaining;
        this.consumer = consumer;
        this.bitmaps = bitmaps;
        this.label = label;
    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        Bitmap bitmap = (Bitmap) resource;
        Thread.currentThread().getName();
        // A null bitmap is not added but still counts as finished.
        if (bitmap != null) {
            this.bitmaps.add(bitmap);
        }
        int[] arr = this.remaining;
        // Decrement then test: with remaining {3}, the third completion brings it to 0, and only
        // that call delivers.
        int left = arr[0] - 1;
        arr[0] = left;
        if (left == 0) {
            // Exceptions from the consumer are printed and swallowed, so they do not propagate
            // into Glide.
            try {
                this.consumer.accept(this.bitmaps);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onLoadFailed(Drawable drawable) {
        int[] arr = this.remaining;
        int left = arr[0] - 1;
        arr[0] = left;
        if (left == 0) {
            try {
                this.consumer.accept(this.bitmaps);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
