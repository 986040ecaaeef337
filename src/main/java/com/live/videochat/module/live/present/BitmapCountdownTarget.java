/*
 * Collects bitmaps from several image loads that share one counter and one list. Each success adds
 * its bitmap and counts down. Each failure only counts down. When the count reaches zero, the
 * listener gets the collected list. Targets built with the same array share a single count.
 */
package com.live.videochat.module.live.present;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.util.List;

import target.ImageTarget;

import com.bumptech.glide.request.transition.Transition;

import functions.ResultConsumer;
public final class BitmapCountdownTarget extends ImageTarget {
    /**
     * A one-element array, so targets holding the same array can decrement one shared count. For
     * example, a start of 3 with one failed load gives the listener a list of 2 bitmaps after the
     * third callback.
     */
    public final int[] remaining;
    public final ResultConsumer listener;
    public final List bitmaps;

    public BitmapCountdownTarget(int[] remaining, ResultConsumer listener,
                                 List bitmaps, String tag) {
        super();
        this.remaining = remaining;
        this.listener = listener;
        this.bitmaps = bitmaps;
    }

    @Override
    public final void onResourceReady(Object resource, Transition transition) {
        Bitmap bitmap = (Bitmap) resource;
        Thread.currentThread().getName();
        bitmaps.add(bitmap);
        remaining[0]--;
        // The listener fires only when the count hits exactly zero, so callbacks that push it
        // below zero do nothing more.
        if (remaining[0] == 0) {
            try {
                listener.accept(bitmaps);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
        // A failed load still counts toward completion, so the listener fires with fewer bitmaps
        // instead of waiting forever.
        remaining[0]--;
        if (remaining[0] == 0) {
            try {
                listener.accept(bitmaps);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
